/*
 * Tests how a body input keeps its form-style content string and its name/value parameter list in
 * step. Parameters exist only while enabled. Enabling parses the current content, each parameter
 * edit rewrites the content, and disabling empties the list but keeps the content. Each test
 * builds a fresh body from the model factory after the model is initialized once for the class.
 */
package oracle.eclipse.tools.util.rest.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.rest.api.APIFactory;
import oracle.eclipse.tools.rest.api.BodyInput;

import org.junit.BeforeClass;
import org.junit.Test;

public class BodyInputTest {
	@BeforeClass
	public static void init() {
		APIUtil.initializeModel();
	}

	/**
	 * Joins the parameters as name:value pairs separated by spaces, so a parameter without a value
	 * shows as name:null, for example "c:null".
	 */
	private static String params(BodyInput body) {
		StringBuilder sb = new StringBuilder();
		for (NameValuePair p : body.getParameters()) {
			sb.append(p.getName()).append(':').append(p.getValue_2()).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void convertsContentAndParametersWhileEnabled() {
		BodyInput body = APIFactory.eINSTANCE.createBodyInput();
		body.setContent("a=1&b=x+y%26%C3%A9&a=2&c");
		// Content alone does not fill the parameters while they are disabled.
		assertTrue(body.getParameters().isEmpty());
		body.setParametersEnabled(true);
		// Both "a" entries end up next to each other. "+" decodes to a space and %26 to "&", and
		// "c" with no "=" gets a null value.
		assertEquals("a:1 a:2 b:x y&é c:null", params(body));

		body.getParameters().get(1).setValue("3 4");
		// Re-encoding follows the list order and writes the space in "3 4" as "+".
		assertEquals("a=1&a=3+4&b=x+y%26%C3%A9&c", body.getContent());
		body.getParameters().get(3).setName("d");
		assertEquals("a=1&a=3+4&b=x+y%26%C3%A9&d", body.getContent());
		body.getParameters().add(APIModelTest.pair("e", "5"));
		assertTrue(body.getContent().endsWith("&d&e=5"));
		body.getParameters().get(4).setValue("6");
		assertTrue(body.getContent().endsWith("&e=6"));
		body.getParameters().remove(0);
		assertTrue(body.getContent().startsWith("a=3+4&"));
		// Clearing every parameter sets the content to null, not to an empty string.
		body.getParameters().clear();
		assertEquals(null, body.getContent());

		body.setContent("n=v");
		assertEquals("n:v", params(body));
		// Null content leaves the parameters as they were, while empty content clears them.
		body.setContent(null);
		assertEquals("n:v", params(body));
		body.setContent("");
		assertTrue(body.getParameters().isEmpty());
	}

	@Test
	public void disablingClearsParametersAndEditsAreRefused() {
		BodyInput body = APIFactory.eINSTANCE.createBodyInput();
		body.setParametersEnabled(true);
		body.setContent("a=1");
		NameValuePair a = body.getParameters().get(0);
		// Disabling detaches the held pair, so changing its value afterwards does not touch the
		// content.
		body.setParametersEnabled(false);
		assertTrue(body.getParameters().isEmpty());
		assertEquals("a=1", body.getContent());
		a.setValue("2");
		assertEquals("a=1", body.getContent());
		body.setContent("b=2");
		assertTrue(body.getParameters().isEmpty());
		// Adding while disabled throws IllegalStateException and leaves both the list and the
		// content unchanged.
		try {
			body.getParameters().add(APIModelTest.pair("x", "y"));
			fail();
		} catch (IllegalStateException expected) {
		}
		assertTrue(body.getParameters().isEmpty());
		assertEquals("b=2", body.getContent());
		body.setParametersEnabled(true);
		assertEquals("b:2", params(body));
	}
}
