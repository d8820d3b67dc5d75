/*
 * Declares lookups, each keyed by a profile id string, for a profile's connection type, security
 * mode, backend id and anonymous access key.
 */
package oracle.eclipse.tools.util.rest.profile;

/**
 * Stores specific profile connection data.
 */
public interface IProfileConnectionData {
    enum ConnectionType {OAUTH, HTTP_BASIC}
    enum ConnectionSecurity {ANONYMOUS, SECURED}

    ConnectionType getConnectionType(String profileId);
    ConnectionSecurity getConnectionSecurity(String profileId);

    String getMobileBackendId(String profileId);
    String getAnonymousAccessKey(String profileId);

}
