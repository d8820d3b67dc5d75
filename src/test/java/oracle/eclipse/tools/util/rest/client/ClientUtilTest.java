/*
 * Tests the client helpers that bridge the API model and client objects. A client object is a
 * detached copy of a request together with its path's full address. It can be matched back to the
 * model by address, checked for syntax and known connections, and have its variables listed and
 * replaced, and its HTTP method can be mapped to the runtime enum. Connection addresses use a
 * "connection" scheme whose host is the percent-encoded connection name, resolved through a
 * connection helper. A minimal helper with one named connection serves these tests.
 */
package oracle.eclipse.tools.util.rest.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import oracle.eclipse.tools.common.CommonFactory;
import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.rest.api.APIFactory;
import oracle.eclipse.tools.rest.api.HTTPMethod;
import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.rest.client.ClientObject;
import oracle.eclipse.tools.rest.runtime.util.Pair;
import oracle.eclipse.tools.util.rest.api.APIUtil;
import oracle.eclipse.tools.util.rest.client.ClientUtil.APIObjectMatch;
import oracle.eclipse.tools.util.rest.client.security.AuthenticationInformation;

import org.eclipse.core.runtime.IStatus;
import org.junit.BeforeClass;
import org.junit.Test;

public class ClientUtilTest {

	/** A caller's connection helper with one connection. */
	static class TestConnectionHelper implements ConnectionHelper {
		/**
		 * Name of the single connection that this helper knows.
		 */
		private final String name;
		/**
		 * Base URL that the single connection resolves to.
		 */
		private final String url;

		TestConnectionHelper(String name, String url) {
			this.name = name;
			this.url = url;
		}

		/**
		 * The lifecycle and listener methods do nothing, since the tests only need name and URL
		 * lookups.
		 */
		public void dispose() {
		}

		public void addConnectionChangeHandler(Consumer<ConnectionHelper> listener) {
		}

		public void removeConnectionChangeHandler(Consumer<ConnectionHelper> listener) {
		}

		public List<String> getURLConnectionNames() {
			return Collections.singletonList(name);
		}

		/**
		 * Any other name gives null, which is how unknown connections fail validation and stay
		 * unresolved.
		 */
		public String getURL(String connectionName) {
			return name.equals(connectionName) ? url : null;
		}

		public AuthenticationInformation createAuthenticationInformation(String connectionName) {
			return null;
		}
	}

	@BeforeClass
	public static void initialize() {
		APIUtil.initializeModel();
	}

	/**
	 * Creates a path with the given value, appends it to the list and returns it so that calls can
	 * be nested.
	 */
	static Path addPath(List<Path> paths, String value) {
		Path path = APIFactory.eINSTANCE.createPath();
		path.setValue(value);
		paths.add(path);
		return path;
	}

	static NameValuePair header(String name, String value) {
		NameValuePair header = CommonFactory.eINSTANCE.createNameValuePair();
		header.setName(name);
		header.setValue(value);
		return header;
	}

	static Request addRequest(Path path, String name, HTTPMethod method) {
		Request request = APIFactory.eINSTANCE.createRequest();
		request.setName(name);
		request.setMethod(method);
		path.getRequests().add(request);
		return request;
	}

	@Test
	public void createClientObjectCopiesTheRequestWithTheAddressOfItsPath() {
		Root root = APIFactory.eINSTANCE.createRoot();
		Path items = addPath(addPath(root.getPaths(), "http://h/api").getPaths(), "items/{id}");
		Request get = addRequest(items, "get", HTTPMethod.GET);
		get.getHeaders().add(header("Accept", "application/json"));

		ClientObject clientObject = ClientUtil.createClientObject(get);
		assertEquals("http://h/api/items/{id}", clientObject.getAddress());
		assertNotSame(get, clientObject.getRequest());
		// The copied request has no container, and changing its method leaves the original as GET.
		assertNull(clientObject.getRequest().eContainer());
		assertEquals("application/json", clientObject.getRequest().getHeaders().get(0).getValue_2());
		clientObject.getRequest().setMethod(HTTPMethod.POST);
		assertEquals(HTTPMethod.GET, get.getMethod());

		// not held by a Path: no client object
		Request loose = APIFactory.eINSTANCE.createRequest();
		loose.setMethod(HTTPMethod.GET);
		assertNull(ClientUtil.createClientObject(loose));
	}

