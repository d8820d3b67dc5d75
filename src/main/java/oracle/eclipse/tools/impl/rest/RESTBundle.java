package oracle.eclipse.tools.impl.rest;

import oracle.eclipse.tools.impl.util.BundleURIHandlerManager;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * REST Bundle --- registers the bundle's URL handler service while active
 */
public final class RESTBundle extends Plugin {
	/**
	 * ID of the REST plug-in
	 */
	public static final String ID = "oracle.eclipse.tools.rest"; //$NON-NLS-1$

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);

		// Registered after the plug-in itself has started.
		BundleURIHandlerManager.registerURLHandlerService(context.getBundle());
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Unregistered before the plug-in stops, the reverse of start.
		BundleURIHandlerManager.unregisterURLHandlerService(context.getBundle());

		super.stop(context);
	}
}
