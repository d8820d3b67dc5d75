/*
 * Tests the query, address and path-value helpers of the API model. A request's query parameter
 * list is filled by decoding a query string, either appended or replacing, and is turned back into
 * a query by encoding. A separate helper merges that query into an address ahead of its fragment.
 * The tests also cover turning a name-to-values map into query parameters and composing a path's
 * address from its ancestors' values, split into address, query and fragment. Percent-encoding of
 * a path value's three parts and slash trimming are covered as well.
 */
package oracle.eclipse.tools.util.rest.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.eclipse.tools.rest.api.APIFactory;
import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.QueryParameter;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.api.Root;

import org.junit.BeforeClass;
import org.junit.Test;

public class QueryAndAddressTest {
	@BeforeClass
	public static void init() {
		APIUtil.initializeModel();
	}

	/**
	 * Builds a detached path with the given raw value. Other test classes reuse it.
	 */
	static Path path(String value) {
		Path path = APIFactory.eINSTANCE.createPath();
		path.setValue(value);
		return path;
	}

	/**
	 * Lists the query parameters as name:value separated by spaces, with null for a missing value.
	 */
	static String params(Request request) {
		StringBuilder sb = new StringBuilder();
		for (QueryParameter q : request.getQueryParameters()) {
			sb.append(q.getName()).append(':').append(q.getValue_2()).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void decodesAndEncodesRequestQuery() {
		Request request = APIFactory.eINSTANCE.createRequest();
		// With false the parameters are appended. Empty pieces such as the ones around "&&" are
		// dropped, and brace placeholders decode as they are.
		request.decodeQuery("a=1&b=x+y%26z&a=3&flag&{n}={v}&&", false);
		assertEquals("a:1 a:3 b:x y&z flag:null {n}:{v}", params(request));
		// Encoding writes a space as %20, not as "+", and keeps braces unescaped.
		assertEquals("a=1&a=3&b=x%20y%26z&flag&{n}={v}", request.encodeQuery());

		request.decodeQuery("c=%C3%A9", false);
		// The appended parameter makes six, and it encodes back exactly as it was given.
		assertEquals(6, request.getQueryParameters().size());
		assertEquals("c=%C3%A9", request.encodeQuery().substring(request.encodeQuery().lastIndexOf('&') + 1));
		// With true the list is replaced, but empty or null input leaves it untouched, so six
		// parameters remain.
		request.decodeQuery("", true);
		request.decodeQuery(null, true);
		assertEquals(6, request.getQueryParameters().size());
		request.decodeQuery("d", true);
		assertEquals("d:null", params(request));

		request.getQueryParameters().clear();
		// An empty parameter list encodes to null.
		assertNull(request.encodeQuery());
	}

	@Test
	public void mergesRequestQueryIntoAddress() {
		Request request = APIFactory.eINSTANCE.createRequest();
		// With no parameters, or with a null request, the address comes back unchanged.
		assertEquals("http://h/a#f", APIUtil.mergeQuery("http://h/a#f", request));
		assertEquals("http://h/a", APIUtil.mergeQuery("http://h/a", null));
		request.decodeQuery("q=1", false);
		// The query goes before the first "#", so the "?x" inside the fragment stays in the
		// fragment.
		assertEquals("http://h/a?q=1#f?x", APIUtil.mergeQuery("http://h/a#f?x", request));
		// A trailing "?" is reused rather than doubled. An existing query gets the new parameters
		// appended after "&".
		assertEquals("http://h/a?q=1", APIUtil.mergeQuery("http://h/a?", request));
		assertEquals("http://h/a?x=2&q=1#f", APIUtil.mergeQuery("http://h/a?x=2#f", request));
	}

	@Test
	public void convertsMapsToQueryParameters() {
		Map<String, List<String>> map = new LinkedHashMap<>();
		map.put("a", Arrays.asList("1", "", "2"));
		map.put("", Arrays.asList("dropped"));
		map.put("b", Arrays.asList("", null));
		map.put("c", null);
		Request request = APIFactory.eINSTANCE.createRequest();
		// Empty values are dropped one by one, so "a" keeps 1 and 2. An empty name drops its whole
		// entry. A name whose values are all empty or null, or whose list is null, still yields
		// one parameter with a null value.
		request.getQueryParameters().addAll(APIUtil.toQueryParams(map));
		assertEquals("a:1 a:2 b:null c:null", params(request));
		List<QueryParameter> empty = APIUtil.toQueryParams(Collections.emptyMap());
		// The list returned for an empty map can be modified.
		empty.add(APIUtil.createQueryParameter("x", "1"));
		assertEquals(1, empty.size());
		assertTrue(APIUtil.toQueryParams(null).isEmpty());

		// An empty or null name gives no parameter, while a null value still gives a parameter
		// whose value is null.
		assertNull(APIUtil.createQueryParameter("", "1"));
		assertNull(APIUtil.createQueryParameter(null, "1"));
		assertNull(APIUtil.createQueryParameter("n", null).getValue_2());
	}

	@Test
	public void computesAddressOverNestedPaths() {
		Root root = APIFactory.eINSTANCE.createRoot();
		Path top = path("http://h/api/");
		Path middle = path("/users/");
		Path leaf = path("{id}?y=2#f");
		root.getPaths().add(top);
		top.getPaths().add(middle);
		middle.getPaths().add(leaf);
		assertArrayEquals(new String[] { "http://h/api/users/{id}", "y=2", "f" }, leaf.computeParsedAddress());
		// A missing query or fragment is null.
		assertArrayEquals(new String[] { "http://h/api", null, null }, path("http://h/api").computeParsedAddress());

		Path empty = path("");
		leaf.getPaths().add(empty);
		// An empty path value yields three nulls even under ancestors that have values.
		assertArrayEquals(new String[3], empty.computeParsedAddress());
		middle.setValue("");
		// An ancestor with an empty value adds no segment to the joined address.
		assertArrayEquals(new String[] { "http://h/api/{id}", "y=2", "f" }, leaf.computeParsedAddress());
	}

	@Test
	public void encodesAndDecodesPathValue() {
		Path path = path(null);
		// A null value decodes to three nulls.
		assertArrayEquals(new String[3], path.decodeValue());
		path.encodeValue("a b/{id}/é", "x=1 2&y=%", "f g");
		// Spaces, "é" and "%" are percent-encoded, while "/", "=", "&" and braces are kept. The
		// query and fragment parts are marked with "?" and "#".
		assertEquals("a%20b/{id}/%C3%A9?x=1%202&y=%25#f%20g", path.getValue_2());
		assertArrayEquals(new String[] { "a b/{id}/é", "x=1 2&y=%", "f g" }, path.decodeValue());
		path.setValue("a+b/%zz");
		// A value that cannot be decoded, here because of "%zz", is returned whole as the address
		// part, with its "+" left as it is.
		assertArrayEquals(new String[] { "a+b/%zz", null, null }, path.decodeValue());
		path.encodeValue("s", null, "");
		// An empty fragment still writes "#", and a null query writes no "?". All-null parts give
		// a null value.
		assertEquals("s#", path.getValue_2());
		path.encodeValue(null, null, null);
		assertNull(path.getValue_2());
	}

	@Test
	public void trimsSlashes() {
		// Only leading and trailing slashes are removed, all of them, and inner slashes stay.
		assertEquals("a/b", APIUtil.trimSlashes("//a/b/"));
		assertEquals("", APIUtil.trimSlashes("///"));
		assertEquals("", APIUtil.trimSlashes(""));
		assertNull(APIUtil.trimSlashes(null));
	}
}