	@Test
	public void findAPIObjectMatchesExactlyOrByTheLongestPrefix() {
		Root root = APIFactory.eINSTANCE.createRoot();
		Path api = addPath(root.getPaths(), "http://h/api");
		Path items = addPath(api.getPaths(), "items");
		addRequest(items, "list", HTTPMethod.GET);
		Path one = addPath(items.getPaths(), "{id}");
		addRequest(one, "get", HTTPMethod.GET);
		Request delete = addRequest(one, "delete", HTTPMethod.DELETE);
		addPath(api.getPaths(), "other");

		// exact address: perfect match, the request found ignoring its name, which is kept
		ClientObject clientObject = ClientUtil.createClientObject(delete);
		// With the name ignored, the DELETE method is what sets this request apart from the GET on
		// the same path.
		clientObject.getRequest().setName("renamed");
		APIObjectMatch match = ClientUtil.findAPIObject(root, clientObject);
		assertTrue(match.isPerfectMatch());
		assertSame(root, match.getRoot());
		assertSame(one, match.getPath());
		assertSame(delete, match.getRequest());
		assertEquals("renamed", clientObject.getRequest().getName());
		// A perfect match leaves no unmatched segments.
		assertEquals(0, match.getClientUnmatchedSegments().length);

		// longest prefix, the rest as segments
		clientObject.setAddress("http://h/api/items/7/parts?x=1#f");
		match = ClientUtil.findAPIObject(root, clientObject);
		assertFalse(match.isPerfectMatch());
		// "7" does not match the {id} path, so matching stops at items with no request. The query
		// and fragment are reported apart from the segments.
		assertSame(items, match.getPath());
		assertNull(match.getRequest());
		assertArrayEquals(new String[] { "7", "parts" }, match.getClientUnmatchedSegments());
		assertEquals("x=1", match.getClientQuery());
		assertEquals("f", match.getClientFragment());

		// only the query differs: the parent path with the last segment and its query
		clientObject.setAddress("http://h/api/items?x=1");
		match = ClientUtil.findAPIObject(root, clientObject);
		assertSame(api, match.getPath());
		assertArrayEquals(new String[] { "items?x=1" }, match.getClientUnmatchedSegments());

		clientObject.setAddress("http://elsewhere/api");
		// A different host matches nothing at all, giving null rather than a partial match on the
		// root.
		assertNull(ClientUtil.findAPIObject(root, clientObject));
	}

	@Test
	public void validateAddressChecksSyntaxAndConnections() {
		ConnectionHelper helper = new TestConnectionHelper("my conn", "http://h:8080/api");

		IStatus status = ClientUtil.validateAddress("", helper);
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertEquals("The address is empty.", status.getMessage());

		// The space makes the address fail URI syntax, and the error message quotes the address.
		status = ClientUtil.validateAddress("http://h/a b", helper);
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertTrue(status.getMessage(), status.getMessage().contains("http://h/a b"));

		// A connection name the helper does not know is an error.
		status = ClientUtil.validateAddress("connection://other/x", helper);
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertEquals("No connection matches the address connection://other/x.", status.getMessage());

		// The encoded host decodes to "my conn". Brace placeholders, including the one with a
		// "{3}" pattern, pass the syntax check.
		assertTrue(ClientUtil.validateAddress("connection://my%20conn/items/{id}?x=1", helper).isOK());
		assertTrue(ClientUtil.validateAddress("http://h/api/{id: [0-9]{3}}", helper).isOK());
		// without a helper the connection is not looked up
		assertTrue(ClientUtil.validateAddress("connection://other/x", null).isOK());
	}

