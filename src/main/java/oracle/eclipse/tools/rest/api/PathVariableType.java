/*
 * Adds no members to VariableType; Path names it as its provider's second type argument.
 */
package oracle.eclipse.tools.rest.api;

public interface PathVariableType extends VariableType {

}
