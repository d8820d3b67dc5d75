package oracle.eclipse.tools.util.rest.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.annotation.Priority;
import javax.json.Json;
import javax.json.JsonObject;
import javax.json.JsonReader;
import javax.ws.rs.Priorities;
import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.AsyncInvoker;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Feature;
import javax.ws.rs.core.FeatureContext;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Variant;

import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.impl.rest.runtime.client.BasicResponseObject;
import oracle.eclipse.tools.rest.api.HTTPMethod;
import oracle.eclipse.tools.rest.runtime.address.AddressUtil;
import oracle.eclipse.tools.rest.runtime.client.ResponseObject;
import oracle.eclipse.tools.rest.runtime.util.StringUtil;
import oracle.eclipse.tools.util.ProgressMonitorUtil;
import oracle.eclipse.tools.util.rest.client.security.AuthenticationInformation;
import oracle.eclipse.tools.util.rest.client.security.HTTPAuthentication;
import oracle.eclipse.tools.util.rest.client.security.OAuth2ClientCredentials;
import oracle.eclipse.tools.util.rest.client.security.OAuth2Code;
import oracle.eclipse.tools.util.rest.client.security.OAuth2Password;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.osgi.util.NLS;
import org.glassfish.jersey.client.ClientConfig;
import org.glassfish.jersey.client.ClientProperties;
import org.glassfish.jersey.client.authentication.HttpAuthenticationFeature;
import org.glassfish.jersey.client.oauth2.ClientIdentifier;
import org.glassfish.jersey.client.oauth2.OAuth2ClientSupport;
import org.glassfish.jersey.client.oauth2.OAuth2CodeGrantFlow;
import org.glassfish.jersey.uri.UriComponent;

/**
 * Utility class for sending HTTP request using the Jersey client.
 *
 */
final class JerseyClient {
	
	/**
	 * Private constructor. Must not be initialized.
	 */
	private JerseyClient() {
		super();
	}

	/**
	 * Internal JAX-RS feature, which allows more fine grained operations on a request.
	 */
	private static class AuthenticationFeature implements Feature {

		/**
		 * The filter is created only by getFilter(), so callers must add headers through
		 * getFilter() before this feature is configured. Otherwise configure() registers nothing.
		 */
		private AuthenticationFilter filter;
		
		public AuthenticationFilter getFilter() {
			if(filter == null) {
				filter = new AuthenticationFilter();
			}
			return filter;
		}

		@Override
		public boolean configure(final FeatureContext context) {
			// Returning false tells JAX-RS the feature is not enabled when no filter was ever
			// requested.
			if(filter != null) {
				context.register(filter);
				return true;
			}
			return false;
		}

	}

	/**
	 * Internal filter, which allows more fine grained operations on a request.
	 */
	@Priority(Priorities.AUTHENTICATION)
	private static class AuthenticationFilter implements ClientRequestFilter {
		
		/**
		 * These headers are copied onto every request at send time. putAll replaces any value the
		 * request already had under the same header name.
		 */
		private MultivaluedMap<String,Object> headers;
		
		public MultivaluedMap<String,Object> getHeaders() {
			if(headers == null) {
				headers = new MultivaluedHashMap<>();
			}
			return headers;
		}

		@Override
		public void filter(final ClientRequestContext request) throws IOException {
			if(headers != null) {
				request.getHeaders().putAll(headers);
			}
		}
	}

