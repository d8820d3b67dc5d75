package oracle.eclipse.tools.util.rest.client.security;

import java.util.Map;

import org.eclipse.core.runtime.IStatus;

/**
 * The class instance can be used to invoke REST Services
 */
public interface AuthenticationInformation {
	/**
	 * Connection with a way to register custom HTTP Headers
	 * @param <T> the instance type
	 */
	public interface ICustomHeaderConnection<T> {
		/**
		 * The key under which the {@link Map}&lt;{@link String}: header-name, {@link String}: header-value&gt;
		 * of custom HTTP Headers is stored.
		 */
		public static final String CUSTOM_AUTH_HEADERS = "customAuthHeaders"; //$NON-NLS-1$

		/**
		 * Gets the custom HTTP Headers that should be added on the requests.
		 * @return the custom HTTP Headers;
		 */
		public Map<String, String> getCustomAuthHeaders();

		/**
		 * Sets the custom HTTP Headers that should be added on the requests.
		 * @param customAuthHeaders the headers to use
		 * @return this instance
		 */
		public T setCustomAuthHeaders(Map<String, String> customAuthHeaders);
	}


	/**
	 * Dispose the internal values
	 */
	public void dispose();

	/**
	 * @return the class name
	 */
	public String getName();

	/**
	 * Associates a holder for Data into this class.
	 * 
	 * @param key the key to use
	 * @param data the data to set
	 * @return this instance
	 */
	public AuthenticationInformation setData(String key, Object data);

	/**
	 * Gets a holder for Data from this class.
	 * 
	 * @param key the key to use
	 * @return the Data
	 */
	public Object getData(String key);

	/**
	 * Validates the instance
	 * @return the validation result status
	 */
	public IStatus validate();
	
	/**
	 * @return a copy of this instance
	 */
	public default AuthenticationInformation copy() {
		// Each branch calls the concrete copy constructor, which duplicates List, Set and Map
		// attribute values one level deep. Data set through setData is not carried over. A new
		// implementation needs its own branch before the final one, which casts everything else to
		// OAuth2ClientCredentials.
		return (this instanceof HTTPAuthentication) ? new HTTPAuthentication((HTTPAuthentication)this) :
			   (this instanceof OAuth2Code) ? new OAuth2Code((OAuth2Code)this) :
			   (this instanceof OAuth2Password) ? new OAuth2Password((OAuth2Password)this) :
			   new OAuth2ClientCredentials((OAuth2ClientCredentials)this);
	}
}
