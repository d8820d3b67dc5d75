/*
 * Query parameter: a name/value pair that provides its own variable definition.
 */
package oracle.eclipse.tools.rest.api;

import oracle.eclipse.tools.common.NameValuePair;

public interface QueryParameter
    extends NameValuePair, VariableDefinitionProvider<QueryParameter, QueryParameterVariableType>
{

}
