package oracle.eclipse.tools.util.rest.api;

import org.eclipse.emf.common.notify.Adapter;

/**
 * A factory for creating BodyInputAdapter objects.
 */
public class BodyInputAdapterFactory extends APIAdapterFactory {
	
	/**
	 * Singleton instance of this class.
	 */
	public static final BodyInputAdapterFactory INSTANCE = new BodyInputAdapterFactory();
	
	@Override
    public boolean isFactoryForType(final Object type) {
		// Matches BodyInputAdapter.isAdapterForType, so lookups by that class find these adapters.
		if (type == BodyInputAdapter.class) {
			return true;
		}
		return false;
	}

	@Override
    public Adapter createBodyInputAdapter() {
		// Every call returns a new adapter with its own empty converter map.
		return new BodyInputAdapter();
	}
	
} // BodyInputAdapterFactory
