package oracle.eclipse.tools.util.rest.client.security;

import oracle.eclipse.tools.util.OEPEUtil;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The class instance can be used to configure the OAuth2 Code authentication to use
 */
public final class OAuth2Code extends OAuth2<OAuth2Code> {

	/**
	 * The name for this class
	 */
	public static final String NAME = Messages.OAuth2CodeType;

	/**
	 * The label for this class
	 */
	public static final String LABEL = Messages.OAuth2CodeTypeLabel;

	/**
	 * The grant type for this class
	 */
	public static final String GRANT_TYPE = "code"; //$NON-NLS-1$


	/**
	 * The constant used as {@link #setValue(String, Object)} to retrieve the
	 * server URL used to display the login page
	 */
	private static final String AUTHORIZATION_URI = OAuth2Code.class.getSimpleName() + "::authorizationURI"; //$NON-NLS-1$

	/**
	 * The constant used as {@link #setValue(String, Object)} to retrieve the
	 * redirection server URL used to project the return {@code code} and {@code state}
	 * request parameters.
	 */
	private static final String REDIRECTION_URI = OAuth2Code.class.getSimpleName() + "::redirectionURI"; //$NON-NLS-1$

	/**
	 * The constant used as {@link #setValue(String, Object)} to retrieve
	 * the login handler to use
	 */
	private static final String LOGIN_HANDLER = OAuth2Code.class.getSimpleName() + "::loginHandler"; //$NON-NLS-1$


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
	public OAuth2Code() {
		super();
	}

	/**
	 * Copy Constructor
	 * @param other the reference instance
	 */
	public OAuth2Code(OAuth2Code other) {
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
	 * Sets the server URL used to display the login page.
	 * @param authorizationURI the authorization URI
	 * @return this instance
	 */
	public OAuth2Code setAuthorizationURI(String authorizationURI) {
		return setValue(AUTHORIZATION_URI, authorizationURI, true);
	}

	/**
	 * @return the server URL used to display the login page.
	 */
	public String getAuthorizationURI() {
		return getValue(AUTHORIZATION_URI);
	}

	/**
	 * @return the redirection server URL used to project the return {@code code}
	 *     and {@code state} request parameters.
	 */
	public String getRedirectionURI() {
		return getValue(REDIRECTION_URI);
	}

	/**
	 * Sets the redirection server URL used to project the return {@code code}
	 * and {@code state} request parameters.
	 * 
	 * @param redirectionURI the redirection URI
	 * @return this instance
	 */
	public OAuth2Code setRedirectionURI(String redirectionURI) {
		return setValue(REDIRECTION_URI, redirectionURI, true);
	}

	/**
	 * @return the login function to use
	 */
	public LoginHandler getLoginHandler() {
		return getValue(LOGIN_HANDLER);
	}

	/**
	 * Sets the login function to use
	 * @param loginHandler the login function to use
	 * @return this instance
	 */
	public OAuth2Code setLoginHandler(LoginHandler loginHandler) {
		// Changing the login handler also drops a stored authorization.
		return setValue(LOGIN_HANDLER, loginHandler, true);
	}

	@Override
	protected IStatus doValidate() {
		// Checks run in this order, and only the first missing item is reported. The tenant rule
		// needs the header name and tenant to be both set or both absent. A header name with no
		// tenant fails, and so does a tenant with no header name.
		return
			(getAccessTokenURI() == null) ? OEPEUtil.createErrorStatus(Messages.missingAccessToken) :
			(getAuthorizationURI() == null) ? OEPEUtil.createErrorStatus(Messages.missingAuthorizationToken) :
			(getClientId() == null) ? OEPEUtil.createErrorStatus(Messages.missingClientId) :
			(getClientSecret() == null) ? OEPEUtil.createErrorStatus(Messages.missingClientSecret) :
			((getMultiTenantHeaderName() == null) ? (getTenant() != null) : (getTenant() == null)) ? OEPEUtil.createErrorStatus(Messages.missingTenantInformation) :
			(getLoginHandler() == null) ? OEPEUtil.createErrorStatus(Messages.missingLoginFunction) :
			Status.OK_STATUS;
	}


	/**
	 * Login handler for OAuth2
	 */
	@FunctionalInterface
	public interface LoginHandler {
		/**
		 * Login to the OAuth server
		 * @param loginURI the authorization URI the user has to visit
		 * @param redirectURI the redirect URI the server returns to
		 * @return the URI the server redirected to, with the authorization code and state
		 * @throws Exception thrown when unable to login or compute the authorization code
		 */
		public String login(String loginURI, String redirectURI) throws Exception;
	}
}