	@Test
	public void connectionHelperResolvesConnectionURIs() throws Exception {
		ConnectionHelper helper = new TestConnectionHelper("my conn", "http://h:8080/api");

		// The name is read from the decoded host of a connection address, and other schemes give
		// null.
		assertEquals("my conn", helper.getConnectionName("connection://my%20conn/items"));
		assertNull(helper.getConnectionName("http://h/items"));
		assertEquals(new URI("http://h:8080/api/users?x=1#f"), helper.resolveConnectionURI("connection://my%20conn/users?x=1#f"));
		assertEquals(new URI("http://h:8080/api?z=2"), helper.resolveConnectionURI("CONNECTION://my%20conn?z=2"));
		assertEquals(new URI("http://h:8080/api"), helper.resolveConnectionURI("connection://my%20conn"));
		// not a connection, or an unknown one: the same instance
		URI plain = new URI("http://h/x");
		assertSame(plain, helper.resolveConnectionURI(plain));
		URI unknown = new URI("connection://other/x");
		assertSame(unknown, helper.resolveConnectionURI(unknown));
	}

	@Test
	public void variablesAreListedWithDuplicatesAndReplacedInAddressAndQuery() {
		Root root = APIFactory.eINSTANCE.createRoot();
		Path path = addPath(root.getPaths(), "http://h/api/{id}/sub/{id}");
		Request get = addRequest(path, "get", HTTPMethod.GET);
		get.getQueryParameters().add(APIUtil.createQueryParameter("q", "{q}"));
		get.getQueryParameters().add(APIUtil.createQueryParameter("fixed", "1"));
		ClientObject clientObject = ClientUtil.createClientObject(get);

		// Path variables are listed once per occurrence, so "id" appears twice, followed by
		// variables from query values in parameter order.
		assertEquals(Arrays.asList("id", "id", "q"), ClientUtil.getVariablesWithDuplicates(clientObject));
		assertEquals(Collections.emptyList(), ClientUtil.getVariablesWithDuplicates(null));

		List<Pair<String, Object>> values = Arrays.asList(new Pair<>("id", "a b"), new Pair<>("id", 7), new Pair<>("q", "x&y"));
		// Values are used in order, one per occurrence, so the first "id" gets "a b" and the
		// second gets 7. Each value is passed through the converter and then percent-encoded in
		// its place, so "x&y" becomes "vx%26y".
		ClientObject replaced = ClientUtil.replaceVariables(clientObject, values, v -> "v" + v);
		assertEquals("http://h/api/va%20b/sub/v7", replaced.getAddress());
		assertEquals("http://h/api/va%20b/sub/v7?q=vx%26y&fixed=1", replaced.computeFullAddress());
		// The replaced copy has no variables left.
		assertEquals(Collections.emptyList(), ClientUtil.getVariablesWithDuplicates(replaced));
		// the given object is left as it was
		assertEquals("http://h/api/{id}/sub/{id}?q={q}&fixed=1", clientObject.computeFullAddress());

		// nothing to replace: the given object itself
		assertSame(clientObject, ClientUtil.replaceVariables(clientObject, Collections.<Pair<String, String>> emptyList(), null));
		// An address and query without variables also return the same object, even when values are
		// given.
		ClientObject fixed = ClientUtil.createClientObject(addRequest(addPath(root.getPaths(), "http://h/fixed"), "get", HTTPMethod.GET));
		assertSame(fixed, ClientUtil.replaceVariables(fixed, values, null));
	}

	@Test
	public void toRuntimeHTTPMethodKeepsTheMethod() {
		for(HTTPMethod method : HTTPMethod.values()) {
			// Each model method's literal equals the name of its runtime enum constant.
			assertEquals(method.getLiteral(), ClientUtil.toRuntimeHTTPMethod(method).name());
		}
		assertNull(ClientUtil.toRuntimeHTTPMethod(null));
	}
}
