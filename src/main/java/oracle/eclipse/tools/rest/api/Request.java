/*
 * Named request model with a unique name: an HTTP method, query parameters, headers, and an input
 * and output together with their kinds.
 */
package oracle.eclipse.tools.rest.api;

import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.common.NamedObject;
import oracle.eclipse.tools.common.UniqueName;

import org.eclipse.emf.common.util.EList;

public interface Request
    extends NamedObject, UniqueName
{

    HTTPMethod getMethod();

    void setMethod( HTTPMethod method );

    EList<QueryParameter> getQueryParameters();

    EList<NameValuePair> getHeaders();

    RequestInput getInput();

    void setInput( RequestInput input );

    RequestInputType getInputType();

    RequestOutput getOutput();

    void setOutput( RequestOutput output );

    RequestOutputType getOutputType();

    /**
     * decodeQuery and encodeQuery convert between a query string and this request's query
     * parameters; the replace flag is given only when decoding.
     */
    void decodeQuery( String query, boolean replace );

    String encodeQuery();
}
