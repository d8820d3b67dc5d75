package oracle.eclipse.tools.util;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Static progress monitor helpers; a null monitor means "do nothing".
 */
public final class ProgressMonitorUtil {
    private ProgressMonitorUtil() {
    }

    /**
     * @param monitor the monitor or null
     * @param totalWork the total work, may be {@link IProgressMonitor#UNKNOWN}
     */
    public static void beginTask(IProgressMonitor monitor, int totalWork) {
        beginTask(monitor, "", totalWork); //$NON-NLS-1$
    }

    /**
     * @param monitor the monitor or null
     * @param name the task name
     * @param totalWork the total work, may be {@link IProgressMonitor#UNKNOWN}
     */
    public static void beginTask(IProgressMonitor monitor, String name, int totalWork) {
        if (monitor != null)
            monitor.beginTask(name, totalWork);
    }

    /**
     * @param monitor the monitor or null
     * @param work the work done
     */
    public static void worked(IProgressMonitor monitor, int work) {
        if (monitor != null)
            monitor.worked(work);
    }

    /**
     * @param monitor the monitor or null
     */
    public static void done(IProgressMonitor monitor) {
        if (monitor != null)
            monitor.done();
    }

    /**
     * @param monitor the monitor or null
     * @param ticks the ticks of the monitor the child consumes
     * @return a child monitor that does not throw on cancellation, or null for null
     */
    public static IProgressMonitor submon(IProgressMonitor monitor, int ticks) {
        return monitor != null ? monitor.slice(ticks) : null;
    }

    /**
     * @param monitor the monitor or null
     * @throws InterruptedException if the monitor is canceled
     */
    public static void checkIfCanceled(IProgressMonitor monitor) throws InterruptedException {
        if (monitor != null && monitor.isCanceled())
            throw new InterruptedException();
    }
}
