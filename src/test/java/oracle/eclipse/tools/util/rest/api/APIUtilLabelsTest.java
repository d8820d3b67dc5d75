/*
 * Tests the labelling and lookup helpers of APIUtil. A request's input and output kinds follow the
 * Input and Output objects it holds, and each kind has a display name; a request label joins
 * method and name. findRepresentations walks a root's paths, nested ones included, and returns the
 * representations that match a given type or attribute.
 */
package oracle.eclipse.tools.util.rest.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import oracle.eclipse.tools.rest.api.APIFactory;
import oracle.eclipse.tools.rest.api.HTTPMethod;
import oracle.eclipse.tools.rest.api.Representation;
import oracle.eclipse.tools.rest.api.RepresentationInput;
import oracle.eclipse.tools.rest.api.RepresentationOutput;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.api.RequestInputType;
import oracle.eclipse.tools.rest.api.RequestOutputType;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.ComplexType;
import oracle.eclipse.tools.type.TypeFactory;

import org.junit.BeforeClass;
import org.junit.Test;

public class APIUtilLabelsTest {
	@BeforeClass
	public static void init() {
		APIUtil.initializeModel();
	}

	@Test
	public void namesRequestKindsAndLabels() {
		Request request = APIFactory.eINSTANCE.createRequest();
		// A new request has no input or output, so both kinds are NONE.
		assertEquals(RequestInputType.NONE, request.getInputType());
		assertEquals(RequestOutputType.NONE, request.getOutputType());
		request.setInput(APIFactory.eINSTANCE.createBodyInput());
		request.setOutput(APIFactory.eINSTANCE.createRedirectionOutput());
		// A BodyInput maps to "Body" and a RedirectionOutput to "Redirection".
		assertEquals("Body", APIUtil.getLocalizedName(request.getInputType()));
		assertEquals("Redirection", APIUtil.getLocalizedName(request.getOutputType()));
		request.setInput(APIFactory.eINSTANCE.createRepresentationInput());
		request.setOutput(APIFactory.eINSTANCE.createRepresentationOutput());
		// The APIUtil getters agree with the kinds of the objects just set.
		assertEquals(RequestInputType.REPRESENTATION, APIUtil.getRequestInputType(request));
		assertEquals(RequestOutputType.REPRESENTATION, APIUtil.getRequestOutputType(request));
		assertEquals(Arrays.asList("None", "Representation", "None", "Representation"),
				Arrays.asList(APIUtil.getLocalizedName(RequestInputType.NONE),
						APIUtil.getLocalizedName(RequestInputType.REPRESENTATION),
						APIUtil.getLocalizedName(RequestOutputType.NONE),
						APIUtil.getLocalizedName(RequestOutputType.REPRESENTATION)));
		// The cast picks the input-kind overload; null yields null.
		assertNull(APIUtil.getLocalizedName((RequestInputType) null));

		// A new request is labelled with method GET and the text "Unnamed Request".
		assertEquals("GET Unnamed Request", APIUtil.getLabel(request));
		request.setName("list");
		request.setMethod(HTTPMethod.DELETE);
		// The label is the method, a space, then the name.
		assertEquals("DELETE list", APIUtil.getLabel(request));
		assertNull(APIUtil.getLabel(null));
	}

	@Test
	public void findsRepresentationsByTypeAndAttribute() {
		ComplexType type = TypeFactory.eINSTANCE.createComplexType();
		Attribute a = TypeFactory.eINSTANCE.createAttribute();
		Attribute b = TypeFactory.eINSTANCE.createAttribute();
		type.getAttributes().addAll(Arrays.asList(a, b));
		Representation whole = representation(type);
		Representation onlyA = representation(type);
		// onlyA selects attribute a explicitly, while whole selects none.
		onlyA.getTypeAttributes().add(a);
		Representation other = representation(TypeFactory.eINSTANCE.createComplexType());

		Request request = APIFactory.eINSTANCE.createRequest();
		RepresentationInput input = APIFactory.eINSTANCE.createRepresentationInput();
		input.getRepresentations().addAll(Arrays.asList(whole, other));
		request.setInput(input);
		RepresentationOutput output = APIFactory.eINSTANCE.createRepresentationOutput();
		output.getRepresentations().add(onlyA);
		request.setOutput(output);
		Root root = APIModelTest.root(request);
		// An empty nested path is added, so the search also has to walk a child path without
		// requests.
		root.getPaths().get(0).getPaths().add(QueryAndAddressTest.path("nested"));

		// Input representations come before output ones, and other is left out because its type
		// differs.
		assertEquals(Arrays.asList(whole, onlyA), APIUtil.findRepresentations(root, type));
		// Searching by a finds whole, which selects no attributes, and onlyA, which selected a.
		assertEquals(Arrays.asList(whole, onlyA), APIUtil.findRepresentations(root, a));
		// For b only whole matches, since onlyA selected only a.
		assertEquals(Arrays.asList(whole), APIUtil.findRepresentations(root, b));
		// An unrelated type, an unrelated attribute and a null root all yield empty lists, not
		// null.
		assertTrue(APIUtil.findRepresentations(root, TypeFactory.eINSTANCE.createSimpleType()).isEmpty());
		assertTrue(APIUtil.findRepresentations(root, TypeFactory.eINSTANCE.createAttribute()).isEmpty());
		assertTrue(APIUtil.findRepresentations(null, type).isEmpty());
	}

	private static Representation representation(ComplexType type) {
		Representation representation = APIFactory.eINSTANCE.createRepresentation();
		representation.setType(type);
		return representation;
	}
}
