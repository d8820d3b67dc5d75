package oracle.eclipse.tools.rest.runtime.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static runtime helpers.
 */
public final class RuntimeUtil {
    private RuntimeUtil() {
    }

    /**
     * Log an exception that is deliberately ignored, at level FINE.
     *
     * @param logger the logger
     * @param throwable the ignored exception
     */
    public static void logIgnoredException(Logger logger, Throwable throwable) {
        logger.log(Level.FINE, "Ignored exception", throwable); //$NON-NLS-1$
    }
}