	/**
	 * Performs the specified request.
	 * 
	 * @param uri	the target URI
	 * @param method	the HTTP method
	 * @param headers	the optional request headers
	 * @param body	the optional request body
	 * @param authentication	authentication information, may be {@code null} if not needed.
	 * @param monitor	the progress monitor
	 * @return	the response object
	 * @throws Exception	in case of an invocation error
	 */
	public static ResponseObject sendRequest(final URI uri, final HTTPMethod method, final Iterable<? extends NameValuePair> headers, final String body, final AuthenticationInformation authentication, final IProgressMonitor monitor) throws Exception {		
		// Ten units in total: one for creating the client and nine for the request itself.
		ProgressMonitorUtil.beginTask(monitor, 10);
		
		// Create the client
		final ClientConfig clientConfig = new ClientConfig().property(ClientProperties.FOLLOW_REDIRECTS, false);
		final Client client = ClientBuilder.newClient(clientConfig);
		ProgressMonitorUtil.worked(monitor, 1);
		final ResponseObject responseObject;
		// The client is closed even when the request fails. The response object is complete before
		// this point because its entity has already been buffered and read.
		try {
			responseObject = sendRequest(client, uri, method, headers, body, authentication, ProgressMonitorUtil.submon(monitor, 9));
		} finally {
			client.close();
		}
		ProgressMonitorUtil.done(monitor);
		return responseObject;
	}

	/**
	 * Performs the specified request.
	 * 
	 * @param client	the JAX-RS client
	 * @param uri	the target URI
	 * @param method	the HTTP method
	 * @param headers	the optional request headers
	 * @param body	the optional request body
	 * @param authentication	authentication information, may be {@code null} if not needed.
	 * @param monitor	the progress monitor
	 * @return	the response object
	 * @throws Exception	in case of an invocation error
	 */
	private static ResponseObject sendRequest(final Client client, final URI uri, final HTTPMethod method, final Iterable<? extends NameValuePair> headers, final String body, final AuthenticationInformation authentication, final IProgressMonitor monitor) throws Exception {
		// The total is unknown because authentication may or may not perform network calls.
		ProgressMonitorUtil.beginTask(monitor, IProgressMonitor.UNKNOWN);
		
		// Include Authentication
		handleAuthentication(client, headers, authentication, ProgressMonitorUtil.submon(monitor, 1));
		
		// Build the request
		final WebTarget webTarget = client.target(uri);
		MediaType mediaType = null;
		String mediaEncoding = null;
		String mediaLanguage = null;
		final Invocation.Builder requestBuilder = webTarget.request();
		if(headers != null) {
			for(final NameValuePair nameValuePair : headers) {
				final String headerName = nameValuePair.getName();
				// Empty header names are dropped. With client credentials, an "Authorization"
				// header (exact spelling) is used for the token request instead, and the token
				// feature supplies the real one.
				if(StringUtil.isNotEmpty(headerName) && (!(authentication instanceof OAuth2ClientCredentials) || !"Authorization".equals(headerName))) {
					requestBuilder.header(headerName, nameValuePair.getValue_2());
					// Content headers are only used to build the entity Variant when there is a
					// body. For each, the first usable value wins.
					if(body != null) {
						if(mediaType == null && headerName.toLowerCase().equals("content-type")) {
							try {
								// An unparsable Content-Type is ignored and mediaType stays null,
								// so a later Content-Type header can still be tried.
								mediaType = MediaType.valueOf(nameValuePair.getValue_2());
								continue;
							} catch(final Exception e) {
								// Ignore exception
							}
						} else if(mediaEncoding == null && headerName.toLowerCase().equals("content-encoding")) {
							mediaEncoding = nameValuePair.getValue_2();
							continue;
						} else if(mediaLanguage == null && headerName.toLowerCase().equals("content-language")) {
							mediaLanguage = nameValuePair.getValue_2();
							continue;
						}
					}
				}
			}
		}
		ProgressMonitorUtil.worked(monitor, 1);
		
		// Send the request
		final Response response;
		// With a monitor, the request runs asynchronously so cancellation can be polled. If there
		// is a body but no usable Content-Type, the request is sent without an entity.
		if(monitor != null) {
			final AsyncInvoker asyncInvoker = requestBuilder.async();
			final Future<Response> responseFuture = mediaType == null ? asyncInvoker.method(method.getLiteral()) : asyncInvoker.method(method.getLiteral(), Entity.entity(body, new Variant(mediaType, mediaLanguage, mediaEncoding)));
			response = execute(responseFuture, monitor);
		} else {
			response = mediaType == null ? requestBuilder.method(method.getLiteral()) : requestBuilder.method(method.getLiteral(), Entity.entity(body, new Variant(mediaType, mediaLanguage, mediaEncoding)));
		}
		ProgressMonitorUtil.worked(monitor, 6);
		
		// The entity is read before the response is closed, because closing discards an unread
		// stream.
		final ResponseObject responseObject = createResponseObject(uri, method, response);
		response.close();
		
		ProgressMonitorUtil.done(monitor);
		return responseObject;
	}
	
