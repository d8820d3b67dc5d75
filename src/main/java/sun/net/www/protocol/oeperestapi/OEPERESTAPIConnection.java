package sun.net.www.protocol.oeperestapi;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Serves oeperestapi://default, the default metadata document, from the data file default.xmi
 * next to this class. Any other host is not found.
 */
public class OEPERESTAPIConnection extends URLConnection
{
    public OEPERESTAPIConnection(final URL url)
    {
        super(url);
    }

    @Override
    public void connect() throws IOException
    {
        if (!"default".equals(url.getHost()))
        {
            throw new FileNotFoundException(url.toString());
        }
        connected = true;
    }

    @Override
    public InputStream getInputStream() throws IOException
    {
        connect();
        return OEPERESTAPIConnection.class.getResourceAsStream("default.xmi");
    }
}
