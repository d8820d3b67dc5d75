package sun.net.www.protocol.oepetype;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Serves oepetype URLs. The only known host is "default", the default type document, which is
 * read from the class path next to the connection's class (so a subclass serves its own package's
 * default.xmi).
 */
public class OEPETypeConnection extends URLConnection
{
    private URL data;

    public OEPETypeConnection(final URL url)
    {
        super(url);
    }

    @Override
    public void connect() throws IOException
    {
        if (!connected)
        {
            // Any other host has no document.
            data = "default".equals(url.getHost()) ? getClass().getResource("default.xmi") : null;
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
