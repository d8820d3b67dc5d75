/*
 * Tests how a buffered response becomes displayable content: computeContent is given a list of
 * content type handlers and picks one by the response's media type. Each case fakes a 200 response
 * carrying a ready entity. It then checks the content's label, raw content and whether types can
 * be inferred, or expects null when no handler produces content. The handler factory is checked to
 * give out only the JSON schema and JSON handlers and to reject other media types.
 */
package oracle.eclipse.tools.util.rest.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;

import javax.ws.rs.core.MediaType;

import oracle.eclipse.tools.impl.rest.runtime.client.BasicResponseObject;
import oracle.eclipse.tools.type.Instance;
import oracle.eclipse.tools.util.type.TypeUtil;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.BeforeClass;
import org.junit.Test;

public class ContentTypeHandlerTest {

	/**
	 * The schema handler comes before the plain JSON one, and "application/schema+json" is
	 * expected to reach it.
	 */
	private static final List<ContentTypeHandler<?>> HANDLERS = Arrays.<ContentTypeHandler<?>> asList(
			JSONSchemaContentTypeHandler.INSTANCE, JSONContentTypeHandler.INSTANCE,
			SimpleXMLContentTypeHandler.INSTANCE, HTMLContentTypeHandler.INSTANCE, ImageContentTypeHandler.INSTANCE);

	@BeforeClass
	public static void init() {
		TypeUtil.initializeModel();
	}

	/** Builds the response object as JerseyClient does from a buffered response. */
	private static ContentTypeHandler.Content<?> compute(String mediaType, Object entity) throws Exception {
		BasicResponseObject response = new BasicResponseObject();
		response.setStatusCode(200);
		if (mediaType != null) {
			// The media type is stored as the full string, the type and the subtype, the same
			// three-part form the factory takes. With no media type, none is set and the result is
			// expected to be null.
			MediaType type = MediaType.valueOf(mediaType);
			response.setMediaType(new String[] { type.toString(), type.getType(), type.getSubtype() });
		}
		response.setHasEntity(true);
		// The raw stream is empty, so the handlers work from the entity.
		response.setEntity(entity, new ByteArrayInputStream(new byte[0]));
		return ClientUtil.computeContent(HANDLERS, response, new NullProgressMonitor());
	}

	@Test
	public void computeContentChoosesHandlerByMediaType() throws Exception {
		ContentTypeHandler.Content<?> json = compute("application/json;charset=UTF-8", "{\"a\":\"b\"}");
		assertEquals("JSON", json.getContentTypeLabel());
		assertTrue(json.canInferTypes());
		Instance instance = (Instance) json.getRawContent();
		// JSON becomes an instance typed json.Object whose first child holds the value of property
		// "a".
		assertEquals("json.Object", instance.getType().getName());
		assertEquals("b", instance.getChildren().get(0).getValue_2());

		ContentTypeHandler.Content<?> schema = compute("application/schema+json",
				"{\"type\":\"object\",\"properties\":{\"a\":{\"type\":\"string\"}}}");
		assertEquals("JSON", schema.getContentTypeLabel());
		// A schema yields an instance built from it, whose string property holds "SomeValue".
		assertEquals("SomeValue", ((Instance) schema.getRawContent()).getChildren().get(0).getValue_2());

		ContentTypeHandler.Content<?> xml = compute("text/xml", "<a>t</a>");
		assertEquals("XML", xml.getContentTypeLabel());
		assertFalse(xml.canInferTypes());
		assertEquals("simplexml.Document", ((Instance) xml.getRawContent()).getType().getName());

		String html = "<html><body>x</body></html>";
		ContentTypeHandler.Content<?> htmlContent = compute("text/html", html);
		assertEquals("HTML", htmlContent.getContentTypeLabel());
		// HTML and image content are the entity objects themselves.
		assertSame(html, htmlContent.getRawContent());

		byte[] png = { (byte) 0x89, 'P', 'N', 'G' };
		ContentTypeHandler.Content<?> image = compute("image/png", png);
		assertEquals("Image", image.getContentTypeLabel());
		assertSame(png, image.getRawContent());
	}

	@Test
	public void computeContentSkipsFailingAndUnhandledResponses() throws Exception {
		// A handler that throws on malformed content is skipped, as is any media type no handler takes.
		assertNull(compute("application/json", "{\"a\":"));
		assertNull(compute("application/octet-stream", "x"));
		// An image media type with a String entity gives null.
		assertNull(compute("image/png", "not bytes"));
		assertNull(compute(null, "{}"));
	}

	@Test
	public void factoryReturnsJSONHandlersOnly() {
		ContentTypeHandlerFactoryImpl factory = ContentTypeHandlerFactoryImpl.INSTANCE;
		assertSame(JSONSchemaContentTypeHandler.INSTANCE, factory.getContentTypeHandler(null,
				new String[] { "application/schema+json", "application", "schema+json" }));
		assertSame(JSONContentTypeHandler.INSTANCE,
				factory.getContentTypeHandler("{}", new String[] { "application/json", "application", "json" }));
		try {
			// Any other media type throws IllegalArgumentException, and the message names the
			// type.
			factory.getContentTypeHandler("<a/>", new String[] { "text/xml", "text", "xml" });
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("The media type text/xml is not supported.", e.getMessage());
		}
	}
}
