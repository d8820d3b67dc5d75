package oracle.eclipse.tools.util.rest.client.security;

import oracle.eclipse.tools.util.OEPEUtil;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The class instance can be used to configure the OAuth2 Password authentication to use
 */
public final class OAuth2Password extends OAuth2<OAuth2Password> {

	/**
	 * The name for this class
	 */
	public static final String NAME = Messages.OAuth2PasswordType;

	/**
	 * The label for this class
	 */
	public static final String LABEL = Messages.OAuth2PasswordTypeLabel;

	/**
	 * The grant type for this class
	 */
	public static final String GRANT_TYPE = "password"; //$NON-NLS-1$


	/**
	 * The constant used as {@link #setValue(String, Object)} to retrieve the
	 * username associated with the current class.
	 */
	private static final String USERNAME = OAuth2Password.class.getSimpleName() + "::username"; //$NON-NLS-1$

	/**
	 * The constant used as {@link #setValue(String, Object)} to retrieve the
	 * password associated with the current class.
	 */
	private static final String PASSWORD = OAuth2Password.class.getSimpleName() + "::password"; //$NON-NLS-1$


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
	public OAuth2Password() {
		super();
	}

	/**
	 * Copy Constructor
	 * @param other the reference instance
	 */
	public OAuth2Password(OAuth2Password other) {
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

	/**
	 * Sets the OAuth-registered Resource Owner Username
	 * @param username the username to use
	 * @return this instance
	 */
	public OAuth2Password setUsername(String username) {
		// Username and password changes drop a stored authorization, like the other connection
		// settings.
		return setValue(USERNAME, username, true);
	}

	/**
	 * @return the OAuth-registered Resource Owner Username
	 */
	public String getUsername() {
		return getValue(USERNAME);
	}

	/**
	 * Sets the OAuth-registered Resource Owner Password
	 * @param password the password to use
	 * @return this instance
	 */
	public OAuth2Password setPassword(String password) {
		return setValue(PASSWORD, password, true);
	}

	/**
	 * @return the OAuth-registered Resource Owner Password
	 */
	public String getPassword() {
		return getValue(PASSWORD);
	}

	@Override
	protected IStatus doValidate() {
		// The first missing item in this order is reported. Client ID and secret are optional but
		// must come as a pair, as must the tenant header name and tenant. For example, a client ID
		// with no secret fails with missingClientInformation.
		return
			(getAccessTokenURI() == null) ? OEPEUtil.createErrorStatus(Messages.missingAccessToken) :
			(getUsername() == null) ? OEPEUtil.createErrorStatus(Messages.missingUsername) :
			(getPassword() == null) ? OEPEUtil.createErrorStatus(Messages.missingPassword) :
			((getClientId() == null) ? (getClientSecret() != null) : (getClientSecret() == null)) ? OEPEUtil.createErrorStatus(Messages.missingClientInformation) :
			((getMultiTenantHeaderName() == null) ? (getTenant() != null) : (getTenant() == null)) ? OEPEUtil.createErrorStatus(Messages.missingTenantInformation) :
			Status.OK_STATUS;
	}

}
