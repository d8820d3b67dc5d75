/*
 * Exercises ClientUtil.sendRequest against one local RESTStubServer that lives for the whole
 * class, checking both what the server recorded and the ResponseObject that comes back. The server
 * is created with port 0, and all addresses come from getBaseURI. Recorded requests are cleared
 * before each test, so lastRequest and request counts only see that test's traffic. The send
 * helper resolves a path against the base URI and passes a NullProgressMonitor only on request, so
 * the same case runs on both call paths. The tests cover a model-built ClientObject sent through a
 * named connection, methods, headers and bodies, response decoding, and failure and cancellation.
 */
package oracle.eclipse.tools.util.rest.client;

import static oracle.eclipse.tools.util.rest.client.ClientUtilTest.addPath;
import static oracle.eclipse.tools.util.rest.client.ClientUtilTest.addRequest;
import static oracle.eclipse.tools.util.rest.client.ClientUtilTest.header;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.ws.rs.ProcessingException;

import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.rest.api.APIFactory;
import oracle.eclipse.tools.rest.api.BodyInput;
import oracle.eclipse.tools.rest.api.HTTPMethod;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.rest.client.ClientObject;
import oracle.eclipse.tools.rest.runtime.client.ResponseObject;
import oracle.eclipse.tools.rest.runtime.util.Pair;
import oracle.eclipse.tools.stubs.RESTStubServer;
import oracle.eclipse.tools.stubs.RESTStubServer.RecordedRequest;
import oracle.eclipse.tools.util.rest.api.APIUtil;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class SendRequestTest {
	private static RESTStubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// The API model is set up once, before sendsAClientObjectOfTheModelThroughAConnection
		// builds objects through APIFactory.
		APIUtil.initializeModel();
		server = new RESTStubServer(0);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void clearRequests() {
		// Without this, counts such as the four requests per round in sendsMethodsHeadersAndBodies
		// would include requests from earlier tests.
		server.clearRequests();
	}

	/**
	 * The two nulls between body and monitor stay unset in every test here. The monitor flag
	 * matters: failuresAndCancellationSurfaceAsExceptions shows that a failure comes back wrapped
	 * in an ExecutionException when a monitor is given, and directly when it is not.
	 */
	private static ResponseObject send(String pathAndQuery, HTTPMethod method, List<NameValuePair> headers, String body, boolean monitor) throws Exception {
		return ClientUtil.sendRequest(server.getBaseURI().resolve(pathAndQuery), method, headers, body, null, null,
				monitor ? new NullProgressMonitor() : null);
	}

	/**
	 * This is only valid after at least one send. With an empty list, get(-1) throws
	 * IndexOutOfBoundsException.
	 */
	private static RecordedRequest lastRequest() {
		List<RecordedRequest> requests = server.getRequests();
		return requests.get(requests.size() - 1);
	}

	@Test
	public void sendsAClientObjectOfTheModelThroughAConnection() throws Exception {
		Root root = APIFactory.eINSTANCE.createRoot();
		Request put = addRequest(addPath(addPath(root.getPaths(), "connection://stub").getPaths(), "{name}"), "put", HTTPMethod.PUT);
		put.getQueryParameters().add(APIUtil.createQueryParameter("x", "{x}"));
		put.getHeaders().add(header("Content-Type", "text/plain; charset=UTF-8"));
		put.getHeaders().add(header("X-Trace", "t1"));
		BodyInput input = APIFactory.eINSTANCE.createBodyInput();
		input.setContent("hello");
		put.setInput(input);

		// Trace: name=echo turns the path into /echo, and x="1 2" becomes the query x=1%202. The
		// space is percent-encoded as %20, not as +.
		ClientObject clientObject = ClientUtil.replaceVariables(ClientUtil.createClientObject(put),
				Arrays.asList(new Pair<>("name", "echo"), new Pair<>("x", "1 2")), null);
		// The helper maps the connection name "stub" to the stub server's base URI, so the request
		// lands on the local server.
		ResponseObject response = ClientUtil.sendRequest(clientObject,
				new ClientUtilTest.TestConnectionHelper("stub", server.getBaseURI().toString()), null, null);

		RecordedRequest request = lastRequest();
		assertEquals("PUT", request.method);
		assertEquals("/echo", request.path);
		assertEquals("x=1%202", request.query);
		assertEquals("hello", request.body);
		assertEquals("t1", request.header("X-Trace"));
		// Only the prefix is checked, so the charset parameter sent along with text/plain is not
		// pinned down.
		assertTrue(request.header("Content-Type"), request.header("Content-Type").startsWith("text/plain"));

		assertEquals(server.getBaseURI().resolve("/echo?x=1%202"), response.getRequestURI());
		// The response reports its method with the runtime restapi HTTPMethod enum, a different
		// type from the api HTTPMethod used to build the request.
		assertEquals(oracle.eclipse.tools.rest.runtime.restapi.HTTPMethod.PUT, response.getRequestMethod());
		assertEquals(200, response.getStatusCode());
		assertEquals("OK", response.getStatusReason());
		// The media type array holds the full type, then the main type, then the subtype.
		assertArrayEquals(new String[] { "application/json", "application", "json" }, response.getMediaType());
		// Response header names are looked up in lower case.
		assertEquals(Collections.singletonList("application/json"), response.getHeaders().get("content-type"));
		assertTrue(response.hasEntity());
		assertTrue(((String) response.getEntity()).contains("\"body\":\"hello\""));
		assertNull(response.getLocation());
	}

	@Test
	public void sendsMethodsHeadersAndBodies() throws Exception {
		// Each round clears the server first, so the count of four at the end of the round holds
		// in both rounds.
		for(boolean monitor : new boolean[] { false, true }) {
			server.clearRequests();
			// A header with an empty name is expected not to reach the server at all.
			send("/echo", HTTPMethod.GET, Arrays.asList(header("X-A", "1"), header("", "dropped")), null, monitor);
			RecordedRequest request = lastRequest();
			assertEquals("GET", request.method);
			assertEquals("1", request.header("X-A"));
			assertFalse(request.headers.containsValue(Collections.singletonList("dropped")));

			// the content headers form the entity; the first Content-Type is the one parsed
			send("/echo", HTTPMethod.POST, Arrays.asList(header("content-type", "application/json"), header("Content-Type", "text/plain"),
					header("Content-Language", "en"), header("Content-Encoding", "identity")), "{\"a\":1}", monitor);
			request = lastRequest();
			assertEquals("POST", request.method);
			assertEquals("{\"a\":1}", request.body);
			// The lower-case content-type given first wins over the later Content-Type.
			assertEquals("application/json", request.header("Content-Type"));
			assertEquals("en", request.header("Content-Language"));
			assertEquals("identity", request.header("Content-Encoding"));

			// a body without a Content-Type is not sent
			send("/echo", HTTPMethod.POST, Collections.singletonList(header("X-A", "2")), "dropped", monitor);
			assertEquals("2", lastRequest().header("X-A"));
			// The stub records an empty string when no body arrived.
			assertEquals("", lastRequest().body);

			// an empty body counts as none (DELETE refuses an entity)
			ResponseObject response = send("/echo", HTTPMethod.DELETE, Collections.singletonList(header("Content-Type", "text/plain")), "", monitor);
			assertEquals(200, response.getStatusCode());
			assertEquals("DELETE", lastRequest().method);
			// Four requests per round: GET, two POSTs and DELETE.
			assertEquals(4, server.getRequests().size());
		}
	}

	@Test
	public void responsesKeepStatusMediaTypeEntityAndLocation() throws Exception {
		// The status query parameter makes the echo endpoint answer 204. The test expects an empty
		// media type array and a null entity.
		ResponseObject response = send("/echo?status=204", HTTPMethod.GET, null, null, true);
		assertEquals(204, response.getStatusCode());
		assertEquals(0, response.getMediaType().length);
		assertFalse(response.hasEntity());
		assertNull(response.getEntity());

		// The type parameter sets the reply's content type. An image/png entity comes back as a
		// byte array, not a String.
		response = send("/echo?type=image/png", HTTPMethod.POST, Collections.singletonList(header("Content-Type", "text/plain")), "PNG", false);
		assertArrayEquals(new String[] { "image/png", "image", "png" }, response.getMediaType());
		assertArrayEquals("PNG".getBytes(StandardCharsets.UTF_8), (byte[]) response.getEntity());

		response = send("/echo?type=video/mp4", HTTPMethod.POST, Collections.singletonList(header("Content-Type", "text/plain")), "frames", true);
		assertArrayEquals("frames".getBytes(StandardCharsets.UTF_8), (byte[]) response.getEntity());

		// image types with xml are text
		response = send("/echo?type=image/svg%2Bxml", HTTPMethod.POST, Collections.singletonList(header("Content-Type", "text/plain")), "<svg/>", false);
		assertEquals("<svg/>", response.getEntity());

		// a redirect is returned, not followed
		server.clearRequests();
		URI target = server.getBaseURI().resolve("/echo?moved");
		// The target URI is appended to the query as it is. The test expects the 302 and its
		// Location header back unchanged.
		response = send("/echo?status=302&location=" + target, HTTPMethod.GET, null, null, false);
		assertEquals(302, response.getStatusCode());
		assertEquals(target, response.getLocation());
		// A single recorded request shows that the redirect was not followed.
		assertEquals(1, server.getRequests().size());
	}

	@Test
	public void failuresAndCancellationSurfaceAsExceptions() throws Exception {
		// A second server is started and stopped at once, which gives a URI whose server is no
		// longer listening.
		RESTStubServer stopped = new RESTStubServer(0);
		URI closed = stopped.getBaseURI().resolve("/echo");
		stopped.stop();
		try {
			ClientUtil.sendRequest(closed, HTTPMethod.GET, null, null, null, null, null);
			fail();
		} catch(ProcessingException e) {
			// expected
		}
		try {
			ClientUtil.sendRequest(closed, HTTPMethod.GET, null, null, null, null, new NullProgressMonitor());
			fail();
		} catch(ExecutionException e) {
			assertTrue(e.getCause() instanceof ProcessingException);
		}

		NullProgressMonitor canceled = new NullProgressMonitor();
		// The monitor is cancelled before the call, and the test expects sendRequest to throw
		// InterruptedException.
		canceled.setCanceled(true);
		try {
			ClientUtil.sendRequest(server.getBaseURI().resolve("/echo"), HTTPMethod.GET, null, null, null, null, canceled);
			fail();
		} catch(InterruptedException e) {
			// expected
		}
	}
}
