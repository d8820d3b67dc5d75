/*
 * Tests the authentication kinds that ClientUtil.sendRequest accepts (HTTP basic and digest, and
 * OAuth2 password, client credentials and authorization code) against stub servers created fresh
 * for each test. server issues tokens at /token and serves /basic, /digest, /resource and
 * /authorize. otherServer knows none of server's tokens. The factories password(),
 * clientCredentials() and code() build settings that point at server. send() issues a GET, and
 * requests(path) and last(path) filter what server recorded by path. Further tests cover
 * validation messages, caching of a fetched authorization, and what copy() carries over.
 */
package oracle.eclipse.tools.util.rest.client.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.ws.rs.ProcessingException;

import oracle.eclipse.tools.common.CommonFactory;
import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.rest.api.HTTPMethod;
import oracle.eclipse.tools.rest.runtime.client.ResponseObject;
import oracle.eclipse.tools.stubs.RESTStubServer;
import oracle.eclipse.tools.stubs.RESTStubServer.RecordedRequest;
import oracle.eclipse.tools.util.rest.client.ClientUtil;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AuthenticationTest {
	/**
	 * The Authorization value expected for client ID "client" and secret "secret": "Basic "
	 * followed by the Base64 of the UTF-8 bytes of "client:secret".
	 */
	private static final String CLIENT_BASIC = "Basic " + Base64.getEncoder().encodeToString("client:secret".getBytes(StandardCharsets.UTF_8));

	/** A caller's login handler: follows the login URI by hand and returns where it redirects to. */
	private static final OAuth2Code.LoginHandler LOGIN = (loginURI, redirectURI) -> {
		HttpURLConnection connection = (HttpURLConnection) new URL(loginURI).openConnection();
		// Without this, HttpURLConnection would follow the redirect itself, and the 302 and its
		// Location header could not be read.
		connection.setInstanceFollowRedirects(false);
		try {
			assertEquals(302, connection.getResponseCode());
			return connection.getHeaderField("Location");
		} finally {
			connection.disconnect();
		}
	};

	/**
	 * The servers are recreated for every test, so server.getTokenRequestCount() starts from zero
	 * in each test. cachedAuthorizationRequestsOneToken depends on that for its total of five.
	 */
	private RESTStubServer server;
	/** A second server, which knows none of the tokens {@link #server} issues. */
	private RESTStubServer otherServer;

	@Before
	public void startServers() throws Exception {
		server = new RESTStubServer(0);
		otherServer = new RESTStubServer(0);
	}

	@After
	public void stopServers() {
		server.stop();
		otherServer.stop();
	}

	private String uri(String pathAndQuery) {
		return server.getBaseURI().resolve(pathAndQuery).toString();
	}

	/**
	 * With no headers, the varargs give an empty list rather than null.
	 */
	private ResponseObject send(String pathAndQuery, AuthenticationInformation authentication, NameValuePair... headers) throws Exception {
		return ClientUtil.sendRequest(server.getBaseURI().resolve(pathAndQuery), HTTPMethod.GET, Arrays.asList(headers), null, null,
				authentication, null);
	}

	/**
	 * Matches the path without its query, so a request to /digest?x=1 counts under "/digest".
	 */
	private List<RecordedRequest> requests(String path) {
		return server.getRequests().stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
	}

	private RecordedRequest last(String path) {
		List<RecordedRequest> requests = requests(path);
		return requests.get(requests.size() - 1);
	}

	private OAuth2Password password() {
		return new OAuth2Password().setAccessTokenURI(uri("/token")).setUsername("user").setPassword("password");
	}

	private OAuth2ClientCredentials clientCredentials() {
		return new OAuth2ClientCredentials().setAccessTokenURI(uri("/token")).setClientId("client").setClientSecret("secret");
	}

	private OAuth2Code code() {
		return new OAuth2Code().setAuthorizationURI(uri("/authorize")).setAccessTokenURI(uri("/token")).setClientId("client")
				.setClientSecret("secret").setLoginHandler(LOGIN);
	}

	@Test
	public void httpAuthenticationSendsBasicPreemptivelyOrAnswersBasicAndDigestChallenges() throws Exception {
		// The include flag makes Basic go out on the first request. The custom header X-Api-Key is
		// sent alongside it.
		HTTPAuthentication preemptive = new HTTPAuthentication().setUsername("user").setPassword("password").setIncludeBasicAuthHeader(true)
				.setCustomAuthHeaders(Collections.singletonMap("X-Api-Key", "k1"));
		ResponseObject response = send("/basic", preemptive);
		assertEquals(200, response.getStatusCode());
		assertTrue(((String) response.getEntity()).startsWith("{\"user\":\"user\""));
		// Exactly one request means no challenge round-trip was needed.
		assertEquals(1, requests("/basic").size());
		assertEquals("k1", last("/basic").header("X-Api-Key"));

		// Without the include flag, the first request goes out bare and gets a challenge, and the
		// retry carries credentials. /basic therefore goes from 1 to 3 recorded requests, and the
		// first of the new two has no Authorization header.
		HTTPAuthentication universal = new HTTPAuthentication().setUsername("user").setPassword("password");
		assertEquals(200, send("/basic", universal).getStatusCode());
		assertEquals(3, requests("/basic").size());
		assertNull(requests("/basic").get(1).header("Authorization"));

		// The digest challenge is answered with a Digest header, and the query on the URI does not
		// prevent it.
		assertEquals(200, send("/digest?x=1", universal).getStatusCode());
		assertTrue(last("/digest").header("Authorization").startsWith("Digest "));

		// wrong credentials: the server's 401 comes back
		assertEquals(401, send("/digest", universal.setPassword("wrong")).getStatusCode());
	}

	@Test
	public void oauth2PasswordRequestsATokenWithOrWithoutTheClientHeader() throws Exception {
		// The scopes are given as one comma-separated string and reach the form body as
		// scope=read+write, with the space form-encoded as +. The tenant header is added to the
		// token request.
		OAuth2Password authentication = password().setScopes("read, write").setMultiTenantHeaderName("X-Tenant").setTenant("t1");
		assertEquals(200, send("/resource", authentication).getStatusCode());
		RecordedRequest token = last("/token");
		assertEquals("POST", token.method);
		assertEquals("grant_type=password&username=user&password=password&scope=read+write", token.body);
		assertEquals("t1", token.header("X-Tenant"));
		// No client ID is set, so the token request carries no Authorization header.
		assertNull(token.header("Authorization"));
		assertTrue(last("/resource").header("Authorization").startsWith("bearer "));

		// Client ID and secret together with the include flag put CLIENT_BASIC on the token
		// request.
		authentication = password().setClientId("client").setClientSecret("secret").setIncludeBasicAuthorization(true);
		assertEquals(200, send("/resource", authentication).getStatusCode());
		assertEquals(CLIENT_BASIC, last("/token").header("Authorization"));
	}

	@Test
	public void oauth2ClientCredentialsSendsTheClientOrTheCallersAuthorization() throws Exception {
		// For client credentials, the client goes to the token request as Basic without any flag.
		assertEquals(200, send("/resource", clientCredentials().setScopes("read")).getStatusCode());
		RecordedRequest token = last("/token");
		assertEquals("grant_type=client_credentials&scope=read", token.body);
		assertEquals(CLIENT_BASIC, token.header("Authorization"));

		// the caller's own Authorization header goes to the token request only
		NameValuePair authorization = CommonFactory.eINSTANCE.createNameValuePair();
		authorization.setName("Authorization");
		authorization.setValue(CLIENT_BASIC);
		// The client ID "other" has no secret. The caller's header is the only Authorization on
		// the token request: the singleton list shows that no second one is added.
		OAuth2ClientCredentials authentication = new OAuth2ClientCredentials().setAccessTokenURI(uri("/token")).setClientId("other");
		assertEquals(200, send("/resource", authentication, authorization).getStatusCode());
		assertEquals(Collections.singletonList(CLIENT_BASIC), last("/token").headers.get("Authorization"));
		// The resource request gets the bearer token, not the caller's Basic value.
		assertTrue(last("/resource").header("Authorization").startsWith("bearer "));
	}

	@Test
	public void oauth2CodeLogsInThroughTheCallersHandler() throws Exception {
		// The code flow goes through LOGIN: the authorize URI is opened, the redirect is read, and
		// the code is exchanged at /token with the tenant header.
		OAuth2Code authentication = code().setScopes("read").setMultiTenantHeaderName("X-Tenant").setTenant("t1");
		ResponseObject response = send("/resource", authentication);
		assertEquals(200, response.getStatusCode());

		RecordedRequest authorize = last("/authorize");
		// The redirect_uri sent is the out-of-band URN, percent-encoded in the query.
		assertTrue(authorize.query, authorize.query.contains("redirect_uri=urn%3Aietf%3Awg%3Aoauth%3A2.0%3Aoob"));
		assertTrue(authorize.query, authorize.query.contains("scope=read"));
		RecordedRequest token = last("/token");
		assertTrue(token.body, token.body.contains("grant_type=authorization_code"));
		assertEquals("t1", token.header("X-Tenant"));
		assertTrue(last("/resource").header("Authorization").startsWith("Bearer "));

		// with a monitor the token exchange runs on a pool thread, which ends with it
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		assertEquals(200, ClientUtil.sendRequest(server.getBaseURI().resolve("/resource"), HTTPMethod.GET, null, null, null, code(),
				new NullProgressMonitor()).getStatusCode());
		for(Thread thread : Thread.getAllStackTraces().keySet()) {
			// Names starting with "pool-" are the ones given by the default thread factory of
			// java.util.concurrent.Executors. Each new one must end within five seconds.
			if(!before.contains(thread) && thread.getName().startsWith("pool-")) {
				thread.join(5000);
				assertFalse(thread.getName(), thread.isAlive());
			}
		}
	}

	@Test
	public void cachedAuthorizationRequestsOneToken() throws Exception {
		// Covers all three OAuth2 kinds. With caching on, two sends must add exactly one token
		// request, and the fetched authorization stays on the object.
		List<OAuth2<?>> authentications = Arrays.asList(password(), clientCredentials(), code());
		for(OAuth2<?> authentication : authentications) {
			// Reading the count before each kind makes the check relative, whatever earlier kinds
			// have added.
			int tokenRequests = server.getTokenRequestCount();
			authentication.setCacheAuthorization(true);
			assertEquals(200, send("/resource", authentication).getStatusCode());
			assertNotNull(authentication.getAuthorization());
			assertEquals(200, send("/resource", authentication).getStatusCode());
			assertEquals(authentication.getName(), tokenRequests + 1, server.getTokenRequestCount());
		}

		// without caching every send asks again
		OAuth2Password uncached = password();
		// Trace: three cached kinds add one token request each. Then two uncached sends add two
		// more, giving 5. getAuthorization stays null.
		send("/resource", uncached);
		send("/resource", uncached);
		assertNull(uncached.getAuthorization());
		assertEquals(5, server.getTokenRequestCount());

		// reading absent scopes keeps a held authorization; setting the first scopes drops it
		OAuth2Password held = password().setAuthorization(authentications.get(0).getAuthorization());
		assertNull(held.getScopeString());
		assertEquals(200, send("/resource", held).getStatusCode());
		assertEquals(5, server.getTokenRequestCount());
		// Setting scopes for the first time clears the held authorization, so the next send would
		// fetch a new token.
		assertNull(held.setScopes("read").getAuthorization());
	}

	@Test
	public void tokenErrorsAreReportedWithTheirMessages() throws Exception {
		// The fail query parameter on the token URI selects the server's failure mode. Each row
		// pairs a mode with the ProcessingException message expected for both password and client
		// credentials, ten sends in total.
		String[][] failures = {
				{ "status", "The access token request failed with HTTP status 400." },
				{ "notjson", "The access token response has no access_token value." },
				{ "notoken", "The access token response has no access_token value." },
				{ "notype", "The access token response has no token_type value." },
				{ "mac", "The access token type mac is not supported; only bearer tokens are." } };
		for(String[] failure : failures) {
			String tokenURI = uri("/token?fail=" + failure[0]);
			for(OAuth2<?> authentication : Arrays.asList(password().setAccessTokenURI(tokenURI), clientCredentials().setAccessTokenURI(tokenURI))) {
				try {
					send("/resource", authentication);
					fail(failure[0]);
				} catch(ProcessingException e) {
					assertEquals(failure[1], e.getMessage());
				}
			}
		}
		// a resource that does not know the token answers 401, which comes back
		ResponseObject response = ClientUtil.sendRequest(otherServer.getBaseURI().resolve("/resource"), HTTPMethod.GET, null, null, null,
				clientCredentials(), null);
		assertEquals(401, response.getStatusCode());
	}

	/**
	 * Requires validate() to return ERROR severity with exactly the given message.
	 */
	private static void assertInvalid(AuthenticationInformation authentication, String message) {
		IStatus status = authentication.validate();
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertEquals(message, status.getMessage());
	}

	@Test
	public void validateReportsTheFirstMissingSetting() {
		// The setters return the object, so each step fixes one setting and then expects the next
		// missing one to be reported, in the order validate() checks them.
		HTTPAuthentication http = new HTTPAuthentication();
		assertInvalid(http, "A user name is required.");
		assertInvalid(http.setUsername("user"), "A password is required.");
		assertTrue(http.setPassword("password").validate().isOK());

		OAuth2Password password = new OAuth2Password();
		assertInvalid(password, "An access token URI is required.");
		assertInvalid(password.setAccessTokenURI("http://h/token"), "A user name is required.");
		assertInvalid(password.setUsername("user"), "A password is required.");
		assertTrue(password.setPassword("password").validate().isOK());
		// A client ID without a secret is invalid. Adding the secret but only the tenant is
		// invalid too, and adding the header name makes the settings valid again.
		assertInvalid(password.setClientId("client"), "The client ID and the client secret must be given together.");
		assertInvalid(password.setClientSecret("secret").setTenant("t1"), "The tenant header name and the tenant must be given together.");
		assertTrue(password.setMultiTenantHeaderName("X-Tenant").validate().isOK());

		OAuth2ClientCredentials clientCredentials = new OAuth2ClientCredentials();
		assertInvalid(clientCredentials, "An access token URI is required.");
		assertTrue(clientCredentials.setAccessTokenURI("http://h/token").validate().isOK());

		OAuth2Code code = new OAuth2Code();
		assertInvalid(code, "An access token URI is required.");
		assertInvalid(code.setAccessTokenURI("http://h/token"), "An authorization URI is required.");
		assertInvalid(code.setAuthorizationURI("http://h/authorize"), "A client ID is required.");
		assertInvalid(code.setClientId("client"), "A client secret is required.");
		assertInvalid(code.setClientSecret("secret").setMultiTenantHeaderName("X-Tenant"), "The tenant header name and the tenant must be given together.");
		assertInvalid(code.setTenant("t1"), "A login handler is required.");
		assertTrue(code.setLoginHandler(LOGIN).validate().isOK());

		// a held authorization skips the checks
		assertTrue(new OAuth2Code().setAuthorization(new Object()).validate().isOK());
	}

	@Test
	public void copyKeepsTheKindAndSettingsButNotTheData() throws Exception {
		List<AuthenticationInformation> authentications = Arrays.asList(new HTTPAuthentication().setUsername("user").setPassword("password"),
				password().setScopes("read"), clientCredentials().setScopes("read"), code().setScopes("read"));
		for(AuthenticationInformation authentication : authentications) {
			// Data stored under "key" is expected not to survive copy().
			authentication.setData("key", "data");
			AuthenticationInformation copy = authentication.copy();
			assertSame(authentication.getClass(), copy.getClass());
			assertNotSame(authentication, copy);
			// Copy and original are different objects that still compare equal, so equality covers
			// the settings and not the stored data.
			assertEquals(authentication, copy);
			assertNull(copy.getData("key"));
			if(copy instanceof OAuth2) {
				((OAuth2<?>) copy).getScopes().add("write");
				assertEquals("read", ((OAuth2<?>) authentication).getScopeString());
			}
			// Each copy must still authenticate: HTTP kinds against /basic, OAuth2 kinds against
			// /resource.
			assertEquals(200, send(copy instanceof HTTPAuthentication ? "/basic" : "/resource", copy).getStatusCode());
		}
	}
}
