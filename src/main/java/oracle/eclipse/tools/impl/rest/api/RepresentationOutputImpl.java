/*
 * Concrete request representation that adds no state and reports the REPRESENTATION_OUTPUT
 * metaclass to EMF reflection, just like the input variant.
 */
package oracle.eclipse.tools.impl.rest.api;

import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.RepresentationOutput;

import org.eclipse.emf.ecore.EClass;

public class RepresentationOutputImpl extends RequestRepresentationImpl implements RepresentationOutput {
	protected RepresentationOutputImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return APIPackage.Literals.REPRESENTATION_OUTPUT;
	}
}
