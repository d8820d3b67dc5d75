package oracle.eclipse.tools.util;

import java.util.function.Function;

/**
 * This functional interface equals {@link Function} but allows
 * throwing exceptions. Invoking {@link #throwableApply(Object)} throws
 * an exception, while {@link #apply(Object)} wraps a checked exception
 * into a {@link RuntimeException}.
 *
 * @param <T> the type of the input to the operation
 * @param <R> the type of the result of the operation
 */
@FunctionalInterface
public interface ThrowableFunction<T, R> extends Function<T, R>
{
    /**
     * Apply functionality with potential exception support.
     * @param t the function argument
     * @return the function result
     * @throws Exception subclass exception
     */
    public R throwableApply(T t) throws Exception;
    
    @Override
    public default R apply(T t)
    {
        try
        {
            return throwableApply(t);
        }
        catch (RuntimeException ex)
        {
            // Unchecked exceptions pass through unchanged, so they are never wrapped twice.
            throw ex;
        }
        catch (Exception ex)
        {
            // Checked exceptions are wrapped with the original as cause; errors are not caught and
            // propagate as they are.
            throw new RuntimeException(ex);
        }
    }
}
