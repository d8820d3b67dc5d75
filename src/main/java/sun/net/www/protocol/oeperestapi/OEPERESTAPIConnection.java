package sun.net.www.protocol.oeperestapi;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Serves oeperestapi URLs. The only known host is "default", the default metadata document, which
 * is read from the class path next to this class.
 */
public class OEPERESTAPIConnection extends URLConnection
{
    private URL data;

    public OEPERESTAPIConnection(final URL url)
    {
        super(url);
    }

    @Override
    public void connect() throws IOException
    {
        if (!connected)
        {
            // Any other host has no document.
            data = "default".equals(url.getHost()) ? OEPERESTAPIConnection.class.getResource("default.xmi") : null;
            if (data == null)
            {
                throw new FileNotFoundException(url.toString());
            }
            connected = true;
        }
    }

    @Override
    public InputStream getInputStream() throws IOException
    {
        connect();
        return data.openStream();
    }
}
