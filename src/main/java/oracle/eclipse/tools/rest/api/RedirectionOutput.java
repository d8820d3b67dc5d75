/*
 * Request output for a redirection: response headers as name/value pairs, plus a representation
 * output that can be read and replaced.
 */
package oracle.eclipse.tools.rest.api;

import oracle.eclipse.tools.common.NameValuePair;

import org.eclipse.emf.common.util.EList;

public interface RedirectionOutput
    extends RequestOutput
{

    public EList<NameValuePair> getHeaders();

    public RepresentationOutput getOutput();

    public void setOutput( RepresentationOutput output );

}
