package oracle.eclipse.tools.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.notify.impl.NotificationChainImpl;

/**
 * Utility class which handles EMF {@link Notifier Notifier} notifications.
 * The class could be used in different modes which is
 * <ul>
 * <li>No Buffering: only register the receiver as {@link Adapter Adapter}
 *   instance to its {@link Notifier Notifier} and handle the notifications
 *   via {@link #notifyChanged(Notification)}</li>
 * <li>Buffering: Notifications arrived via the receiver are buffered
 *   in a {@link NotificationChainImpl notification chain} and dispatched when
 *   the receiver is {@link #close() closed}.</li>
 * </ul>
 * <p>
 * While started, the adapters previously registered at the notifier are
 * removed. If {@link #close()} is performed the receiver adapter
 * instance is unloaded from its {@link Notifier Notifier} and the previous
 * adapters are restored.
 */
public class NotificationHandler implements AutoCloseable
{
    /**
     * @param notifier target for registering, must not be {@code null}
     */
    public NotificationHandler(Notifier notifier)
    {
        this( notifier, true, true);
    }

    /**
     * @param notifier target for registering, must not be {@code null}
     * @param buffer if {@code true} buffering is active
     */
    public NotificationHandler(Notifier notifier, boolean buffer)
    {
        this( notifier, buffer, true );
    }
    
    /**
     * @param notifier target for registering, must not be {@code null}
     * @param buffer if {@code true} buffering is active
     * @param start if {@code true} the receiver invokes after its creation
     *   {@link #start()} otherwise {@link #start()} must be explicitily invoked
     */
    public NotificationHandler(Notifier notifier, boolean buffer, boolean start)
    {
        // The null check runs before anything else, so a null notifier fails here and start()
        // never touches it.
        this.notifier = Objects.requireNonNull(notifier);
        // The flag is set before start(), so the first notification after the adapter is added
        // already sees the chosen mode.
        setBuffering( buffer);
        if (start) start();
    }

    /**
     * @return the notifier instance as passed to the constructor
     */
    public Notifier getNotifier() { return notifier; }

    /**
     * @param flag if {@code true} then the notifications of {@link #notifyChanged(Notification)}
     *   are buffered, otherwise they are forwarded to subclass for processing
     * @return this instance
     */
    public NotificationHandler setBuffering(boolean flag)
    {
        this.buffering = flag;
        return this;
    }
    
    /**
     * @return returns the value set by {@link #setBuffering(boolean)}
     */
    public boolean isBuffering() { return buffering; }

    /**
     * @return returns {@code true} if the receiver {@link Adapter adapter}
     * has been installed and the  notifications of its {@link Notifier notifier}
     * are processed via the receiver instance
     */
    public boolean isStarted()
    {
        // Started state is only whether this handler's adapter is installed; close() resets it, so
        // a closed handler can be started again.
        if (adapter != null) return true;
        return false;
    }
    
    /**
     * Registers the receiver {@link Adapter adapter} at its {@link #getNotifier() notifier}
     * if the instance has not yet been registered.
     * @return the receiver instance
     */
    public NotificationHandler start()
    {
        if (!isStarted())
        {
            // The adapters are copied before the clear, because clear() empties the live list;
            // when there are none, the field stays null and close() has nothing to restore.
            if (!getNotifier().eAdapters().isEmpty())
            {
                adapters = new ArrayList<>( getNotifier().eAdapters());
                getNotifier().eAdapters().clear();
            }
            adapter = createAdapter();
            assert( adapter != null );
            // From here until close() this handler's adapter is the only one on the notifier, so
            // the earlier adapters see none of the changes made meanwhile.
            getNotifier().eAdapters().add( adapter);
        }
        return this;
    }

    /**
     * @return the new instance which calls back {@link #notifyChanged(Notification)}
     *   of the receiver
     */
    protected Adapter createAdapter()
    {
        return new AdapterImpl()
        {
            @Override
            public void notifyChanged(Notification msg)
            {
                // This forwards to the handler instance, so overrides of
                // notifyChanged(Notification) in subclasses receive the messages.
                NotificationHandler.this.notifyChanged( msg);
            }
        };
    }
    
    /**
     * Default implementation stores the notification in the
     * {@link #notificationChain notification chain}.
     * Subclasses may invoke the super implementation in case
     * of a not handled notification.
     * @param msg the notification which must handled
     */
    protected void notifyChanged(Notification msg)
    {
        // Without buffering, this default drops the message; only a subclass override acts on it.
        if (isBuffering())
        {
            if (notificationChain == null)
            {
                // The chain is created only on the first message, so close() has nothing to
                // dispatch when no change arrived.
                notificationChain = new NotificationChainImpl();
            }
            notificationChain.add(msg);
        }
    }
    
    /**
     * Unloads an existing adapter from its {@link #getNotifier() notifier},
     * restores the previously registered adapters and dispatches and clears
     * any available {@link #notificationChain notification chain}.
     */
    @Override
    public void close()
    {
        if (isStarted())
        {
            // The handler's adapter is removed first and the old adapters are restored before
            // dispatch, because the chain delivers each notification through its notifier's
            // current adapters; in the other order the buffered messages would be buffered again
            // or reach no one.
            getNotifier().eAdapters().remove(adapter);
            if (adapters!= null) {
                getNotifier().eAdapters().addAll(adapters);
                adapters.clear();
                adapters = null;
            }
            if (notificationChain != null)
            {
                notificationChain.dispatch();
                notificationChain.clear();
                notificationChain = null;
            }
            // This is cleared last, so isStarted() stays true until the restore and the dispatch
            // are done.
            adapter = null;
        }
    }

    private Notifier notifier;
    private Adapter adapter;
    private List<Adapter> adapters;
    private NotificationChainImpl notificationChain;
    private boolean buffering;
}
