package oracle.eclipse.tools.util.rest.client.security;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import oracle.eclipse.tools.rest.runtime.util.StringUtil;

/**
 * The base class for OAuth2
 * @param <T> the class type
 */
public abstract class OAuth2<T extends OAuth2<T>> extends BaseAuthenticationInformation<T> {

	/**
	 * The constant used as {@link #setValue(String, Object)} to indicate if
	 * the authorization should be cached.
	 */
	private static final String CACHE_AUTHORIZATION = BaseAuthenticationInformation.class.getSimpleName() + "::cacheAuthorization"; //$NON-NLS-1$

	/**
	 * The constant used as {@link #setValue(String, Object)} to retrieve the
	 * authorization token to use on requests.
	 */
	private static final String AUTHORIZATION = BaseAuthenticationInformation.class.getSimpleName() + "::authorization"; //$NON-NLS-1$

	/**
	 * The constant used as {@link #setValue(String, Object)} to retrieve the
	 * OAuth-registered client app ID.
	 */
	private static final String CLIENT_ID = OAuth2.class.getSimpleName() + "::clientId"; //$NON-NLS-1$

	/**
	 * The constant used as {@link #setValue(String, Object)} to retrieve the
	 * OAuth-registered client secret for the client app.
	 */
	private static final String CLIENT_SECRET = OAuth2.class.getSimpleName() + "::clientSecret"; //$NON-NLS-1$

	/**
	 * The constant used as {@link #setValue(String, Object)} to retrieve the
	 * server URL used to obtain the access token.
	 */
	private static final String ACCESS_TOKEN_URI = OAuth2.class.getSimpleName() + "::accessTokenURI"; //$NON-NLS-1$

	/**
	 * The constant used as {@link #setValue(String, Object)} to retrieve the
	 * OAuth server URL for requesting logout.
	 */
	private static final String LOGOUT_URI = OAuth2.class.getSimpleName() + "::logoutURI"; //$NON-NLS-1$

	/**
	 * The constant used as {@link #setValue(String, Object)} to retrieve the
	 * OAuth scope applied to the access token.
	 */
	private static final String SCOPES = OAuth2.class.getSimpleName() + "::scopes"; //$NON-NLS-1$

	/**
	 * The constant used as {@link #setValue(String, Object)} to retrieve the
	 * HTTP Header name to pass the tenant name.
	 */
	private static final String MULTI_TENANT_HEADER_NAME = OAuth2.class.getSimpleName() + "::multiTenantHeaderName"; //$NON-NLS-1$

	/**
	 * The constant used as {@link #setValue(String, Object)} to retrieve
	 * the name of the tenant.
	 */
	private static final String TENANT = OAuth2.class.getSimpleName() + "::tenant"; //$NON-NLS-1$

	/**
	 * The constant used as {@link #setValue(String, Object)} to retrieve
	 * if an HTTP Basic authorization header containing the client ID and
	 * client secret should be used
	 */
	private static final String INCLUDE_BASIC_AUTHORIZATION = OAuth2.class.getSimpleName() + "::includeBasicAuthorization"; //$NON-NLS-1$

	/**
	 * The constant used as {@link #setValue(String, Object)} to retrieve the
	 * custom HTTP Headers that should be added on the requests.
	 */
	private static final String CUSTOM_AUTH_HEADERS = "customAuthHeaders"; //$NON-NLS-1$


	/**
	 * Default Constructor
	 */
	protected OAuth2() {
	}

	/**
	 * Copy Constructor
	 * @param other the reference instance
	 */
	protected OAuth2(OAuth2<T> other) {
		super(other);
	}

	/**
	 * @return the OAuth grant type
	 */
	public abstract String getGrantType();