	/**
	 * Handles authentication.
	 * 
	 * @param client	the client to be used to perform the requests and register features
	 * @param requestHeaders	optional headers set for the request
	 * @param authentication	the authentication information
	 * @param	monitor	the progress monitor to be used, may be {@code null}
	 * @throws Exception
	 */
	private static void handleAuthentication(final Client client, final Iterable<? extends NameValuePair> requestHeaders, final AuthenticationInformation authentication, final IProgressMonitor monitor) throws Exception {
		// Depending on the authentication type, register a feature
		if(authentication != null) {
			final Feature feature;
			if(authentication instanceof HTTPAuthentication) {
				feature = authenticate((HTTPAuthentication)authentication, monitor);
			} else if(authentication instanceof OAuth2Code) {
				feature = authenticate((OAuth2Code)authentication, monitor);
			} else if(authentication instanceof OAuth2Password) {
				feature = authenticate((OAuth2Password)authentication, monitor);
			} else if(authentication instanceof OAuth2ClientCredentials) {
				feature = authenticate(requestHeaders, (OAuth2ClientCredentials)authentication, monitor);
			} else {
				// Any other AuthenticationInformation subtype is rejected rather than silently
				// sending the request unauthenticated.
				throw new IllegalArgumentException(new StringBuilder().append("Unsupported authentication type: ").append(authentication).toString());
			}
			if(feature != null) {
				client.register(feature);
			}
		}
	}

	/**
	 * Performs HTTP authentication.

	 * @param information	the HTTP authentication information
	 * @param monitor	the optional progress monitor
	 * @return	a {@linkplain Feature} which includes HTTP authentication headers
	 * @throws Exception
	 */
	private static Feature authenticate(final HTTPAuthentication information, final IProgressMonitor monitor) throws Exception {
		// Credentials are read when the client configures the feature, not when this method runs.
		return new Feature() {
			
			@Override
			public boolean configure(FeatureContext context) {
				HttpAuthenticationFeature httpAuthFeature = null;
				// Basic sends credentials on the first request. The universal variant answers the
				// server's Basic or Digest challenge instead.
				if(information.isIncludeBasicAuthHeader()) {
					httpAuthFeature=	HttpAuthenticationFeature.basic(information.getUsername(), information.getPassword());
				}
				else {
					httpAuthFeature=	HttpAuthenticationFeature.universal(information.getUsername(), information.getPassword());
				}

				// The return value reflects only the HTTP authentication feature, not the custom
				// header feature.
				boolean ret = (httpAuthFeature != null)?httpAuthFeature.configure(context):false;
				
				if(information.getCustomAuthHeaders() != null) {
					final AuthenticationFeature customFeature = new AuthenticationFeature();
					// getFilter() is called before configure(), so the filter exists and is
					// registered. Custom headers replace same-named headers at send time.
					information.getCustomAuthHeaders().forEach( (k,v) -> customFeature.getFilter().getHeaders().add(k,v));
					customFeature.configure(context);
				}

				return ret;
			}
		};
	}

