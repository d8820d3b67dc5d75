package oracle.eclipse.tools.impl.rest.api;

import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.QueryParameterVariableType;

import org.eclipse.emf.ecore.EClass;

/**
 * Binds a query parameter variable to a type and, optionally, to one of that type's attributes.
 */
public class QueryParameterVariableTypeImpl extends VariableTypeImpl implements QueryParameterVariableType {
	protected QueryParameterVariableTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return APIPackage.Literals.QUERY_PARAMETER_VARIABLE_TYPE;
	}
}
