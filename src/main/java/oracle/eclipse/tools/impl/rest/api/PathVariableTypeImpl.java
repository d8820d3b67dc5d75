package oracle.eclipse.tools.impl.rest.api;

import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.PathVariableType;

import org.eclipse.emf.ecore.EClass;

/**
 * Binds a path variable to a type and, optionally, to one of that type's attributes.
 */
public class PathVariableTypeImpl extends VariableTypeImpl implements PathVariableType {
	protected PathVariableTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return APIPackage.Literals.PATH_VARIABLE_TYPE;
	}
}