	/**
	 * Performs OAuth2 authentication using the code grant flow.
	 * 
	 * @param information	the OAuth2 code grant flow
	 * @param monitor	the progress monitor
	 * @return a {@linkplain Feature} authenticating the accesses
	 * @throws Exception
	 */
	private static Feature authenticate(final OAuth2Code information, final IProgressMonitor monitor) throws Exception {
		// A feature cached by an earlier call is reused, which skips the whole flow. It is stored
		// only when caching is enabled.
		if(information.getAuthorization() instanceof Feature) {
			return (Feature)information.getAuthorization();
		}

		// Perform the code grant flow
		final Client authenticationClient = ClientBuilder.newClient();
		// Out-of-band redirect URI, used when no redirection URI is configured.
		final String redirectURI = information.getRedirectionURI() != null ? information.getRedirectionURI() : "urn:ietf:wg:oauth:2.0:oob";
		final ClientIdentifier clientIdentifier = new ClientIdentifier(information.getClientId(), information.getClientSecret());
		final OAuth2CodeGrantFlow.Builder<?> builder = OAuth2ClientSupport.authorizationCodeGrantFlowBuilder(clientIdentifier, information.getAuthorizationURI(), information.getAccessTokenURI()).client(authenticationClient).redirectUri(redirectURI);
		final String scopeString = information.getScopeString();
		if(StringUtil.isNotEmpty(scopeString)) {
			builder.scope(scopeString);
		}
		final OAuth2CodeGrantFlow flow = builder.build();
		// start() yields the URI the user must visit. Without it the flow cannot continue.
		final String loginURI = flow.start();
		if(loginURI == null) {
			throw new IllegalStateException(Messages.noOAuthAuthorizationURI);
		}
				
		// Determine the result URI, which is the redirect URI to the webapp with the auth code and the state
		final String redirectionURI = information.getLoginHandler().login(loginURI, redirectURI);
		// Element 1 of the parsed address is treated as the query string. With decode set to
		// false, its values are passed on without percent-decoding.
		final String[] parsedRedirection = AddressUtil.parsePath(redirectionURI);
		final MultivaluedMap<String,String> queryMap = UriComponent.decodeQuery(parsedRedirection[1], false);
		// Either value is null when the redirect lacks that parameter.
		final String authorizationCode = queryMap.getFirst("code");
		final String stateParameter = queryMap.getFirst("state");
		
		// Include the multi tenant header in the token request
		if(information.getMultiTenantHeaderName() != null && information.getTenant() != null) {
			// This is registered after start() but before finish(), so the tenant header is sent
			// with the token request made by finish().
			final AuthenticationFeature multiTenantHeaderProvider = new AuthenticationFeature();
			multiTenantHeaderProvider.getFilter().getHeaders().add(information.getMultiTenantHeaderName(), information.getTenant());
			authenticationClient.register(multiTenantHeaderProvider);
		}
		ProgressMonitorUtil.beginTask(monitor, Messages.performingOAuth2Authentication, 1);
		// Running finish() through execute() makes the token exchange cancellable when a monitor
		// is given.
		execute(() -> flow.finish(authorizationCode, stateParameter), ProgressMonitorUtil.submon(monitor, 1));
		ProgressMonitorUtil.done(monitor);
		final Feature feature = flow.getOAuth2Feature();
		if(information.isCacheAuthorization()) {
			// Cache authorization data
			information.setAuthorization(feature);
		}
		return feature;
	}
	
