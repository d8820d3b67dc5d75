/*
 * Supplies localized text for the REST client: the static block loads the resource bundle named
 * after this class and assigns each public static String field its value, which callers then
 * format with NLS.bind.
 */
package oracle.eclipse.tools.util.rest.client;

import org.eclipse.osgi.util.NLS;

class Messages extends NLS {

	// Messages
	public static String sendingRequest;
	public static String emptyAddress;

	// Content Types
	public static String jsonContent;
	public static String xmlContent;
	public static String htmlContent;
	public static String imageContent;
	
	// Authentication
	public static String performingOAuth2Authentication;
	public static String noOAuthAuthorizationURI;
	public static String errorflowrequestaccessToken;
	public static String errorflowrequestaccessTokenMissing;
	public static String errorflowrequestaccessTokenUnknownType;

	// Errors
	public static String connectionNotFound;
	public static String ContentTypeHandlerFactory_error_mediaTypeNotSupported;
	
	static {
		// Runs once when the class loads, so every field is filled before its first use.
		NLS.initializeMessages(Messages.class.getName(), Messages.class);
	}
}
