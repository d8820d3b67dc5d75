/*
 * Tests XMI persistence of the REST API model and the metadata a Root derives from its requests. A
 * Root with one Path and request is saved to a file and reloaded, checking which attributes are
 * written. refreshMetadata fills the root's Metadata from referenced Metadata objects, from
 * defaults when the first flag is true, and from the requests' own values when the second flag is
 * true. With that second flag the metadata also follows later edits to headers, query parameters
 * and body parameters.
 */
package oracle.eclipse.tools.util.rest.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import oracle.eclipse.tools.common.CommonFactory;
import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.rest.api.APIFactory;
import oracle.eclipse.tools.rest.api.BodyInput;
import oracle.eclipse.tools.rest.api.HTTPMethod;
import oracle.eclipse.tools.rest.api.Metadata;
import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.QueryParameter;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.util.type.TypeUtil;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class APIModelTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void init() {
		APIUtil.initializeModel();
	}

	/**
	 * Builds a free-standing NameValuePair; a null value is allowed.
	 */
	static NameValuePair pair(String name, String value) {
		NameValuePair p = CommonFactory.eINSTANCE.createNameValuePair();
		p.setName(name);
		p.setValue(value);
		return p;
	}

	static Root root(Request request) {
		Root root = APIFactory.eINSTANCE.createRoot();
		Path path = APIFactory.eINSTANCE.createPath();
		path.setValue("http://h/api");
		path.getRequests().add(request);
		root.getPaths().add(path);
		return root;
	}

	@Test
	public void savesAndLoadsRootAsXMI() throws Exception {
		Request request = APIFactory.eINSTANCE.createRequest();
		request.setName("create");
		request.setMethod(HTTPMethod.POST);
		request.getHeaders().add(pair("Accept", "text/plain"));
		// The query "q=1" is decoded into the request, and encodeQuery gives it back after
		// loading.
		request.decodeQuery("q=1", false);
		BodyInput body = APIFactory.eINSTANCE.createBodyInput();
		body.setContent("a=1");
		body.setParametersEnabled(true);
		request.setInput(body);
		Root root = root(request);
		root.setName("api");
		// Metadata is filled before saving to show that it is not written.
		root.refreshMetadata(true, true);

		URI uri = URI.createFileURI(new File(tmp.getRoot(), "api.restapi").getPath());
		Resource resource = new ResourceSetImpl().createResource(uri, APIUtil.CONTENT_TYPE);
		resource.getContents().add(root);
		resource.save(null);
		String xml = new String(Files.readAllBytes(new File(uri.toFileString()).toPath()), StandardCharsets.UTF_8);
		assertTrue(xml, xml.contains("method=\"POST\""));
		// The file records the method but neither the metadata, the parametersEnabled flag nor
		// parsed body parameters.
		assertFalse(xml, xml.contains("metadata") || xml.contains("parametersEnabled") || xml.contains("<parameters"));

		Resource loaded = new ResourceSetImpl().createResource(uri, APIUtil.CONTENT_TYPE);
		loaded.load(null);
		Root copy = (Root) loaded.getContents().get(0);
		assertEquals("api", copy.getName());
		Request r = copy.getPaths().get(0).getRequests().get(0);
		assertEquals(HTTPMethod.POST, r.getMethod());
		assertEquals("text/plain", r.getHeaders().get(0).getValue_2());
		assertEquals("q=1", r.encodeQuery());
		BodyInput b = (BodyInput) r.getInput();
		assertEquals("a=1", b.getContent());
		// After loading, the flag is false again and the parameter list is empty, while the raw
		// content "a=1" survives.
		assertFalse(b.isParametersEnabled());
		assertTrue(b.getParameters().isEmpty());
		// The loaded root still has a Metadata object, with no header names.
		assertNotNull(copy.getMetadata());
		assertTrue(copy.getMetadata().getHeaderNames().isEmpty());
	}

	@Test
	public void refreshMergesReferencedThenDefaultMetadataAndSyncsRoot() throws Exception {
		ResourceSet rs = new ResourceSetImpl();
		Request request = APIFactory.eINSTANCE.createRequest();
		request.getHeaders().add(pair("X-Own", "own"));
		Root root = root(request);
		Metadata referenced = APIFactory.eINSTANCE.createMetadata();
		referenced.getHeaderNames().addAll(Arrays.asList("X-Ref", "Accept"));
		referenced.getQueryParameterNames().add("page");
		// The referenced Metadata lives in the same resource as the root.
		Resource resource = rs.createResource(URI.createURI("mem:/api.restapi"), APIUtil.CONTENT_TYPE);
		resource.getContents().add(root);
		resource.getContents().add(referenced);
		root.getReferencedMetadatas().add(referenced);

		// With both flags false only the referenced names appear, and no path variable types are
		// set.
		root.refreshMetadata(false, false);
		assertEquals(Arrays.asList("X-Ref", "Accept"), root.getMetadata().getHeaderNames());
		assertTrue(root.getMetadata().getPathVariableTypes().isEmpty());

		root.refreshMetadata(true, false);
		Metadata m = root.getMetadata();
		// The defaults follow the referenced names, and "Accept", present in both, is listed once.
		assertEquals(Arrays.asList("X-Ref", "Accept", "Accept-Charset"), m.getHeaderNames().subList(0, 3));
		assertEquals(1, m.getHeaderNames().stream().filter("Accept"::equals).count());
		assertEquals(Arrays.asList("page"), m.getQueryParameterNames());
		// the allowed types are the very Java types of the default type document in the same set
		assertEquals(16, m.getPathVariableTypes().size());
		assertTrue(TypeUtil.loadJavaDomain(rs).getTypes().containsAll(m.getPathVariableTypes()));
		assertFalse(m.getHeaderNames().contains("X-Own"));

		// Request values come first: X-Own leads the referenced names and its value "own" sits at
		// index 0.
		root.refreshMetadata(true, true);
		assertEquals(Arrays.asList("X-Own", "X-Ref", "Accept"), m.getHeaderNames().subList(0, 3));
		assertEquals("own", m.getHeaderValues().get(0));

		// a reset drops what is no longer referenced
		root.getReferencedMetadatas().clear();
		// With references cleared and request values off, "Accept" from the defaults leads again.
		root.refreshMetadata(true, false);
		assertEquals("Accept", m.getHeaderNames().get(0));
		assertFalse(m.getQueryParameterNames().contains("page"));
	}

	@Test
	public void rootOutsideResourceSetGetsDefaultMetadata() throws Exception {
		Root root = root(APIFactory.eINSTANCE.createRequest());
		// A root outside any resource set still gets the defaults, including path variable types,
		// the first named "java.boolean".
		APIUtil.refreshMetadata(root, true, false);
		assertEquals("Accept", root.getMetadata().getHeaderNames().get(0));
		assertEquals("java.boolean", root.getMetadata().getPathVariableTypes().get(0).getName());
	}

	@Test
	public void handlerCapturesEditedHeadersQueryAndBodyParameters() throws Exception {
		Request request = APIFactory.eINSTANCE.createRequest();
		BodyInput body = APIFactory.eINSTANCE.createBodyInput();
		request.setInput(body);
		Root root = root(request);
		// Request values on and defaults off, so later edits show up in the metadata at once.
		root.refreshMetadata(false, true);
		Metadata m = root.getMetadata();

		request.getHeaders().add(pair("X-B", "vb"));
		request.getHeaders().add(pair("X-A", null));
		// X-A is listed ahead of X-B although added later, and only non-null values are kept, so
		// the values hold just "vb".
		assertEquals(Arrays.asList("X-A", "X-B"), m.getHeaderNames());
		assertEquals(Arrays.asList("vb"), m.getHeaderValues());
		// Renaming the X-B header puts X-C first, yet X-B stays recorded, as the last check shows.
		request.getHeaders().get(0).setName("X-C");
		assertEquals("X-C", m.getHeaderNames().get(0));

		QueryParameter q = APIUtil.createQueryParameter("page", null);
		request.getQueryParameters().add(q);
		// A value set after the parameter was added is still captured.
		q.setValue("2");
		assertEquals(Arrays.asList("page"), m.getQueryParameterNames());
		assertEquals(Arrays.asList("2"), m.getQueryParameterValues());

		// a pair without a name is not recorded; body pairs count while parameters are enabled
		request.getHeaders().add(pair("", "skipped"));
		assertFalse(m.getHeaderValues().contains("skipped"));
		// Parameters are enabled before the content is set, and "f=v" then yields the body
		// parameter f with value v.
		body.setParametersEnabled(true);
		body.setContent("f=v");
		assertEquals(Arrays.asList("f"), m.getBodyParameterNames());
		assertEquals(Arrays.asList("v"), m.getBodyParameterValues());
		assertTrue(m.getHeaderNames().containsAll(Arrays.asList("X-A", "X-B", "X-C")));
	}
}
