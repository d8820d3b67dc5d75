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
     * @param logger the logger, may be null
     * @param throwable the ignored exception, may be null
     */
    public static void logIgnoredException(Logger logger, Throwable throwable) {
        if (logger != null && throwable != null)
            logger.log(Level.FINE, "Ignored exception", throwable); //$NON-NLS-1$
    }
}
