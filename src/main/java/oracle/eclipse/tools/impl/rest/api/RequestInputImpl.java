package oracle.eclipse.tools.impl.rest.api;

import oracle.eclipse.tools.impl.common.BaseObjectImpl;
import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.RequestInput;

import org.eclipse.emf.ecore.EClass;

/**
 * Abstract request input with no features of its own; it only binds instances to the REQUEST_INPUT
 * metaclass for EMF reflection.
 */
public abstract class RequestInputImpl extends BaseObjectImpl implements RequestInput {
	protected int flags = 0;

	protected RequestInputImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return APIPackage.Literals.REQUEST_INPUT;
	}
}
