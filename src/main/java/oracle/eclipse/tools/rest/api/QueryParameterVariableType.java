/*
 * Variable type for query parameters; it adds nothing to VariableType.
 */
package oracle.eclipse.tools.rest.api;

public interface QueryParameterVariableType
    extends VariableType
{

}
