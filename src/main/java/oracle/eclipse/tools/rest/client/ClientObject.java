/*
 * Mutable holder that pairs an address string with a Request and combines the two into a full
 * address with the request's query.
 */
package oracle.eclipse.tools.rest.client;

import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.runtime.util.StringUtil;
import oracle.eclipse.tools.util.rest.api.APIUtil;

public final class ClientObject
{

    private String address;

    private Request request;

    public void setAddress( final String address )
    {
        this.address = address;
    }

    public String getAddress()
    {
        return this.address;
    }

    /**
     * Returns null when the address fails StringUtil.isNotEmpty; otherwise APIUtil.mergeQuery gets
     * the address and the current request, which may still be unset.
     */
    public String computeFullAddress()
    {
        return StringUtil.isNotEmpty( this.getAddress() ) ? APIUtil.mergeQuery( this.getAddress(), this.getRequest() ) : null;
    }

    public void setRequest( final Request request )
    {
        this.request = request;
    }

    public Request getRequest()
    {
        return this.request;
    }

}
