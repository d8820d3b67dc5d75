/*
 * Request output that is also a representation, so it carries a list of representations.
 */
package oracle.eclipse.tools.rest.api;

public interface RepresentationOutput
    extends RequestRepresentation, RequestOutput
{

}
