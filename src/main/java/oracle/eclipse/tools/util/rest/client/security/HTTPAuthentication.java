package oracle.eclipse.tools.util.rest.client.security;

import java.util.HashMap;
import java.util.Map;

import oracle.eclipse.tools.util.OEPEUtil;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The class instance can be used to invoke REST Services
 */
public final class HTTPAuthentication extends BaseAuthenticationInformation<HTTPAuthentication> {

	/**
	 * The name for this class
	 */
	public static final String NAME = Messages.HTTPAuthenticationType;

	/**
	 * The label for this class
	 */
	public static final String LABEL = Messages.HTTPAuthenticationTypeLabel;


	/**
	 * The constant used as {@link #setValue(String, Object)} to retrieve the
	 * username associated with the current class.
	 */
	private static final String USERNAME = HTTPAuthentication.class.getSimpleName() + "::username"; //$NON-NLS-1$

	/**
	 * The constant used as {@link #setValue(String, Object)} to retrieve the
	 * password associated with the current class.
	 */
	private static final String PASSWORD = HTTPAuthentication.class.getSimpleName() + "::password"; //$NON-NLS-1$

	/**
	 * If an HTTP Basic authentication header should be included on all
	 * requests with the username and password information provided.
	 */
	private static final String INCLUDE_BASIC_AUTH_HEADER = HTTPAuthentication.class.getSimpleName() + "::includeBasicAuthHeader"; //$NON-NLS-1$

	/**
	 * The constant used as {@link #setValue(String, Object)} to retrieve the
	 * custom HTTP Headers that should be added on the requests.
	 */
	private static final String CUSTOM_AUTH_HEADERS = HTTPAuthentication.class.getSimpleName() + "::customAuthHeaders"; //$NON-NLS-1$


	/**
	 * Default Constructor
	 */
	public HTTPAuthentication() {
		super();
	}

	/**
	 * Copy Constructor
	 * @param other the reference instance
	 */
	public HTTPAuthentication(HTTPAuthentication other) {
		super(other);
	}

	@Override
	public String getName() {
		return NAME;
	}

	/**
	 * Sets the basic authentication username.
	 * @param username the username to use
	 * @return this instance
	 */
	public HTTPAuthentication setUsername(String username) {
		// Keys carry the class-name prefix so they cannot clash with other keys in the shared
		// attribute map. An empty username is stored as absent.
		return setValue(USERNAME, username);
	}

	/**
	 * @return the basic authentication username
	 */
	public String getUsername() {
		return getValue(USERNAME);
	}

	/**
	 * Sets the basic authentication password.
	 * @param password the password to use
	 * @return this instance
	 */
	public HTTPAuthentication setPassword(String password) {
		return setValue(PASSWORD, password);
	}

	/**
	 * @return the basic authentication password
	 */
	public String getPassword() {
		return getValue(PASSWORD);
	}

	/**
	 * If an HTTP Basic authentication header should be included on all
	 * requests with the username and password information provided.
	 * @param includeBasicAuthHeader if the header should be included
	 */
	public final HTTPAuthentication setIncludeBasicAuthHeader(boolean includeBasicAuthHeader) {
		// False removes the key, so an unset flag and false compare equal.
		return setValue(INCLUDE_BASIC_AUTH_HEADER, includeBasicAuthHeader);
	}

	/**
	 * If an HTTP Basic authentication header should be included on all
	 * requests with the username and password information provided.
	 */
	public final boolean isIncludeBasicAuthHeader() {
		return getBooleanValue(INCLUDE_BASIC_AUTH_HEADER);
	}

	/**
	 * Sets the custom HTTP Headers that should be added on the requests.
	 * @param customAuthHeaders the headers to use
	 */
	@Override
	public HTTPAuthentication setCustomAuthHeaders(Map<String, String> customAuthHeaders) {
		// A null or empty map removes the entry. Otherwise a copy is stored, so later changes to
		// the caller's map have no effect here.
		return setValue(CUSTOM_AUTH_HEADERS, (customAuthHeaders != null && !customAuthHeaders.isEmpty()) ? new HashMap<>(customAuthHeaders) : null);
	}

	@Override
	public Map<String, String> getCustomAuthHeaders() {
		// Returns the stored copy itself, or null when none was set; editing it changes this
		// instance.
		return getValue(CUSTOM_AUTH_HEADERS);
	}

	@Override
	protected IStatus doValidate() {
		// The username is checked before the password, so only the first missing one is reported.
		// Empty strings count as missing because setValue never stores them.
		return
			(getUsername() == null) ? OEPEUtil.createErrorStatus(Messages.missingUsername) :
			(getPassword() == null) ? OEPEUtil.createErrorStatus(Messages.missingPassword) : Status.OK_STATUS;
	}

}
