/*
 * Lets java.net.URL find this handler for the oepetype scheme by package name, opening each URL as
 * an OEPETypeConnection.
 */
package sun.net.www.protocol.oepetype;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public final class Handler extends URLStreamHandler
{
    @Override
    protected URLConnection openConnection(final URL url) throws IOException
    {
        return new OEPETypeConnection(url);
    }
}