	/**
	 * Performs OAuth2 authentication using the resource owner password credentials grant flow.
	 * 
	 * @param information	the OAuth2 resource password credentials grant flow
	 * @param monitor	the optional progress monitor
	 * @return a {@linkplain Feature} authenticating the accesses
	 * @throws Exception
	 */
	private static Feature authenticate(final OAuth2Password information, final IProgressMonitor monitor) throws Exception {
		// A cached feature short-circuits the token request.
		if(information.getAuthorization() instanceof Feature) {
			return (Feature)information.getAuthorization();
		}

		// Create the authentication client
		final Client client = ClientBuilder.newClient();
		final AuthenticationFeature authenticationFeature = new AuthenticationFeature();
		client.register(authenticationFeature);
		final MultivaluedMap<String, Object> headers = authenticationFeature.getFilter().getHeaders();
		
		// Include basic authentication when requested
		if(information.isIncludeBasicAuthorization()) {
			includeBasicAuthentication(headers, information.getClientId(), information.getClientSecret());
		}
		if(information.getMultiTenantHeaderName() != null && information.getTenant() != null) {
			headers.add(information.getMultiTenantHeaderName(), information.getTenant());
		}
		if(information.getCustomAuthHeaders() != null) {
			information.getCustomAuthHeaders().forEach((k,v) -> headers.add(k, v));
		}

		// Request authentication
		final String grantType = "resourceOwner".equals(information.getGrantType()) ? "password" :  information.getGrantType();
		final Form form = new Form().param("grant_type", grantType).param("username", information.getUsername()).param("password", information.getPassword());
		final String scope = information.getScopeString();
		if(StringUtil.isNotEmpty(scope)) {
			form.param("scope", scope);
		}
		final Entity<?> entity = Entity.form(form);
		
		final WebTarget target = client.target(information.getAccessTokenURI());
		final Invocation.Builder requestBuilder = target.request();
		final Response response;
		if(monitor != null) {
			ProgressMonitorUtil.beginTask(monitor, Messages.performingOAuth2Authentication, 1);
			final Future<Response> responseFuture = requestBuilder.async().post(entity);
			response = execute(responseFuture, monitor);
			ProgressMonitorUtil.done(monitor);
		} else {
			response = requestBuilder.post(entity);
		}
		// Only exactly 200 is accepted; any other status, including other 2xx codes, fails.
		if(response.getStatus() != Response.Status.OK.getStatusCode()) {
			throw new ProcessingException(NLS.bind(Messages.errorflowrequestaccessToken, Integer.valueOf(response.getStatus())));
		}
		
		final JsonObject jsonObject;
		// A non-JSON response is reported the same way as a missing access token.
		if(response.getMediaType() != null && response.getMediaType().isCompatible(MediaType.APPLICATION_JSON_TYPE)) {
			JsonObject obj = null;
			try {
				String str = response.readEntity(String.class);
				try (final JsonReader reader = Json.createReader(new StringReader(str))) {
					obj = reader.readObject();
				}
			} catch(final Exception e) {
				obj = null;
			}
			jsonObject = obj;
		} else {
			throw new ProcessingException(NLS.bind(Messages.errorflowrequestaccessTokenMissing, "access_token"));
		}
		
		if(jsonObject == null) {
			// If we do not have a JSON object indicates an error in the request
			throw new ProcessingException(NLS.bind(Messages.errorflowrequestaccessTokenMissing, "access_token"));
		}
		
		final String accessToken = jsonObject.getString("access_token", null);
		if(accessToken == null) {
			throw new ProcessingException(NLS.bind(Messages.errorflowrequestaccessTokenMissing, "access_token"));
		}
		
		final String tokenType = jsonObject.getString("token_type", null);
		if(tokenType == null) {
			throw new ProcessingException(NLS.bind(Messages.errorflowrequestaccessTokenMissing, "token_type"));
		} else if(!"bearer".equalsIgnoreCase(tokenType)) {
			throw new ProcessingException(NLS.bind(Messages.errorflowrequestaccessTokenUnknownType, tokenType));
		}

		final AuthenticationFeature feature = new AuthenticationFeature();
		// The server's spelling of the type is kept; for example, "Bearer" and "abc" give "Bearer
		// abc".
		feature.getFilter().getHeaders().add(HttpHeaders.AUTHORIZATION, new StringBuilder().append(tokenType).append(' ').append(accessToken).toString());
		if(information.isCacheAuthorization()) {
			// Cache access token data
			information.setAuthorization(feature);
		}
		return feature;
	}
	

