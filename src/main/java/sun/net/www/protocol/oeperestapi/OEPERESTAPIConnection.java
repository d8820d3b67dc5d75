package sun.net.www.protocol.oeperestapi;

import java.net.URL;

import sun.net.www.protocol.oepetype.OEPETypeConnection;

/**
 * Serves oeperestapi URLs. The only known host is "default", the default metadata document, which
 * is read from the class path next to this class.
 */
public class OEPERESTAPIConnection extends OEPETypeConnection
{
    public OEPERESTAPIConnection(final URL url)
    {
        super(url);
    }
}
