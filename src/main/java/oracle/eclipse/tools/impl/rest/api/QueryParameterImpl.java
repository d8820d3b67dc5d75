/*
 * Adds the variable definition provider operations to a name-value pair that serves as a query
 * parameter. The raw value comes from the inherited getValue_2, the provider object is this
 * parameter itself, and new variable types are QueryParameterVariableType instances from
 * APIFactory. eDerivedOperationID translates the provider's operation IDs to this class's IDs.
 * eInvoke dispatches those IDs to the matching methods and leaves other IDs to NameValuePairImpl.
 */
package oracle.eclipse.tools.impl.rest.api;

import java.lang.reflect.InvocationTargetException;

import oracle.eclipse.tools.impl.common.NameValuePairImpl;
import oracle.eclipse.tools.rest.api.APIFactory;
import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.QueryParameter;
import oracle.eclipse.tools.rest.api.QueryParameterVariableType;
import oracle.eclipse.tools.rest.api.VariableDefinitionProvider;
import oracle.eclipse.tools.util.rest.api.APIUtil;
import oracle.eclipse.tools.util.rest.api.VariableDefinition;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class QueryParameterImpl extends NameValuePairImpl implements
		QueryParameter {
	protected int flags = 0;

	protected QueryParameterImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		return APIPackage.Literals.QUERY_PARAMETER;
	}

	/**
	 * APIUtil builds the definition from this parameter; PathImpl calls the same helper with
	 * itself.
	 */
	public VariableDefinition<QueryParameter> getVariableDefinition() {
		return APIUtil.getVariableDefinition(this);
	}

	public String getRawValue() {
		return getValue_2();
	}

	public QueryParameter getObject() {
		return this;
	}

	/**
	 * Each call yields a new instance from the shared factory; nothing here keeps it.
	 */
	public QueryParameterVariableType createVariableType() {
		return APIFactory.eINSTANCE.createQueryParameterVariableType();
	}

	public Class<QueryParameterVariableType> getVariableTypeClass() {
		return QueryParameterVariableType.class;
	}

	/**
	 * Operation 0 of VariableDefinitionProvider maps to 1 (getVariableDefinition), and 1 to 3 map
	 * to 2 to 4. Any other ID gives -1. Keep this in step with the cases in eInvoke.
	 */
	@Override
	public int eDerivedOperationID(int baseOperationID, Class<?> baseClass) {
		// IDs from any base class other than VariableDefinitionProvider go to NameValuePairImpl.
		if (baseClass == VariableDefinitionProvider.class)
			switch (baseOperationID) {
			case APIPackage.VARIABLE_DEFINITION_PROVIDER___GET_VARIABLE_DEFINITION:
				return APIPackage.QUERY_PARAMETER___GET_VARIABLE_DEFINITION;
			case APIPackage.VARIABLE_DEFINITION_PROVIDER___GET_RAW_VALUE:
				return APIPackage.QUERY_PARAMETER___GET_RAW_VALUE;
			case APIPackage.VARIABLE_DEFINITION_PROVIDER___GET_OBJECT:
				return APIPackage.QUERY_PARAMETER___GET_OBJECT;
			case APIPackage.VARIABLE_DEFINITION_PROVIDER___CREATE:
				return APIPackage.QUERY_PARAMETER___CREATE;
			default:
				return -1;
			}
		return super.eDerivedOperationID(baseOperationID, baseClass);
	}

	/**
	 * No case reads the arguments, because all four operations take none.
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		switch (operationID) {
		case APIPackage.QUERY_PARAMETER___GET_VARIABLE_DEFINITION:
			return getVariableDefinition();
		case APIPackage.QUERY_PARAMETER___GET_RAW_VALUE:
			return getRawValue();
		case APIPackage.QUERY_PARAMETER___GET_OBJECT:
			return getObject();
		case APIPackage.QUERY_PARAMETER___CREATE:
			return createVariableType();
		}
		return super.eInvoke(operationID, arguments);
	}

}