	/**
	 * Sets the value to be associated with the key parameter
	 * @param key the key parameter
	 * @param value the key value
	 * @param clearAuthorization if the method should clear the authorization if the
	 *     new value is not equal to the old one
	 * @return this instance
	 */
	protected final T setValue(String key, Object value, boolean clearAuthorization) {
		// The old value must be read before super.setValue replaces it.
		Object currentValue = getValue(key);
		super.setValue(key, value);
		// The comparison uses the argument, not what ends up stored. Setting "" when nothing is
		// stored still clears the authorization, while setting the same value again does not.
		// deepEquals compares arrays by content.
		if( clearAuthorization && !Objects.deepEquals(value, currentValue) ) {
			setAuthorization(null);
		}
		@SuppressWarnings("unchecked") T t = (T)this;
		return t;
	}

	/**
	 * Sets the OAuth-registered client app ID.
	 * @param clientId the client ID to use
	 * @return this instance
	 */
	public final T setClientId(String clientId) {
		// Changing the client ID drops any stored authorization, as do the other setters that pass
		// true.
		return setValue(CLIENT_ID, clientId, true);
	}

	/**
	 * @return the OAuth-registered client app ID.
	 */
	public final String getClientId() {
		return getValue(CLIENT_ID);
	}

	/**
	 * Sets the OAuth-registered client secret for the client app.
	 * @param clientSecret the client secret to use
	 * @return this instance
	 */
	public final T setClientSecret(String clientSecret) {
		return setValue(CLIENT_SECRET, clientSecret, true);
	}

	/**
	 * @return the OAuth-registered client secret for the client app.
	 */
	public final String getClientSecret() {
		return getValue(CLIENT_SECRET);
	}

	/**
	 * Sets the server URL used to obtain the access token.
	 * @param accessTokenURI the access token URI to use
	 * @return this instance
	 */
	public final T setAccessTokenURI(String accessTokenURI) {
		return setValue(ACCESS_TOKEN_URI, accessTokenURI, true);
	}

	/**
	 * @return the server URL used to obtain the access token.
	 */
	public final String getAccessTokenURI() {
		return getValue(ACCESS_TOKEN_URI);
	}

	/**
	 * Sets the OAuth server URL for requesting logout.
	 * @param logoutURI the logout URI to use
	 * @return this instance
	 */
	public final T setLogoutURI(String logoutURI) {
		return setValue(LOGOUT_URI, logoutURI, true);
	}

	/**
	 * @return the OAuth server URL for requesting logout.
	 */
	public final String getLogoutURI() {
		return getValue(LOGOUT_URI);
	}

	/**
	 * Set the HTTP Header name to pass the tenant name.
	 * @return this instance
	 */
	public final T setMultiTenantHeaderName(String multiTenantHeaderName) {
		return setValue(MULTI_TENANT_HEADER_NAME, multiTenantHeaderName, true);
	}

	/**
	 * @return the HTTP Header name to pass the tenant name.
	 */
	public final String getMultiTenantHeaderName() {
		return getValue(MULTI_TENANT_HEADER_NAME);
	}

	/**
	 * Set the name of the tenant.
	 * @return this instance
	 */
	public final T setTenant(String tenant) {
		return setValue(TENANT, tenant, true);
	}

	/**
	 * @return the name of the tenant.
	 */
	public final String getTenant() {
		return getValue(TENANT);
	}

	/**
	 * Set if an HTTP Basic authorization header containing the client ID
	 * and client secret should be used.
	 * @return this instance
	 */
	public final T setIncludeBasicAuthorization(boolean includeBasicAuthorization) {
		return setValue(INCLUDE_BASIC_AUTHORIZATION, includeBasicAuthorization, true);
	}

	/**
	 * @return if an HTTP Basic authorization header containing the client ID
	 *     and client secret should be used.
	 */
	public final boolean isIncludeBasicAuthorization() {
		return getBooleanValue(INCLUDE_BASIC_AUTHORIZATION);
	}

	/**
	 * @return if the authorization should be cached
	 */
	public final boolean isCacheAuthorization() {
		return getBooleanValue(CACHE_AUTHORIZATION);
	}

