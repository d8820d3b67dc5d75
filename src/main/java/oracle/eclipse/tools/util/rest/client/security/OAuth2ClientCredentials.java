package oracle.eclipse.tools.util.rest.client.security;

import oracle.eclipse.tools.util.OEPEUtil;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The class instance can be used to configure the OAuth2 client credentials
 * authentication to use
 */
public final class OAuth2ClientCredentials extends OAuth2<OAuth2ClientCredentials> {

	/**
	 * The name for this class
	 */
	public static final String NAME = Messages.OAuth2ClientCredentialsType;

	/**
	 * The label for this class
	 */
	public static final String LABEL = Messages.OAuth2ClientCredentialsTypeLabel;

	/**
	 * The grant type for this class
	 */
	public static final String GRANT_TYPE = "client_credentials"; //$NON-NLS-1$


	/**
	 * Checks if the grant parameter supports the authentication type
	 * @param grantType the grant type
	 * @return {@code true} if the authentication type is supported; {@code false} otherwise
	 */
	public static boolean supports(String grantType) {
		// The match is case-insensitive, and a null grant type gives false.
		return GRANT_TYPE.equalsIgnoreCase(grantType);
	}


	/**
	 * Default Constructor
	 */
	public OAuth2ClientCredentials() {
		super();
	}

	/**
	 * Copy Constructor
	 * @param other the reference instance
	 */
	public OAuth2ClientCredentials(OAuth2ClientCredentials other) {
		super(other);
	}

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public String getGrantType() {
		return GRANT_TYPE;
	}

	@Override
	protected IStatus doValidate() {
		// Only the access token URI is required here; client ID, secret and tenant settings are
		// not checked. This runs only while no authorization is stored.
		return
			(getAccessTokenURI() == null) ? OEPEUtil.createErrorStatus(Messages.missingAccessToken) :
			Status.OK_STATUS;
	}

}
