/*
 * Holds the localized strings for the security classes. The static block has NLS fill each public
 * static field from the bundle named after this class, using the field name as the key.
 */
package oracle.eclipse.tools.util.rest.client.security;

import org.eclipse.osgi.util.NLS;

/**
 * NLS enabled messages
 */
class Messages extends NLS {
	public static String missingUsername;
	public static String missingPassword;
	public static String missingClientId;
	public static String missingClientSecret;
	public static String missingRequestToken;
	public static String missingAccessToken;
	public static String missingAuthorizationToken;
	public static String missingLoginFunction;
	public static String missingTenantInformation;
	public static String missingClientInformation;
	public static String HTTPAuthenticationType;
	public static String HTTPAuthenticationTypeLabel;
	public static String OAuth2CodeType;
	public static String OAuth2CodeTypeLabel;
	public static String OAuth2PasswordType;
	public static String OAuth2PasswordTypeLabel;
	public static String OAuth2ClientCredentialsType;
	public static String OAuth2ClientCredentialsTypeLabel;


	static {
		// This runs when the class loads, so the fields are set before the auth classes read them
		// into their static NAME and LABEL constants.
		NLS.initializeMessages(Messages.class.getName(), Messages.class);
	}

}
