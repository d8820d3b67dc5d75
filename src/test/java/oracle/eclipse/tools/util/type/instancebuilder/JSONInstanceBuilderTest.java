/*
 * Tests the JSON and JSON-schema instance builders. computeData parses the input and build turns
 * it into an Instance tree, whose types are compared by identity with those from a
 * JSONDomainHelper over the same resource set. The first test covers each kind of JSON value and
 * the inputs that give no data or no instance. The second test builds sample instances from a
 * schema whose references and custom type names are found among dependent schemas, and checks that
 * tuple items are refused.
 */
package oracle.eclipse.tools.util.type.instancebuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.json.stream.JsonParsingException;

import oracle.eclipse.tools.type.Instance;
import oracle.eclipse.tools.util.type.TypeUtil;
import oracle.eclipse.tools.util.type.domainhelper.JSONDomainHelper;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.BeforeClass;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonMappingException;

public class JSONInstanceBuilderTest {

	@BeforeClass
	public static void init() {
		TypeUtil.initializeModel();
	}

	/**
	 * Returns the first child with the given type name, so a missing member fails the test with
	 * its name instead of returning null.
	 */
	static Instance child(Instance parent, String name) {
		for (Instance child : parent.getChildren()) {
			if (name.equals(child.getTypeName())) {
				return child;
			}
		}
		throw new AssertionError("no child " + name);
	}

	@Test
	public void buildsJSONValues() throws Exception {
		ResourceSet rs = new ResourceSetImpl();
		// The helper is made over the same resource set that build gets, so its type getters
		// return the same objects that assertSame compares.
		JSONDomainHelper json = new JSONDomainHelper(rs);
		JSONInstanceBuilder builder = JSONInstanceBuilder.INSTANCE;
		// The object has six members, one of each JSON kind, and an array that holds a number and
		// an empty object.
		Instance root = builder.build(rs,
				builder.computeData("{\"s\":\"x\",\"n\":1.5,\"t\":true,\"f\":false,\"z\":null,\"a\":[2,{}]}"),
				new NullProgressMonitor());

		assertSame(json.typeObject(), root.getType());
		// Objects and arrays carry "Object" or "Array" as their value, numbers a BigDecimal, and
		// true and false get their own types.
		assertEquals("Object", root.getValue_2());
		assertEquals(6, root.getChildren().size());
		assertEquals("x", child(root, "s").getValue_2());
		assertSame(json.typeString(), child(root, "s").getType());
		assertEquals(new BigDecimal("1.5"), child(root, "n").getValue_2());
		assertSame(json.typeTrue(), child(root, "t").getType());
		assertEquals(Boolean.FALSE, child(root, "f").getValue_2());
		assertSame(json.typeNull(), child(root, "z").getType());
		Instance array = child(root, "a");
		assertSame(json.typeArray(), array.getType());
		assertEquals("Array", array.getValue_2());
		assertSame(json.typeNumber(), array.getChildren().get(0).getType());
		// Array elements have no member name, so their type name is null.
		assertNull(array.getChildren().get(0).getTypeName());
		assertEquals("Object", array.getChildren().get(1).getValue_2());

		// Empty or non-text content gives no data; no resource set gives no instance.
		assertNull(builder.computeData(""));
		// An empty string or non-text content gives null, and a null resource set gives a null
		// instance even for valid data.
		assertNull(builder.computeData(Integer.valueOf(1)));
		assertNull(builder.build(null, builder.computeData("[]"), null));
		try {
			// Truncated JSON makes the javax.json parser throw a JsonParsingException.
			builder.computeData("{\"a\":");
			fail();
		} catch (JsonParsingException e) {
			// expected
		}
	}

	@Test
	public void resolvesSchemaReferencesThroughDependentSchemas() throws Exception {
		// Order has eight properties. billing refers to Address by its urn, shipping and previous
		// name Address as a type, and lines refers to #/definitions/Line, while definitions holds
		// only x.
		String schema = "{\"type\":\"object\",\"title\":\"Order\",\"definitions\":{\"x\":{}},\"properties\":{"
				+ "\"id\":{\"type\":\"integer\"},\"price\":{\"type\":\"number\"},\"paid\":{\"type\":\"boolean\"},"
				+ "\"note\":{\"type\":\"string\",\"enum\":[\"a\"]},"
				+ "\"billing\":{\"$ref\":\"urn:jsonschema:com:example:Address\"},"
				+ "\"shipping\":{\"type\":\"Address\"},"
				+ "\"lines\":{\"type\":\"array\",\"items\":{\"$ref\":\"#/definitions/Line\"}},"
				+ "\"previous\":{\"type\":\"array\",\"items\":{\"type\":\"Address\"}}}}";
		String address = "{\"id\":\"urn:jsonschema:com:example:Address\",\"type\":\"object\","
				+ "\"properties\":{\"street\":{\"type\":\"string\"}}}";
		// Line's $id matches the reference only in its last segment: Line, once the trailing # and
		// the .json suffix are dropped. Address's id equals billing's $ref exactly and ends in the
		// type name Address.
		String line = "{\"$id\":\"http://example.com/Line.json#\",\"type\":\"object\","
				+ "\"properties\":{\"qty\":{\"type\":\"integer\"}}}";
		// The builder takes a map whose keys are the schema to build and the list of schemas it
		// depends on.
		Map<String, Object> content = new HashMap<>();
		content.put("jsonSchemaToBuild", schema);
		content.put("jsonDependentSchemas", Arrays.asList(line, address));

		ResourceSet rs = new ResourceSetImpl();
		JSONDomainHelper json = new JSONDomainHelper(rs);
		JSONSchemaInstanceBuilder builder = JSONSchemaInstanceBuilder.INSTANCE;
		Instance root = builder.build(rs, builder.computeData(content), null);

		assertSame(json.typeObject(), root.getType());
		// One child per property, eight in all.
		assertEquals(8, root.getChildren().size());
		// Sample values come from each property's type: 1 for integer, 1.1 for number, the false
		// type for boolean, and SomeValue for a string even though its enum lists only a.
		assertEquals(Integer.valueOf(1), child(root, "id").getValue_2());
		assertSame(json.typeNumber(), child(root, "price").getType());
		assertEquals(Double.valueOf(1.1), child(root, "price").getValue_2());
		assertSame(json.typeFalse(), child(root, "paid").getType());
		assertEquals("SomeValue", child(root, "note").getValue_2());
		for (String name : new String[] { "billing", "shipping" }) {
			Instance object = child(root, name);
			assertSame(name, json.typeObject(), object.getType());
			assertSame(name, json.typeString(), child(object, "street").getType());
		}
		Instance lines = child(root, "lines");
		assertEquals("Array", lines.getValue_2());
		// A sample array holds one element, built from the resolved Line schema.
		assertEquals(1, lines.getChildren().size());
		assertSame(json.typeNumber(), child(lines.getChildren().get(0), "qty").getType());
		Instance previous = child(root, "previous");
		assertSame(json.typeString(), child(previous.getChildren().get(0), "street").getType());

		// Tuple items are refused by the items deserializer.
		try {
			// items given as an array of schemas (tuple form) makes computeData throw a
			// JsonMappingException that quotes the items.
			builder.computeData("{\"type\":\"array\",\"items\":[{\"type\":\"string\"}]}");
			fail();
		} catch (JsonMappingException e) {
			assertTrue(e.getMessage(), e.getMessage()
					.startsWith("Array items must be given as one schema object: [{\"type\":\"string\"}]"));
		}
	}
}
