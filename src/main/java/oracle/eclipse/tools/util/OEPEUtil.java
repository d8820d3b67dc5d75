package oracle.eclipse.tools.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Static helpers that mostly accept null arguments and answer with null, false, -1 or an empty new
 * collection.
 */
public final class OEPEUtil
{
    private OEPEUtil() {}
    
    /**
     * @param array to test on emptiness
     * @return true if the array is empty the array contains only {@code null} objects or {@code null} is passed
     */
    public static boolean isEmpty(Object[] array)
    {
        // A zero-length array and an array holding only nulls both count as empty.
        if (array != null)
        {
            if (array.length > 0)
            {
                for (int i = 0; i < array.length; i++) {
                    if (array[i] != null) return false;
                }
                return true;
            }
        }
        return true;
    }
    
    /**
     * @param eObject the test instance
     * @return true if the passed instance has the same values as newly created instance.
     */
    public static boolean isDefault(EObject eObject)
    {
        if (eObject != null)
        {
            // Equality with a freshly created instance of the same class means every feature still
            // has its initial value.
            final EObject defaultObject = EcoreUtil.create(eObject.eClass());
            if (EcoreUtil.equals(eObject, defaultObject)) return true;
        }
        return false;
    }
    
    /**
     * This utility adds the passed {@code object}, moves its position within the {@code list}
     * or does nothing. 
     * @param list list to add the include, could be {@code null}
     * @param index if less than 0 add at the end otherwise add or move at
     *   the new location
     * @param object instance to add, could be null
     * @return {@code true} if {@code object} has been added or moved to the new index,
     *   {@code false} if nothing has been done
     */
    public static <T> boolean addUnique(List<T> list, int index, T object)
    {
        if (list != null && object != null)
        {
            // Uniqueness uses equals() through indexOf(), so an equal but distinct instance counts
            // as already present.
            final int current = list.indexOf(object);
            if (current >= 0) 
            {
                if (index >= 0 && current != index)
                {
                    // This moves the existing entry from its position to the index, e.g. [a, b, c]
                    // with c at index 0 becomes [c, a, b]; an index not below the size throws.
                    ECollections.move(list, index, current);
                    return true;
                }
                // An element that is already present is left alone when no index is given or it
                // already sits at that index.
                return false;
            }
            else
            {
                if (index < 0)
                {
                    // The result of add() is passed through, so a list that refuses the element
                    // yields false.
                    return list.add( object);
                }
                // The index must lie between 0 and the list size, otherwise this throws.
                list.add(index, object);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Adds the passed elements to the passed list by using
     * {@link #addUnique(List, int, Object) }. If inserting the elements with
     * an defined index then the insert index is increment automatically
     * if the original index is non negative.
     * @param list list to add the elements, could be {@code null}
     * @param index add position or &lt;0 to add at the end
     * @param elements the elements to add, could be {@code null}
     * @return {@code true} if the list has been modified during the add operation otherwise {@code false}
     */
    public static <T> boolean addAllUnique(List<T> list, int index, Iterable<? extends T> elements)
    {
        if (list != null && elements != null)
        {
            boolean retValue = false;
            for (T element: elements)
            {
                // The index advances only when an element was actually placed, which keeps the
                // given order, e.g. [x] with index 0 and elements [a, b] becomes [a, b, x]; null
                // elements and repeats that are already at the index don't advance it.
                if (addUnique(list, index, element))
                {
                    if (index >= 0) ++index;
                    retValue = true;
                }
            }
            return retValue;
        }
        return false;
    }
    
    /**
     * Searches upwards in the containment tree for the first container instance which is
     * an instance of the passed class.
     * @param clazz the search for instance could be {@code null}
     * @param eObject the source of the search instance could be {@code null}
     * @return the first parent that is an instance of the passed {@code clazz} otherwise
     * {@code null}; the search stops after 100.000 levels.
     */
    public static <T extends EObject> T findContainer(Class<T> clazz, EObject eObject)
    {
        if (clazz == null) return null;
        // fallback to avoid endless loop
        final int maxCount = 100000;
        int count = 0;
        // The search starts at eObject itself, so an instance of clazz is returned as it is; the
        // counter caps the walk at 100000 levels even if the container chain loops.
        for (EObject parent = eObject; count < maxCount && parent != null; parent = parent.eContainer(), ++count)
        {
            if (clazz.isInstance(parent))
            {
                return clazz.cast(parent);
            }
        }
        return null;
    }
    
    /**
     * Returns the first element of the given type, or null; null elements never match, because
     * isInstance(null) is false.
     */
    public static <T> T findFirstElement(Class<T> classType, Iterable<?> iter)
    {
        if (classType != null && iter != null)
        {
            for (final Object object : iter)
            {
                if (classType.isInstance(object))
                {
                    return classType.cast(object);
                }
            }
        }
        return null;
    }
    
    /**
     * Selects the instances from passed {@code collection} which are instances of the
     * passed {@code classType} and returns these instances in the new collection.
     * @param classType class type to filter by, could be {@code null}
     * @param collection source collection, could be {@code null}
     * @return list of filtered instances
     */
    public static <T> List<T> filter(Class<T> classType, Iterable<?> collection)
    {
        if (classType != null && collection != null)
        {
            final List<T> retValue = new LinkedList<T>();
            for (final Object value : collection)
            {
                if (classType.isInstance(value))
                {
                    retValue.add(classType.cast(value));
                }
            }
            // Callers get a new mutable list either way: a linked list with the matches, or an
            // empty array list.
            if (!retValue.isEmpty())
            {
                return retValue;
            }
        }
        return new ArrayList<T>(0);
    }
    
    /**
     * @param maxThreads maximum number of threads
     * @return a thread pool which uses the {@link Executors#defaultThreadFactory() default thread factory}
     */
    public static ExecutorService newFixedCachedThreadPool(int maxThreads)
    {
        // Delegates with the default factory. The pool keeps maxThreads / 2 core threads and
        // queues up to maxThreads tasks; beyond that, up to maxThreads threads run and further
        // tasks run in the caller, e.g. with 8, at most 8 tasks run and 8 wait. maxThreads must be
        // at least 1, because the queue capacity and the maximum pool size must be positive.
        return newFixedCachedThreadPool( maxThreads, Executors.defaultThreadFactory());
    }
    
    /**
     * @param maxThreads maximum number of threads to use
     * @param threadFactory underlying thread factory
     * @return a thread pool which keeps at most {@code maxThreads} threads and runs tasks
     *   in the caller thread when saturated. 
     */
    public static ExecutorService newFixedCachedThreadPool(int maxThreads, ThreadFactory threadFactory)
    {
        /* A cached thread pool which prevents the thread stack from consuming too many resources.
         * The idea:
         * - allow only maxThreads / 2 idle
         * - so scale thread count down to maxThreads / 2
         * - keep idle threads alive for a minute
         * - never discard the tasks => use a caller runs policy for task queue
         * - keep never put more pending jobs/threads into the queue than we want to handle concurrently  
         * thus prevent running out of memory.*/
        return new ThreadPoolExecutor(maxThreads / 2, maxThreads,
                60L, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>( maxThreads),
                Objects.requireNonNull(threadFactory),
                new ThreadPoolExecutor.CallerRunsPolicy() );
    }
    
    /**
     * @param eObject the search instance or {@code null}
     * @return the resource set of the passed eObject resource if existing or {@code null}
     */
    public static ResourceSet getResourceSet(EObject eObject)
    {
        if (eObject != null)
        {
            // Null for a detached object, and also when its resource belongs to no resource set.
            if (eObject.eResource() != null) return eObject.eResource().getResourceSet();
        }
        return null;
    }
    
    /**
     * @param resource the test instance or {@code null}
     * @return the uri converter instance of {@code resource.getResourceSet()} if the resourceSet
     *   is not {@code null}, {@link URIConverter#INSTANCE URIConverter.INSTANCE} if the {@code resourceSet}
     *   is {@code null} or {@code null} if {@code resource} is {@code null}.
     */
    public static URIConverter getURIConverter(Resource resource)
    {
        if (resource != null)
        {
            // A resource outside any resource set falls back to the global converter, so callers
            // get null only for a null resource.
            return resource.getResourceSet() != null ? resource.getResourceSet().getURIConverter() : URIConverter.INSTANCE;
        }
        return null;
    }
    
    /**
     * @param iterable iterable instance
     * @return a new list instance of the values of the passed iterator
     */
    public static <T> List<T> toList(Iterable<? extends T> iterable)
    {
        if (iterable != null)
        {
            final List<T> retValue = new LinkedList<T>();
            for (final T val : iterable) retValue.add(val);
            // The result is always a new list; null values of the iterable are kept.
            if (!retValue.isEmpty()) return new ArrayList<T>( retValue);
        }
        return new ArrayList<T>(0);
    }
    
    /**
     * @param array buffer to search in
     * @param value value to look for
     * @return the first index if the value has been found in the array otherwise {@code -1}
     */
    public static int indexOf(final int[] array, final int value)
    {
        if (array != null && array.length > 0)
        {
            for (int i = 0; i < array.length; ++i)
            {
                if (value == array[i]) return i;
            }
            return -1;
        }
        return -1;
    }

    /**
     * The elements are compared by using {@link Objects#equals(Object, Object)}.
     * @param array buffer to search in
     * @param value value to look for
     * @return the first index if the value has been found in the array otherwise {@code -1}
     */
    public static int indexOf(final Object[] array, final Object value)
    {
        if (array != null && array.length > 0)
        {
            for (int i = 0; i < array.length; ++i)
            {
                // Objects.equals lets a null value match the first null slot.
                if (Objects.equals(value, array[i])) return i;
            }
            return -1;
        }
        return -1;
    }
    
    /**
     * Creates a {@link IStatus status instance} for the passed throwable instance.
     * @param severity severity of the newly created {@link IStatus status}
     * @param t throwable to generate status message, could be {@code null}
     * @return status instance or {code null} if {@code t} is {code null}
     */
    public static IStatus createStatus(int severity, Throwable t)
    {
        // With a null message the text is derived from the throwable.
        return createStatus(severity, null, t);
    }

    /**
     * Creates an {@code IStatus.ERROR} {@link IStatus status instance} for the passed throwable instance.
     * @param t throwable to generate status message, could be {@code null}
     * @return status instance or {code null} if {@code t} is {code null}
     */
    public static IStatus createErrorStatus(Throwable t)
    {
        return createStatus(IStatus.ERROR, t);
    }
    
    /**
     * Creates a {@link IStatus status instance} for the passed message with the passed severity.
     * @param message message (could be {@code null}
     * @return a newly created status instance or {@code null} if the passed {@code message} is {@code null}
     */
    public static IStatus createStatus(int severity, String message)
    {
        // The cast selects the throwable overload; with a bare null the call is ambiguous with the
        // varargs format overload and doesn't compile.
        return createStatus(severity, message, (Throwable)null);
    }

    /**
     * Creates an {@code IStatus.ERROR} {@link IStatus status instance} for the passed message.
     * @param message message (could be {@code null}
     * @return a newly created status instance or {@code null} if the passed {@code message} is {@code null}
     */
    public static IStatus createErrorStatus(String message)
    {
        return createStatus(IStatus.ERROR, message);
    }

    /**
     * Creates a {@link IStatus} instance by using {@link String#format(String, Object...)} for the passed message format and arguments.
     * @param format message format to use
     * @param objects objects to use
     * @return {@code null} if {@code format} is {@code null}, an IStatus instance otherwise.
     * @see #createStatus(int, String)
     */
    public static IStatus createStatus(int severity, String format, Object... objects)
    {
        if (format != null)
        {
            // A call with only a message and no extra arguments resolves to the two-argument
            // overload and is not formatted, so a literal '%' matters only when arguments are
            // passed.
            return createStatus(severity, String.format(format, objects));
        }
        return null;
    }

    /**
     * Creates an {@code IStatus.ERROR} instance by using {@link String#format(String, Object...)} for the passed message format and arguments.
     * @param format message format to use
     * @param objects objects to use
     * @return {@code null} if {@code format} is {@code null}, an IStatus instance otherwise.
     * @see #createStatus(int, String)
     */
    public static IStatus createErrorStatus(String format, Object... objects)
    {
        // The same rule applies: without extra arguments this overload is not chosen, and the text
        // is used as it is.
        return createStatus( IStatus.ERROR, format, objects);
    }

    /**
     * Creates an {@code IStatus.ERROR} instance for the passed message and throwable.
     * @param message the status message, could be {@code null}
     * @param t throwable instance to evaluate, could be {@code null}
     * @return {@code null} if message and throwable are {@code null}, an IStatus instance otherwise.
     * @see #createStatus(int, String, Throwable)
     */
    public static IStatus createErrorStatus(String message, Throwable t)
    {
        return createStatus( IStatus.ERROR, message, t);
    }
    
    /**
     * The method generates a {@link IStatus status instance} by evaluating the message
     * and/or throwable instance, in order of reliability.
     * <ul>
     * <li>Type {@link WrappedException} is unfolded and will be evaluated in order reliability.</li>
     * <li>Only the throwable instance: A local message has a higher precedence then
     *   the exception's message but the error generates a status with the name of the exception
     *   to ensure that the kind of the error will not be lost. Otherwise the error's message will
     *   be used as status message.</li>
     * </ul>
     * @param severity severity of the newly created {@link IStatus status}
     * @param message the status instance message, could be {@code null}
     * @param t throwable instance to evaluate, could be {@code null}
     * @return a newly created status instance or {@code null} if message and throwable are {@code null}
     */
    public static IStatus createStatus(int severity, String message, Throwable t)
    {
        if (t instanceof WrappedException)
        {
            // Wrapped exceptions are unwrapped recursively; when the cause is null, only the
            // message decides the result.
            return createStatus(severity, message, t.getCause());
        }
        else if (t instanceof CoreException)
        {
            IStatus status = ((CoreException)t).getStatus();
            // The exception's own status is reused when no different message is given; it is
            // copied only to change the severity.
            if (message == null || message.equals(status.getMessage()))
            {
                if (status.getSeverity() != severity)
                {
                    status = new Status(severity, status.getPlugin(), status.getCode(),
                                        status.getMessage(), status.getException());
                }
                return status;
            }
            if (status.getMessage() != null || status.getException() != null)
            {
                MultiStatus multi;
                // A MultiStatus takes the highest severity of its children, which already matches
                // here.
                if (status.getSeverity() == severity)
                {
                    multi = new MultiStatus("oracle.eclipse.tools.rest", 0, message, null);
                }
                else
                {
                    // Here the child's severity differs, so getSeverity() is pinned to the
                    // requested value instead of the child's maximum.
                    multi = new MultiStatus("oracle.eclipse.tools.rest", 0, message, null)
                    {
                        @Override
                        public int getSeverity() {
                            return severity;
                        }
                    };
                }
                multi.add(status);
                return multi;
            }
            // A status with neither a message nor an exception adds nothing, so only the message
            // is used below.
            t = null;
        }
        if (message != null || t != null)
        {
            if (t == null)
            {
                return new Status(severity, "oracle.eclipse.tools.rest", message);
            }
            else
            {
                MultiStatus multi;
                if (message == null)
                {
                    // Fallback order is localized message, plain message, then class name, so an
                    // exception without any message still names its kind.
                    message = t.getLocalizedMessage();
                    if (message == null)
                    {
                        message = t.getMessage();
                        if (message == null)
                        {
                            message = t.getClass().getName();
                        }
                    }
                    // Without a cause a single status is enough; otherwise the MultiStatus gets a
                    // child that describes the cause.
                    if (t.getCause() == null)
                    {
                        return new Status(severity, "oracle.eclipse.tools.rest", message, t);
                    }
                    else
                    {
                        multi = new MultiStatus("oracle.eclipse.tools.rest", 0, message, t);
                    }
                    t = t.getCause();
                }
                else
                {
                    multi = new MultiStatus("oracle.eclipse.tools.rest", 0, message, null);
                }
                // The recursion builds one nesting level per cause in the chain; when a message
                // was given, the child describes t itself.
                multi.add(createStatus(severity, t));
                return multi;
            }
        }
        return null;
    }

    public static IStatus getLeafStatus(IStatus status)
    {
        if (status != null)
        {
            // Only the first child is followed at each level; siblings are ignored.
            if (status.getChildren().length > 0) return getLeafStatus( status.getChildren()[0] );
        }
        return status;
    }
    
    /**
     * @param status the test status instance
     * @return {@code true} if the passed {@code status} is not an error nor cancel status
     *   otherwise {@code false} 
     */
    public static boolean canPerformOperation(IStatus status)
    {
        if (status != null)
        {
            // OK, INFO and WARNING allow the operation; null, ERROR and CANCEL don't.
            if (status.getSeverity() != IStatus.ERROR && status.getSeverity() != IStatus.CANCEL)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Simple default implementation which reads data of the passed stream until no more data is available.
     * @param source resource to read from
     * @param initialBufferSize intial buffer size
     * @return a {@code byte[]} instance holding the data read
     * @exception IOException if an I/O exception occurs during reading data from the stream
     * @throws NullPointerException if said source stream is null
     */
    public static byte[] read(final InputStream source, int initialBufferSize) throws IOException
    {
        // initialBufferSize must be positive: a negative value throws when the array is created,
        // and with 0 the first read asks for 0 bytes, gets 0 and ends the loop at once.
        int capacity = initialBufferSize;
        byte[] buf = new byte[capacity];
        int nread = 0;
        int n = 0;
        
        // The loop ends at end of stream (-1) or on a read that returns 0.
        for (int rem = buf.length;
            (n = source.read(buf, nread, rem)) > 0;)
        {
            nread += n;
            rem -= n;
            assert rem >= 0;
            // The buffer grows only once it is completely full, e.g. 4 bytes grows to 8 and then
            // to 16.
            if (rem == 0)
            {
                int newCapacity = capacity << 1;
                // Doubling past 2^30 overflows to a negative value, so the size is clamped to
                // Integer.MAX_VALUE; a full buffer of that size can't grow and throws.
                if (newCapacity < 0)
                {
                    if (capacity == Integer.MAX_VALUE)
                    {
                        throw new OutOfMemoryError("Required array size too large");
                    }
                    newCapacity = Integer.MAX_VALUE;
                }
                // Only the newly added space is offered to the next read.
                rem = newCapacity - capacity;
                buf = Arrays.copyOf(buf, newCapacity);
                capacity = newCapacity;
            }
        }
        // The result is cut to the bytes actually read, e.g. 6 bytes in a 4-byte start buffer end
        // in an 8-byte buffer copied down to 6.
        return (capacity == nread) ? buf : Arrays.copyOf(buf, nread);
    }

    /**
     * Predicate to test whether the passed {@link Resource resource instance} should be
     * deleted when calculating the persistence action via
     * {@link OEPEUtil#analyzeResources(Collection, Predicate, IProgressMonitor)}. 
     * It selects a {@link PersistenceAction#DELETE delete action} if the resource
     * has no contents. 
     */
    public static final Predicate<Resource> DELETE_RESOURCE_WITHOUT_CONTENT_PREDICATE = new Predicate<Resource>()
    {
        @Override
        public boolean test(Resource t) {
            // A null resource is never selected for deletion.
            if (t != null && t.getContents().isEmpty()) return true;
            return false;
        }
    };
    
    /**
     * Unloads all resources of the passed {@code resourceSet}.
     * @param resourceSet the instance to be unloaded or {@code null}
     */
    public static void unloadResources(ResourceSet resourceSet)
    {
        if (resourceSet != null)
        {
            for (Resource res : resourceSet.getResources())
            {
                // Each resource is unloaded but stays in the set.
                res.unload();
            }
        }
    }
    
    /**
     * Type of EMF persistence to perform for a {@link Resource resource instance}
     */
    public enum PersistenceAction
    {
        /**
         * A new file (resource.contents is not empty) should be created
         */
        CREATE
        ,/**
         * Ann existing file should be overwritten with the serialized form of the contents of the resource
         */
        SAVE
        ,/**
         * Ann existing file should be deleted (delete predicate test is positive)
         */
        DELETE
    }

    /**
     * This is a default implementation which calculates the persistence action
     * based on the existence of the uri of the resource and whether this resource is empty.
     * @param resources list of resources
     * @return sorted by their {@link URI#scheme() uri scheme}, {@link PersistenceAction persistence action},
     *   {@link Resource resource instance} with a {@link URI#isRelative() non relativ URI} or empty 
     */
    public static Map<String, Map<PersistenceAction, List<Resource>>> analyzeResources(Collection<? extends Resource> resources,
                                                                                       Predicate<Resource> deletePredicate,
                                                                                       IProgressMonitor monitor) throws InterruptedException
    {
        return analyzeResources(resources, deletePredicate, false /*platformResourceAsScheme*/, monitor);
    }
    
    /**
     * This is a default implementation which calculates the persistence action
     * based on the existence of the uri of the resource and whether this resource is empty.
     * @param resources list of resources
     * @param deletePredicate {@link Predicate predicate} to select resources for deletion
     *   or {@code null}
     * @param platformResourceAsScheme if {@code true} and the {@link URI#isPlatformResource() uri is in platform resource format}
     *   then the {@link URI#scheme() URI scheme} is set to {@code platform:/resource}
     * @return sorted by their {@link URI#scheme() uri scheme}, {@link PersistenceAction persistence action},
     *   {@link Resource resource instance} with a {@link URI#isRelative() non relativ URI} or empty 
     */
    public static Map<String, Map<PersistenceAction, List<Resource>>> analyzeResources(Collection<? extends Resource> resources,
                                                                                       Predicate<Resource> deletePredicate,
                                                                                       boolean platformResourceAsScheme,
                                                                                       IProgressMonitor monitor) throws InterruptedException
    {
        // Null or empty input gives an empty new map; otherwise the monitor gets one unit per
        // resource.
        if (resources != null && !resources.isEmpty())
        {
            ProgressMonitorUtil.beginTask(monitor, resources.size());
            Map<String, Map<PersistenceAction, List<Resource>>> scheme2Resources = new HashMap<>(resources.size());
            for (Resource r : resources)
            {
                if (r != null && r.getURI() != null)
                {
                    PersistenceAction action = null;
                    final URIConverter converter = getURIConverter(r);
                    // The URI is normalized so converter mappings apply before the existence test.
                    final URI uri = converter.normalize(r.getURI());
                    // Relative URIs get no action at all, neither save nor create.
                    if (!uri.isRelative())
                    {
                        // Existing target and positive predicate gives DELETE, an existing target
                        // gives SAVE, a missing target with contents gives CREATE, and a missing
                        // empty one gives nothing.
                        if (converter.exists(uri, null))
                        {
                            action = deletePredicate != null && deletePredicate.test(r)
                                    ? PersistenceAction.DELETE : PersistenceAction.SAVE; 
                        }
                        else if (!r.getContents().isEmpty())
                        {
                            action = PersistenceAction.CREATE; 
                        }
                        if (action != null)
                        {
                            // With the flag, platform resource URIs are grouped under
                            // "platform:/resource" instead of their plain scheme.
                            final String scheme = platformResourceAsScheme && uri.isPlatformResource() ? "platform:/resource" : uri.scheme();
                            Map<PersistenceAction, List<Resource>> sortedByAction = scheme2Resources.get(scheme);
                            if (sortedByAction == null)
                            {
                                // EnumMap iterates in declaration order, so save() handles CREATE,
                                // then SAVE, then DELETE within one scheme.
                                sortedByAction = new EnumMap<>(PersistenceAction.class);
                                scheme2Resources.put(scheme, sortedByAction);
                            }
                            List<Resource> resourceList = sortedByAction.get(action);
                            if (resourceList == null)
                            {
                                resourceList = new LinkedList<>();
                                sortedByAction.put(action, resourceList);
                            }
                            resourceList.add(r);
                        }
                    }
                }
                // Cancellation is checked after each resource, including skipped ones.
                ProgressMonitorUtil.checkIfCanceled(monitor);
                ProgressMonitorUtil.worked(monitor, 1);
            }
            ProgressMonitorUtil.done(monitor);
            return scheme2Resources;
        }
        return new HashMap<>(0);
    }

    /**
     * Deletes the resources associated with {@link PersistenceAction#DELETE delete}
     * and saves all other resources.
     * @param actionTypes maps of persistence actions to their resources
     * @param monitor optional progress monitor
     * @exception Exception general exception with subclass in case the progress monitor is cancaled.
     */
    public static void save(Collection<? extends Map<PersistenceAction, ? extends Collection<? extends Resource>>> actionTypes, IProgressMonitor monitor) throws Exception
    {
        if (actionTypes != null && !actionTypes.isEmpty())
        {
            // One unit per map, and each map's submonitor is split by its number of actions.
            ProgressMonitorUtil.beginTask(monitor, actionTypes.size());
            for (Map<PersistenceAction, ? extends Collection<? extends Resource>> action : actionTypes)
            {
                final IProgressMonitor subMonitor = ProgressMonitorUtil.submon(monitor, 1);
                ProgressMonitorUtil.beginTask(subMonitor, action.size());
                for (Map.Entry<PersistenceAction, ? extends Collection<? extends Resource>> entry : action.entrySet())
                {
                    save(entry.getKey(), entry.getValue(), ProgressMonitorUtil.submon(subMonitor, 1));
                }
                ProgressMonitorUtil.done(subMonitor);
                ProgressMonitorUtil.checkIfCanceled(monitor);
            }
            ProgressMonitorUtil.done(monitor);
        }
    }
    
    /**
     * Performs either {@link Resource#save(Map)} on the {@link Resource}
     * or {@link URIConverter#delete(URI, Map)} for {@link PersistenceAction#DELETE} type.
     * @param action how to handle the resource
     * @param resources the resources to delete or to save to their original uri
     * @param monitor optional progress monitor to detect cancel actions
     * @exception Exception general exception with subclass in case the progress monitor is cancaled.
     */
    private static void save(PersistenceAction action, Collection<? extends Resource> resources, IProgressMonitor monitor) throws Exception
    {
        if (action != null && resources != null && !resources.isEmpty())
        {
            ProgressMonitorUtil.beginTask(monitor, resources.size());
            for (final Resource resource : resources)
            {
                if (resource != null && resource.getURI() != null)
                {
                    if (action == PersistenceAction.DELETE)
                    {
                        final URIConverter converter = getURIConverter(resource);
                        converter.delete(resource.getURI(), null);
                    }
                    else
                    {
                        // CREATE and SAVE both write to the resource's own URI; a create is simply
                        // a save to a location that does not exist yet.
                        resource.save(null);
                    }
                }
                ProgressMonitorUtil.checkIfCanceled(monitor);
                ProgressMonitorUtil.worked(monitor, 1);
            }
            ProgressMonitorUtil.done(monitor);
        }
    }

    /**
     * Returns the position where the value was placed, or -1 when nothing changed, e.g. index -1
     * on a 3-element list returns 3; single-valued features always report 0. An index above the
     * size throws, and unique EMF lists refuse duplicates.
     */
    public static int setOrAddValue(final EObject eObject,
                                     final EStructuralFeature feature,
                                     int index, final Object value)
    {
        if (eObject != null && feature != null && feature.isChangeable())
        {
            if (feature.isMany())
            {
                @SuppressWarnings("unchecked")
                final List<Object> list = (List<Object>)eObject.eGet(feature, true);
                if (index < 0)
                {
                    list.add(value);
                    index = list.size() - 1;
                }
                else
                {
                    list.add(index, value);
                }
            }
            else
            {
                // the index position is always 0
                index = 0;
                eObject.eSet(feature, value);
            }
            return index;
        }
        return -1;
    }
    
    /**
     * Removes or unset a feature value.
     * @param eObject source object to modify
     * @param feature the feature to modify
     * @param index for many-valued features the position to remove, &lt;0 removes the last entry;
     *   single-valued features are unset
     * @return the replaced value
     */
    public static Object unsetOrRemoveValue(final EObject eObject,
                                            final EStructuralFeature feature,
                                            int index)
    {
        if (eObject != null && feature != null && feature.isChangeable())
        {
            Object retValue;
            if (feature.isMany())
            {
                @SuppressWarnings("unchecked")
                final List<Object> list = (List<Object>)eObject.eGet(feature, true);
                if (index >= 0)
                {
                    retValue = list.remove(index);
                }
                else
                {
                    // A negative index removes the last entry; on an empty list this index is -1
                    // and the remove throws.
                    index = list.size() - 1;
                    retValue = list.remove(index);
                }
            }
            else
            {
                // The value is read before it is unset, so the caller gets the previous value.
                retValue = eObject.eGet(feature);
                eObject.eUnset( feature);
            }
            return retValue;
        }
        return null;
    }
    
    /**
     * UTILITY can be used to calculate a default value from a URI
     * @param uri source uri
     * @return in case of an invalid parameter {@code null} otherwise the alphabetic characters
     *   of the last path segment, or {@code null} if there are none.
     */
    public static String getLastSegment(java.net.URI uri)
    {
        if (uri != null && uri.getPath() != null)
        {
            // Only letters of the last path segment are kept, e.g. path "/api/v1/my-item_2" gives
            // "myitem"; a path without a slash or with a trailing slash gives null.
            String uriPath = uri.getPath();
            int nIdx = uriPath.lastIndexOf('/');
            if (nIdx >= 0)
            {
                StringBuilder buf = new StringBuilder();
                for (int i = nIdx + 1; i < uriPath.length(); )
                {
                    // Iterating by code point keeps letters outside the basic plane whole.
                    int codePoint = uriPath.codePointAt(i);
                    if (Character.isAlphabetic(codePoint))
                    {
                        buf.appendCodePoint(codePoint);
                    }
                    i += Character.charCount(codePoint);
                }
                if (buf.length() > 0) return buf.toString();
            }
        }
        return null;
    }
}