	/**
	 * Performs OAuth2 authentication using the client credentials grant flow.
	 * 
	 * @param headers	optional headers set for the request
	 * @param information	the OAuth2 client credentials grant flow
	 * @param monitor	the optional progress monitor
	 * @return a {@linkplain Feature} authenticating the accesses
	 * @throws Exception
	 */
	private static Feature authenticate(final Iterable<? extends NameValuePair> headers, final OAuth2ClientCredentials information, final IProgressMonitor monitor) throws Exception {
		// A cached feature short-circuits the token request.
		if(information.getAuthorization() instanceof Feature) {
			return (Feature)information.getAuthorization();
		}
		
		// Create the authentication client
		final Client client = ClientBuilder.newClient();
		final AuthenticationFeature authenticationFeature = new AuthenticationFeature();
		client.register(authenticationFeature);
		final MultivaluedMap<String, Object> authenticationHeaders = authenticationFeature.getFilter().getHeaders();
		
		// Include basic authentication unless an authorization header was already included
		String basicAuthHeader = null;
		// Authorization headers given for the main request go to the token endpoint instead. If
		// several are present, all are added, and any one of them suppresses the default Basic
		// header.
		if(headers != null) {
			for(final NameValuePair nameValuePair : headers) {
				final String headerName = nameValuePair.getName();
				if(StringUtil.isNotEmpty(headerName)  && "Authorization".equals(headerName)) {
					try {
						authenticationHeaders.add(HttpHeaders.AUTHORIZATION, basicAuthHeader = nameValuePair.getValue_2());
					} catch(final Exception e) {
						// Ignore exception
					}
				}
			}
		}
		if(information.getCustomAuthHeaders() != null) {
			information.getCustomAuthHeaders().forEach((k,v) -> authenticationHeaders.add(k, v));
		}
		// Example: client id "id" and secret "pw" give "id:pw", which becomes "Basic aWQ6cHc=".
		if(basicAuthHeader == null) {
			// Append the basic authentication header
			final String credentials = new StringBuilder().append(information.getClientId()).append(":").append(information.getClientSecret()).toString();
			byte[] base64data = Base64.getEncoder().encode(credentials.getBytes());
			basicAuthHeader = new StringBuilder().append("Basic ").append(new String(base64data)).toString();
			authenticationHeaders.add(HttpHeaders.AUTHORIZATION, basicAuthHeader);
		}
		if(information.getMultiTenantHeaderName() != null && information.getTenant() != null) {
			authenticationHeaders.add(information.getMultiTenantHeaderName(), information.getTenant());
		}

		// Request authentication
		final Form form = new Form().param("grant_type", information.getGrantType());
		final String scope = information.getScopeString();
		if(StringUtil.isNotEmpty(scope)) {
			form.param("scope", scope);
		}
		final WebTarget target = client.target(information.getAccessTokenURI());
		final Invocation.Builder requestBuilder = target.request();
		final Response response;
		if(monitor != null) {
			ProgressMonitorUtil.beginTask(monitor, Messages.performingOAuth2Authentication, 1);
			// The form is sent explicitly as application/x-www-form-urlencoded.
			final Future<Response> responseFuture = requestBuilder.async().post(Entity.entity(form, MediaType.APPLICATION_FORM_URLENCODED_TYPE));
			response = execute(responseFuture, monitor);
			ProgressMonitorUtil.done(monitor);
		} else {
			response = requestBuilder.post(Entity.entity(form, MediaType.APPLICATION_FORM_URLENCODED_TYPE));
		}
		if(response.getStatus() != Response.Status.OK.getStatusCode()) {
			throw new ProcessingException(NLS.bind(Messages.errorflowrequestaccessToken, Integer.valueOf(response.getStatus())));
		}
		
		final JsonObject jsonObject;
		if(response.getMediaType() != null && response.getMediaType().isCompatible(MediaType.APPLICATION_JSON_TYPE)) {
			JsonObject obj = null;
			try {
				String str = response.readEntity(String.class);
				try (final JsonReader reader = Json.createReader(new StringReader(str))) {
					obj = reader.readObject();
				}
			} catch(final Exception e) {
				obj = null;
			}
			jsonObject = obj;
		} else {
			throw new ProcessingException(NLS.bind(Messages.errorflowrequestaccessTokenMissing, "access_token"));
		}
		
		if(jsonObject == null) {
			// If we do not have a JSON object indicates an error in the request
			throw new ProcessingException(NLS.bind(Messages.errorflowrequestaccessTokenMissing, "access_token"));
		}
		final String accessToken = jsonObject.getString("access_token", null);
		if(accessToken == null) {
			throw new ProcessingException(NLS.bind(Messages.errorflowrequestaccessTokenMissing, "access_token"));
		}

		final String tokenType = jsonObject.getString("token_type", null);
		if(tokenType == null) {
			throw new ProcessingException(NLS.bind(Messages.errorflowrequestaccessTokenMissing, "token_type"));
		} else if(!"bearer".equalsIgnoreCase(tokenType)) {
			throw new ProcessingException(NLS.bind(Messages.errorflowrequestaccessTokenUnknownType, tokenType));
		}

		final AuthenticationFeature feature = new AuthenticationFeature();
		// Same header format as the password flow: token type, one space, then the token.
		feature.getFilter().getHeaders().add(HttpHeaders.AUTHORIZATION, new StringBuilder().append(tokenType).append(' ').append(accessToken).toString());
		if(information.isCacheAuthorization()) {
			// Cache access token data
			information.setAuthorization(feature);
		}
		return feature;
	}
	
