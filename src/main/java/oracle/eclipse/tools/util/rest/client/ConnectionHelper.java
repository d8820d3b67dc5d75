package oracle.eclipse.tools.util.rest.client;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.function.Consumer;

import oracle.eclipse.tools.rest.runtime.address.AddressUtil;
import oracle.eclipse.tools.rest.runtime.util.ConnectionURIUtil;
import oracle.eclipse.tools.rest.runtime.util.StringUtil;
import oracle.eclipse.tools.util.rest.client.security.AuthenticationInformation;

/**
 * A helper to listen on changes of connections and getting URLs/authentication information for connections.
 *
 */
public interface ConnectionHelper {
    /**
     * Dispose all resources.
     */
    public void dispose();

    /**
     * Add a connection change handler. If any change occurs while this handler
     * is registered this handler gets notified.
     *
     * @param listener
     */
    public void addConnectionChangeHandler(Consumer<ConnectionHelper> listener);

    /**
     * Remove a connection change handler.
     *
     * @param listener
     */
    public void removeConnectionChangeHandler(Consumer<ConnectionHelper> listener);

    /**
     * @return the list of all URL-based connections
     */
    public List<String> getURLConnectionNames();

    /**
     * @param connectionName the connection name
     * @return the url or null if the connection is not registered or
     *         if there is no URL registered.
     */
    public String getURL(String connectionName);

    /**
     * Create authentication information for this connection
     *
     * @param connectionName
     *            the connection name
     * @return the credentials or null if all steps to collect the credentials
     *         have been canceled or there is no URL configured for this
     *         connection.
     */
    public AuthenticationInformation createAuthenticationInformation(String connectionName);

    /**
     * Return the connection name or null if no connection name could be extracted.
     *
     * @param uri the URI
     * @return the connection name or null if no connection scheme could be found
     */
    public default String getConnectionName(String uri) {
        // A null or empty string, or one that is not valid URI syntax, yields null instead of an
        // exception.
        if(StringUtil.isNotEmpty(uri)) {
            try {
                return getConnectionName(new URI(uri));
            }
            catch(Exception e) {
                // ignore
            }
        }

        return null;
    }

    /**
     * Return the connection name or null if no connection name could be extracted.
     *
     * @param uri the URI
     * @return the connection name or null if no connection scheme could be found
     */
    public default String getConnectionName(URI uri) {
        // An empty array means the URI is not a connection URI; otherwise element 0 is the
        // connection name.
        String[] parsed = ConnectionURIUtil.parseConnectionURI(uri);

        return parsed.length > 0 ? parsed[0] : null;
    }

    /**
     * Resolve the connection part of the given URI with the connection URL.
     *
     * @param uri the URI
     * @return the uri replacing the connection scheme with the connection URL or the given url if it is not a connection URL
     * @throws URISyntaxException
     */
    public default URI resolveConnectionURI(String uri) throws URISyntaxException {
        return resolveConnectionURI(new URI(uri));
    }

    /**
     * Resolve the connection part of the given URI with the connection URL.
     *
     * @param uri the URI
     * @return the uri replacing the connection scheme with the connection URL or the given url if it is not a connection URL
     * @throws URISyntaxException
     */
    public default URI resolveConnectionURI(URI uri) throws URISyntaxException {
        String[] parsed = ConnectionURIUtil.parseConnectionURI(uri);

        if(parsed.length > 0) {
            String url = getURL(parsed[0]);

            if(url != null) {
                // Element 1 is whatever follows the connection part and is appended to the
                // connection's URL. When it is null, the URL alone is used.
                String resolved = parsed[1] != null ? AddressUtil.concatenateURIParts(url, parsed[1]) : url;

                // A malformed configured URL makes this throw URISyntaxException.
                return new URI(resolved);
            }
        }

        // The same instance is returned for non-connection URIs and unknown connections;
        // sendRequest relies on this identity check.
        return uri;
    }
}