	/**
	 * Sets if the authorization should be cached.
	 * 
	 * @param cacheAuthorization if the authorization should be cached
	 * @return this instance
	 */
	public final T setCacheAuthorization(boolean cacheAuthorization) {
		// This passes false, so toggling caching keeps the current authorization.
		return setValue(CACHE_AUTHORIZATION, cacheAuthorization, false);
	}

	/**
	 * Sets the authorization to use for on requests.
	 * @param authorization the authorization to use
	 */
	public final T setAuthorization(Object authorization) {
		// This passes false so that storing or clearing the authorization never re-enters the
		// clearing step.
		return setValue(AUTHORIZATION, authorization, false);
	}

	/**
	 * @return the authorization to use for on requests.
	 */
	public final Object getAuthorization() {
		return getValue(AUTHORIZATION);
	}

	/**
	 * Gets the custom HTTP Headers that should be added on the requests.
	 * @return the custom HTTP Headers;
	 */
	@Override
	public final Map<String, String> getCustomAuthHeaders() {
		return getValue(CUSTOM_AUTH_HEADERS);
	}

	/**
	 * Sets the custom HTTP Headers that should be added on the requests.
	 * @param customAuthHeaders the headers to use
	 */
	@Override
	public final T setCustomAuthHeaders(Map<String, String> customAuthHeaders) {
		// Uses the two-argument setValue, so the given map is stored as is and the authorization
		// is kept. An empty map is stored, unlike null.
		return setValue(CUSTOM_AUTH_HEADERS, customAuthHeaders);
	}

	@Override
	protected boolean shouldValidate() {
		// Validation is skipped while an authorization is held, so an instance with a token
		// validates even when its settings are incomplete.
		return (getAuthorization() != null) ? false : true;
	}

	/**
	 * @return the scopes as a {@link List}
	 */
	@SuppressWarnings("unchecked")
	public final List<String> getScopes() {
		List<String> scopes = (List<String>)getValue(SCOPES);
		if( scopes == null ) {
			scopes = new LinkedList<>();
			// Storing the new empty list changes no scope, so it keeps the authorization. Edits
			// made through the returned list never clear it either.
			setValue(SCOPES, scopes, false);
		}
		return scopes;
	}

	/**
	 * Sets the scopes to use
	 * @param scopesString the scopes string to parse
	 * @return this instance
	 */
	@SuppressWarnings("unchecked")
	public final T setScopes(String scopesString) {
		if( StringUtil.isNotEmpty(scopesString) ) {
			// Reuses the stored list, so clearing and adding in place does not clear the
			// authorization unless it held no scopes yet.
			if( getScopes().isEmpty() ) {
				setAuthorization(null);
			}
			getScopes().clear();
			// Commas take precedence, and spaces are tried only when there is no comma. For
			// example, "read, write" and "read write" both give [read, write], while "a,b c" gives
			// [a, b c].
			String[] array = scopesString.split(","); //$NON-NLS-1$
			if( array.length == 1 ) {
				array = scopesString.split(" "); //$NON-NLS-1$
			}
			for( int i=0; i<array.length; i++ ) {
				getScopes().add(array[i].trim());
			}
		} else {
			if( getValue(SCOPES) != null ) {
				getScopes().clear();
				// Removing the now-empty list differs from its old value, so this clears the
				// authorization.
				setValue(SCOPES, null, true);
			}
		}
		return (T)this;
	}

	/**
	 * @return the scopes as a {@link String} or {@code null}.
	 *     The string concatenates all the list scopes separated by spaces.
	 */
	public final String getScopeString() {
		List<String> scopes = getScopes();
		// For example, [read, write] gives "read write", and an empty list gives null.
		return scopes.isEmpty() ? null : scopes.stream().collect(Collectors.joining(" ")); //$NON-NLS-1$
	}

}
