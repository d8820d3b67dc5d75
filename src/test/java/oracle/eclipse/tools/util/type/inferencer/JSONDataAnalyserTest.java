/*
 * Tests type inference from JSON data and JSON schemas into a user domain, and the merging of
 * inferred types into the types already in that domain. Each test gets a new resource set that
 * holds the loaded JSON domain and an in-memory resource with the empty domain User; string and
 * number point at the JSON domain's String and Number types. Inference runs either through the
 * content handlers, with inferTypes then mergeTypes, or directly through JSONDataAnalyser, with
 * computeTypes then merge. The last test checks that a domain outside any resource set and an
 * instance of the XML domain are both refused.
 */
package oracle.eclipse.tools.util.type.inferencer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collection;

import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.ComplexType;
import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.Instance;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.type.TypeFactory;
import oracle.eclipse.tools.util.common.CommonUtil;
import oracle.eclipse.tools.util.rest.client.ContentTypeHandler;
import oracle.eclipse.tools.util.rest.client.JSONContentTypeHandler;
import oracle.eclipse.tools.util.rest.client.JSONSchemaContentTypeHandler;
import oracle.eclipse.tools.util.type.DomainBuilder;
import oracle.eclipse.tools.util.type.TypeResourceFactoryImpl;
import oracle.eclipse.tools.util.type.TypeUtil;
import oracle.eclipse.tools.util.type.instancebuilder.SimpleXMLInstanceBuilder;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class JSONDataAnalyserTest {

	/**
	 * Full content type, primary type and subtype, in the form the content handlers take.
	 */
	private static final String[] JSON = { "application/json", "application", "json" };

	private Domain domain;
	private Type string;
	private Type number;

	/**
	 * Run once per class, before any domain is loaded.
	 */
	@BeforeClass
	public static void init() {
		TypeUtil.initializeModel();
	}

	/** A user domain inside a resource of a resource set that also holds the JSON domain. */
	@Before
	public void createDomain() throws Exception {
		// The user domain is put into a resource of this resource set because computeTypes refuses
		// a domain that has no resource set.
		ResourceSet rs = new ResourceSetImpl();
		Domain json = TypeUtil.loadJSONDomain(rs);
		string = CommonUtil.findFirst("json.String", json.getTypes());
		number = CommonUtil.findFirst("json.Number", json.getTypes());
		Resource resource = new TypeResourceFactoryImpl().createResource(URI.createURI("mem:/user.type"));
		rs.getResources().add(resource);
		domain = TypeFactory.eINSTANCE.createDomain();
		domain.setName("User");
		resource.getContents().add(domain);
	}

	/**
	 * Parses the text into a JSON instance tree through the handler and returns the raw content.
	 */
	private static Instance json(String text) throws Exception {
		return (Instance) JSONContentTypeHandler.INSTANCE.computeContent(text, JSON, null).getRawContent();
	}

	/**
	 * The type must be a ComplexType; other types throw a ClassCastException.
	 */
	private static Attribute attribute(Type type, String name) {
		return CommonUtil.findFirst(name, ((ComplexType) type).getAttributes());
	}

	@Test
	public void infersAndMergesThroughJSONContent() throws Exception {
		// Address {street, zip} and Item {id, total, sku} are already in the domain, so the
		// inferred types can be matched against them.
		DomainBuilder builder = new DomainBuilder(domain).addComplexType("Address").addAttribute(string, "street")
				.done().addAttribute(string, "zip").done().addComplexType("Item").addAttribute(number, "id").done()
				.addAttribute(number, "total").done().addAttribute(string, "sku").done();
		// One customer object holds two simple members, a nested address object and an orders
		// array of two objects, the second of which has an extra note.
		ContentTypeHandler.Content<Instance> content = JSONContentTypeHandler.INSTANCE.computeContent(
				"{\"name\":\"Ann\",\"age\":3,\"address\":{\"street\":\"Main\",\"zip\":\"1\"},\"orders\":["
						+ "{\"id\":1,\"total\":2.5,\"sku\":\"a\"},{\"id\":2,\"total\":1,\"sku\":\"b\",\"note\":\"x\"}]}",
				JSON, null);

		// The naming function capitalises the first letter, so the root name customer becomes
		// Customer and the member address becomes Address, which is taken and becomes Address1.
		DataTypeAnalyser analyser = content.inferTypes(domain,
				name -> Character.toUpperCase(name.charAt(0)) + name.substring(1), "customer", null);

		// Three types are inferred: Customer, Address1 and Orders.
		assertEquals(3, analyser.getTypes().size());
		ComplexType customer = (ComplexType) analyser.getInstanceType();
		assertEquals("Customer", customer.getName());
		assertFalse(analyser.isMultipleInstance());
		assertSame(string, attribute(customer, "name").getType());
		assertSame(number, attribute(customer, "age").getType());
		// Named after the member; "Address" is taken in the domain.
		Type address = attribute(customer, "address").getType();
		assertEquals("Address1", address.getName());
		// Both array elements fold into one type, which gains "note".
		Attribute orders = attribute(customer, "orders");
		assertTrue(orders.isMultiple());
		assertEquals("Orders", orders.getType().getName());
		// Orders has id, total, sku and the note from the second element, four attributes in all.
		assertEquals(4, ((ComplexType) orders.getType()).getAttributes().size());
		Type item = builder.getType("Item");
		assertSame(builder.getType("Address"), analyser.getDomainMatchingType(address));
		// Orders matches Item even though it has note, which Item lacks.
		assertSame(item, analyser.getDomainMatchingType(orders.getType()));
		// Customer has no counterpart in the domain, so it matches nothing.
		assertNull(analyser.getDomainMatchingType(customer));

		// Merging gives back two types, one of them the inferred Address1.
		Collection<? extends Type> merged = content.mergeTypes(analyser, null);
		assertEquals(2, merged.size());
		assertTrue(merged.contains(address));
		// After the merge Item has gained note, and the customer's attributes point at Item and
		// Address instead of the inferred types.
		assertEquals(4, ((ComplexType) item).getAttributes().size());
		assertSame(string, attribute(item, "note").getType());
		assertSame(item, orders.getType());
		assertSame(builder.getType("Address"), attribute(customer, "address").getType());
		// The domain still holds only Address and Item; Customer is not added to it.
		assertEquals(2, domain.getTypes().size());
	}

	@Test
	public void infersSimpleAndArrayRootsAndDefaultNames() throws Exception {
		JSONDataAnalyser analyser = new JSONDataAnalyser();
		// An array of numbers gives the JSON Number type with multiple instances, and a domain
		// type matches itself.
		DataTypeAnalyser numbers = analyser.computeTypes(domain, json("[1,2]"), null, "", null);
		assertSame(number, numbers.getInstanceType());
		assertTrue(numbers.isMultipleInstance());
		assertSame(number, numbers.getDomainMatchingType(number));

		// Elements of different types give the JSON Array type itself, as a single instance.
		DataTypeAnalyser mixed = analyser.computeTypes(domain, json("[1,\"a\"]"), null, "", null);
		assertEquals("json.Array", mixed.getInstanceType().getName());
		assertFalse(mixed.isMultipleInstance());

		// Array elements without a name take the default name, "Type" when none is given.
		new DomainBuilder(domain).addSimpleType("Type");
		DataTypeAnalyser objects = analyser.computeTypes(domain, json("[{\"a\":1},{\"a\":2}]"), null, null, null);
		assertEquals(1, objects.getTypes().size());
		assertEquals("Type1", objects.getInstanceType().getName());
		assertTrue(objects.isMultipleInstance());
		// Type1 has no match in the domain, so the merge returns nothing.
		assertTrue(analyser.merge(objects, null).isEmpty());

		// A nested member's type is named after that member, not the enclosing one.
		DataTypeAnalyser nested = analyser.computeTypes(domain, json("{\"a\":{\"b\":{\"x\":1}}}"), null, "root", null);
		Type a = attribute(nested.getInstanceType(), "a").getType();
		assertEquals("a", a.getName());
		assertEquals("b", attribute(a, "b").getType().getName());
	}

	@Test
	public void schemaAnalyserNeedsEveryAttribute() throws Exception {
		Type item = new DomainBuilder(domain).addComplexType("Item").addAttribute(number, "id").done()
				.addAttribute(string, "sku").done().addAttribute(number, "qty").done().getType("Item");
		String[] schemaType = { "application/schema+json", "application", "schema+json" };
		String properties = "{\"type\":\"object\",\"properties\":{\"id\":{\"type\":\"integer\"},"
				+ "\"sku\":{\"type\":\"string\"},\"qty\":{\"type\":\"number\"}";

		ContentTypeHandler.Content<Instance> wider = JSONSchemaContentTypeHandler.INSTANCE
				.computeContent(properties + ",\"note\":{\"type\":\"string\"}}}", schemaType, null);
		DataTypeAnalyser analyser = wider.inferTypes(domain, null, "Item", null);
		assertEquals("Item1", analyser.getInstanceType().getName());
		assertNull(analyser.getDomainMatchingType(analyser.getInstanceType()));
		assertTrue(wider.mergeTypes(analyser, null).isEmpty());
		assertEquals(3, ((ComplexType) item).getAttributes().size());

		ContentTypeHandler.Content<Instance> same = JSONSchemaContentTypeHandler.INSTANCE
				.computeContent(properties + "}}", schemaType, null);
		analyser = same.inferTypes(domain, null, "Item", null);
		assertSame(item, analyser.getDomainMatchingType(analyser.getInstanceType()));
		assertEquals(1, same.mergeTypes(analyser, null).size());
		assertSame(item, analyser.getInstanceType());
	}

	@Test
	public void refusesDomainOutsideResourceSetAndNonJSONInstances() throws Exception {
		JSONDataAnalyser analyser = new JSONDataAnalyser();
		Domain loose = TypeFactory.eINSTANCE.createDomain();
		try {
			// A domain outside any resource set is refused with an IllegalAccessException before
			// any type is inferred.
			analyser.computeTypes(loose, json("{\"a\":1}"), null, "", null);
			fail();
		} catch (IllegalAccessException e) {
			assertEquals("The domain is not contained in a resource set.", e.getMessage());
		}
		ResourceSet rs = new ResourceSetImpl();
		// The XML instance is typed by the XML domain, which the JSON analyser refuses with an
		// IllegalArgumentException.
		Instance xml = SimpleXMLInstanceBuilder.INSTANCE.build(rs, SimpleXMLInstanceBuilder.INSTANCE.computeData("<a/>"),
				null);
		try {
			analyser.computeTypes(domain, xml, null, "", null);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith(" is not a type of the JSON domain."));
		}
	}
}