	/**
	 * Appends Basic Authentication header values.
	 * 
	 * @param headers	the headers to modify
	 * @param clientId	the username
	 * @param clientSecret	the password
	 */
	private static void includeBasicAuthentication(final MultivaluedMap<String, Object> headers, final String clientId, final String clientSecret) {
		final Charset charset = StandardCharsets.UTF_8;
		byte[] bytes = new StringBuilder(clientId).append(':').append(clientSecret).toString().getBytes(charset);
		final String basicAuthenticationHeaderValue = new StringBuilder().append("Basic ").append(new String(Base64.getEncoder().encode(bytes), charset)).toString();
		headers.add(HttpHeaders.AUTHORIZATION, basicAuthenticationHeaderValue);
	}

	/**
	 * Executes the callable either in the current thread, if the passed {@code monitor} is {@code null}, or asynchronously while periodically 
	 * checking if the operation is canceled.
	 * 
	 * @param callable	the callable to execute
	 * @param monitor	the progress monitor to cancel the execution
	 * @return the result of the execution
	 * @throws Exception an exception if any
	 */
	private static <T> T execute(final Callable<T> callable, final IProgressMonitor monitor) throws Exception {
		if(monitor != null) {
			// Each call creates its own single-thread pool, so the callable never runs on the
			// caller's thread. The pool is shut down at once: its thread ends after the callable.
			final ExecutorService executor = Executors.newFixedThreadPool(1);
			final Future<T> future = executor.submit(callable);
			executor.shutdown();
			return execute(future, monitor);
		}
		return callable.call();
	}
	
	/**
	 * Executes the future until the future returns, or the operation gets canceled.
	 * 
	 * @param future	the future to execute
	 * @param monitor	the progress monitor
	 * @return the result of the execution
	 * @throws Exception an exception if any
	 */
	private static <T> T execute(final Future<T> future, final IProgressMonitor monitor) throws Exception {
		// This overload requires a monitor; the null case is handled by the callable overload.
		assert monitor != null;
		// The loop polls until the future completes or checkIfCanceled() throws. On cancellation,
		// the future is cancelled with interruption and the InterruptedException is rethrown.
		for(;;) {
			if(future.isDone()) {
				break;
			}
			if(future.isCancelled()) {
				monitor.setCanceled(true);
			} 
			// Cancelling with interruption lets a blocked request thread stop. Failures while
			// cancelling are ignored so the loop can still exit through checkIfCanceled().
			if(monitor.isCanceled()) {
				// The operation should be canceled, cancel the operation
				try {
					future.cancel(true);
				} catch(final Throwable e) {
					// Ignore exception
				}
			}
			try {
				ProgressMonitorUtil.checkIfCanceled(monitor);
			} catch(final InterruptedException e) {
				try {
					future.cancel(true);
				} catch(final Throwable th) {
					// Ignore
				}
				throw e;
			}
		}
		// A failure inside the task surfaces here as an ExecutionException.
		return future.get();
	}

