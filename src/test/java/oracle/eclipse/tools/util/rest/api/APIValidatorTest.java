/*
 * Runs EMF's Diagnostician over API roots and checks the messages of its child diagnostics. root
 * builds top-level paths from address strings, and messages collects one message per child. The
 * path checks cover equal sibling values, variables directly below the root and addresses that
 * AddressUtil rejects. The request checks cover equal names among a path's requests and
 * representation attributes that are excluded or come from another type.
 */
package oracle.eclipse.tools.util.rest.api;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import oracle.eclipse.tools.rest.api.APIFactory;
import oracle.eclipse.tools.rest.api.HTTPMethod;
import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.Representation;
import oracle.eclipse.tools.rest.api.RepresentationOutput;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.rest.runtime.address.AddressUtil;
import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.ComplexType;
import oracle.eclipse.tools.type.TypeFactory;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.junit.BeforeClass;
import org.junit.Test;

public class APIValidatorTest {
	@BeforeClass
	public static void init() {
		APIUtil.initializeModel();
	}

	private static Root root(String... values) {
		Root root = APIFactory.eINSTANCE.createRoot();
		for (String value : values) {
			root.getPaths().add(QueryAndAddressTest.path(value));
		}
		return root;
	}

	private static List<String> messages(Root root) {
		List<String> messages = new ArrayList<>();
		for (Diagnostic d : Diagnostician.INSTANCE.validate(root).getChildren()) {
			messages.add(d.getMessage());
		}
		return messages;
	}

	private static Request request(Path path, String name) {
		Request request = APIFactory.eINSTANCE.createRequest();
		request.setName(name);
		request.setMethod(HTTPMethod.GET);
		path.getRequests().add(request);
		return request;
	}

	@Test
	public void validatesPaths() {
		// Two equal paths plus one differing only in case, with a nested "{id}" below the third,
		// yield two messages, the first about a sibling with the same value.
		Root root = root("http://h/api", "http://h/api", "http://h/API");
		Path nested = QueryAndAddressTest.path("{id}");
		root.getPaths().get(2).getPaths().add(nested);
		assertEquals(Diagnostic.ERROR, Diagnostician.INSTANCE.validate(root).getSeverity());
		List<String> messages = messages(root);
		assertEquals(messages.toString(), 2, messages.size());
		assertEquals(messages.get(0), true, messages.get(0).endsWith(" has the same value as a sibling path."));

		assertEquals(Diagnostic.OK, Diagnostician.INSTANCE.validate(root("http://h/a")).getSeverity());

		// A variable in a top-level address is reported.
		messages = messages(root("http://h/{v}"));
		assertEquals("A path directly below the root must not contain variables.", messages.get(0));

		root = root("http://h/a");
		root.getPaths().get(0).getPaths().add(QueryAndAddressTest.path("b c"));
		messages = messages(root);
		assertEquals(1, messages.size());
		assertEquals(AddressUtil.validateAddress("http://h/a/b c"), messages.get(0));
		// A relative top-level address gets AddressUtil's message for that address.
		assertEquals(AddressUtil.validateAddress("relative/a"), messages(root("relative/a")).get(0));
	}

	@Test
	public void validatesRequestNamesAndRepresentationAttributes() {
		Root root = root("http://h/a");
		Path path = root.getPaths().get(0);
		request(path, "get");
		request(path, "other");
		Request request = request(path, "get");
		// Two requests named "get" give two messages; renaming one clears both.
		assertEquals(2, messages(root).size());
		request.setName("third");
		assertEquals(0, messages(root).size());

		ComplexType type = TypeFactory.eINSTANCE.createComplexType();
		type.setName("T");
		Attribute own = TypeFactory.eINSTANCE.createAttribute();
		own.setName("own");
		type.getAttributes().add(own);
		Attribute foreign = TypeFactory.eINSTANCE.createAttribute();
		foreign.setName("foreign");
		Representation representation = APIFactory.eINSTANCE.createRepresentation();
		representation.setType(type);
		RepresentationOutput output = APIFactory.eINSTANCE.createRepresentationOutput();
		output.getRepresentations().add(representation);
		request.setOutput(output);
		// A representation of T with no selected attributes is valid, and so is one selecting T's
		// own attribute.
		assertEquals(0, messages(root).size());
		representation.getTypeAttributes().add(own);
		assertEquals(0, messages(root).size());
		// Excluding that attribute from representations yields one error whose message contains
		// AttributesFromReferencedType.
		own.setExcludeFromRepresentations(true);
		List<String> messages = messages(root);
		assertEquals(1, messages.size());
		assertEquals(messages.get(0), true, messages.get(0).contains("AttributesFromReferencedType"));
		own.setExcludeFromRepresentations(false);
		// Selecting an attribute that T does not own also yields one message.
		representation.getTypeAttributes().add(foreign);
		assertEquals(1, messages(root).size());
		representation.getTypeAttributes().remove(foreign);
		// With a simple type as the representation's type there is one message.
		representation.setType(TypeFactory.eINSTANCE.createSimpleType());
		assertEquals(1, messages(root).size());
	}
}
