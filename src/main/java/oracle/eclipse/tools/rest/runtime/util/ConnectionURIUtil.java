package oracle.eclipse.tools.rest.runtime.util;

import java.net.URI;

/**
 * Connection URIs name a registered connection instead of a host:
 * {@code <scheme>://<connectionName>[/path][?query][#fragment]}, with {@link #SCHEME} as scheme.
 */
public final class ConnectionURIUtil {
    /**
     * The scheme of connection URIs.
     */
    public static final String SCHEME = "connection"; //$NON-NLS-1$

    private static final String PREFIX = SCHEME + "://"; //$NON-NLS-1$

    private ConnectionURIUtil() {
    }

    /**
     * @param address the address
     * @return true if the address starts with the connection scheme (ignoring case) and "://"
     */
    public static boolean isConnectionURI(String address) {
        return address.regionMatches(true, 0, PREFIX, 0, PREFIX.length());
    }

    /**
     * @param name the connection name
     * @return the connection URI of the connection, the name percent-encoded where a URI reg-name
     *         does not allow its characters
     */
    public static String toConnectionURIString(String name) {
        StringBuilder sb = new StringBuilder(PREFIX);
        StringUtil.percentEncode(sb, name, "-._~!$&'()*+,;="); //$NON-NLS-1$
        return sb.toString();
    }

    /**
     * @param uri the URI
     * @return an empty array if the URI is not a connection URI, else {connection name, rest} where
     *         rest is the raw path, query and fragment, or null when there are none
     */
    public static String[] parseConnectionURI(URI uri) {
        if (uri == null || !SCHEME.equalsIgnoreCase(uri.getScheme()) || uri.getAuthority() == null)
            return StringUtil.EMPTY_STRING_ARRAY;

        StringBuilder rest = new StringBuilder(uri.getRawPath());
        if (uri.getRawQuery() != null)
            rest.append('?').append(uri.getRawQuery());
        if (uri.getRawFragment() != null)
            rest.append('#').append(uri.getRawFragment());

        return new String[] { uri.getAuthority(), rest.length() > 0 ? rest.toString() : null };
    }
}
