package oracle.eclipse.tools.impl.rest.api;

import oracle.eclipse.tools.impl.common.BaseObjectImpl;
import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.RequestOutput;

import org.eclipse.emf.ecore.EClass;

/**
 * Abstract request output with no features of its own; it only binds instances to the
 * REQUEST_OUTPUT metaclass for EMF reflection and defers everything else to BaseObjectImpl.
 */
public abstract class RequestOutputImpl extends BaseObjectImpl implements RequestOutput {
	protected int flags = 0;

	protected RequestOutputImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return APIPackage.Literals.REQUEST_OUTPUT;
	}
}
