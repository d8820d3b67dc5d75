package oracle.eclipse.tools.util.type.instancebuilder;

import oracle.eclipse.tools.type.Instance;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * A helper class that is used to compute the data and convert to instance tree.
 * It has two steps
 *
 * 1. compute the data
 *
 * 2. build instance
 *
 */
public abstract class InstanceBuilder {

	/**
	 * Compute the data from the given content. Delegates to the specific
	 * implementation.
	 */
	public final Object computeData(Object content) throws Exception {
		// Being final, this is the single entry point; subclasses vary only doComputeData.
		return doComputeData(content);
	}

	/**
	 * Compute the data from the given content. Needs a specific implementation to
	 * compute the data for different case
	 * 
	 * @throws Exception
	 */
	protected abstract Object doComputeData(Object content) throws Exception;

	/**
	 * Generic build function for different format.
	 * 
	 * @param rs         resource set
	 * @param data       this is the parsed JSON data which can be either
	 *                   {@link JsonStructure } or {@link JsonSchema}
	 * @param monitor    progress monitor
	 * @throws Exception
	 */
	public abstract Instance build(ResourceSet rs, Object data, IProgressMonitor monitor)
			throws InterruptedException, Exception;

}
