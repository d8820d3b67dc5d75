package oracle.eclipse.tools.rest.runtime.util;

import java.net.URI;
import java.nio.charset.StandardCharsets;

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

    private static final String HEX = "0123456789ABCDEF"; //$NON-NLS-1$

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
        for (byte b : name.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xFF);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-._~!$&'()*+,;=".indexOf(c) >= 0) //$NON-NLS-1$
                sb.append(c);
            else
                sb.append('%').append(HEX.charAt((b >> 4) & 0xF)).append(HEX.charAt(b & 0xF));
        }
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