	/**
	 * Return an object representation of the HTTP response.
	 * 
	 * @param requestURI	the request URI
	 * @param requestMethod	the HTTP method used for the request
	 * @param response the HTTP response object.
	 * @return the response object.
	 */
	private static ResponseObject createResponseObject(final URI requestURI, final HTTPMethod requestMethod, final Response response) {
		// A null response yields null instead of an empty response object.
		if(response != null) {
			final BasicResponseObject responseObject = new BasicResponseObject();
			responseObject.setRequestURI(Objects.requireNonNull(requestURI));
			responseObject.setRequestMethod(ClientUtil.toRuntimeHTTPMethod(requestMethod));
			final Response.StatusType statusInfo = response.getStatusInfo();
			// When the status info is present, its reason phrase is kept. Otherwise only the
			// numeric code is recorded.
			if(statusInfo != null) {
				responseObject.setStatusCode(statusInfo.getStatusCode());
				responseObject.setStatusReason(StringUtil.toNotEmptyString(statusInfo.getReasonPhrase()));
			} else {
				responseObject.setStatusCode(response.getStatus());
			}
			responseObject.getHeaders().putAll(response.getStringHeaders());
			final MediaType mediaType = response.getMediaType();
			if(mediaType != null) {
				// Example: "application/json;charset=UTF-8" is stored as
				// {"application/json;charset=UTF-8", "application", "json"}.
				responseObject.setMediaType(new String[] {mediaType.toString(), mediaType.getType(), mediaType.getSubtype()});
			}
			responseObject.setHasEntity(response.hasEntity());
			if(responseObject.hasEntity()) {
				Object entity = null;
				Object originalEntity = response.getEntity();
				// Only stream-backed entities are read here. Other entity objects are passed
				// through as the original entity with a null parsed entity.
				if(originalEntity instanceof InputStream) {
					// Buffering allows the entity to be read twice: as bytes first, then as text
					// if the byte read gives nothing.
					if(response.bufferEntity()) {
						if(useBinaryAsEntityType(mediaType)) {
							// First try to read the data as a byte array
							final byte[] data = response.readEntity(byte[].class);
							if(data != null && data.length > 0) {
								entity = data;
							}
						}
						if(entity == null) {
							entity = response.readEntity(String.class);
						}
					} else {
						// When buffering fails, the entity stays null and only the flag is set.
						responseObject.setBufferedEntity(true);
					}
				}
				responseObject.setEntity(entity, originalEntity);
			}
			responseObject.setLocation(response.getLocation());
			return responseObject;
		}
		return null;
	}

	/**
	 * Checks if reading the entity as a byte array is necessary.
	 * 
	 * @param mediaType	the media type of the request
	 * @return {@code true} if the body should be read as a byte array, {@code false} otherwise
	 */
	private static boolean useBinaryAsEntityType(final MediaType mediaType) {
		if(mediaType == null || mediaType.toString() == null) {
			return false;
		}
        // Images are binary unless the subtype mentions xml (for example svg+xml). Video is always
        // binary, and every other type is read as text.
        if("image".equals(mediaType.getType())) {
            return(
                	(mediaType.getSubtype() == null) ||
                 (!mediaType.getSubtype().contains("xml"))
            );
        } else if("video".equals(mediaType.getType())) {
            return true;
        } 
        return false;
    }

}
