/*
 * Tests the EMF validation of the type model through Diagnostician. Before each test a small valid
 * domain is built in an in-memory resource: the simple type text, the complex types Person and
 * Address, and two unique indexes on Person. Each test then adds one broken piece and checks the
 * messages of the child diagnostics, either exactly one expected message or a counted set.
 * Fixtures added during a test stay in place, so later checks in the same test see them.
 */
package oracle.eclipse.tools.util.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.ComplexType;
import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.SimpleType;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.type.TypeFactory;
import oracle.eclipse.tools.type.TypeMap;
import oracle.eclipse.tools.type.TypePair;
import oracle.eclipse.tools.type.UniqueIndex;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.junit.Before;
import org.junit.Test;

public class TypeValidatorTest {

	private final TypeFactory factory = TypeFactory.eINSTANCE;
	/**
	 * Holds the domain and any type map a test adds, so they are validated as resource contents.
	 */
	private Resource resource;
	private Domain domain;
	private SimpleType text;
	private ComplexType person;
	private ComplexType address;
	private Attribute first;
	private Attribute last;

	@Before
	public void buildDomain() {
		// Runs before any model object is created in each setup.
		TypeUtil.initializeModel();
		resource = new ResourceImpl(URI.createURI("mem:/types"));
		domain = factory.createDomain();
		domain.setName("D");
		resource.getContents().add(domain);
		text = factory.createSimpleType();
		text.setName("text");
		text.setDomain(domain);
		person = complexType("Person");
		address = complexType("Address");
		first = attribute(person, "first", text);
		last = attribute(person, "last", text);
		attribute(address, "street", text);
		// These two indexes, {first, last} and {first}, differ in their attributes, so the fixture
		// domain validates clean, and later indexes are checked against both.
		index(person, first, last);
		index(person, first);
	}

	/**
	 * Joins the type to the domain through setDomain rather than through a list.
	 */
	private ComplexType complexType(String name) {
		ComplexType type = factory.createComplexType();
		type.setName(name);
		type.setDomain(domain);
		return type;
	}

	/**
	 * Appends the attribute to its owner and returns it so that the caller can put it into an
	 * index.
	 */
	private Attribute attribute(ComplexType owner, String name, Type type) {
		Attribute attribute = factory.createAttribute();
		attribute.setName(name);
		attribute.setType(type);
		owner.getAttributes().add(attribute);
		return attribute;
	}

	/**
	 * The new index stays on its owner, so every later index in the same test is compared against
	 * it as well.
	 */
	private UniqueIndex index(ComplexType owner, Attribute... attributes) {
		UniqueIndex index = factory.createUniqueIndex();
		index.getAttributes().addAll(Arrays.asList(attributes));
		owner.getUniqueIndexes().add(index);
		return index;
	}

	/**
	 * Validates the object with its contents and keeps only the messages of the direct child
	 * diagnostics, leaving out the summary message of the root.
	 */
	private static List<String> messages(EObject object) {
		return Diagnostician.INSTANCE.validate(object).getChildren().stream().map(Diagnostic::getMessage)
				.collect(Collectors.toList());
	}

	/**
	 * On failure the whole message list is printed, which shows any extra messages.
	 */
	private static void assertOnly(String expected, List<String> messages) {
		assertEquals(messages.toString(), 1, messages.size());
		assertTrue(messages.toString(), messages.get(0).contains(expected));
	}

	@Test
	public void defaultDocumentAndWellFormedDomainPass() throws Exception {
		ResourceSet resourceSet = new ResourceSetImpl();
		// Every root of the first resource of the default document must give no messages, and so
		// must the fixture domain.
		TypeUtil.loadDefaultDomainsAndTypeMap(resourceSet);
		for (EObject root : resourceSet.getResources().get(0).getContents()) {
			assertEquals(Arrays.asList(), messages(root));
		}
		assertEquals(Arrays.asList(), messages(domain));
	}

	@Test
	public void uniqueIndexReportsEachBrokenConstraint() {
		// Address's street used in an index of Person breaks the rule that an index may only use
		// its own type's attributes.
		assertOnly("may only use attributes of its own complex type",
				messages(index(person, address.getAttributes().get(0))));
		// home has the complex type Address, which an index cannot use; home also stays on Person
		// for the rest of the test.
		assertOnly("may only use attributes of a simple type",
				messages(index(person, attribute(person, "home", address))));
		// An empty index gives two messages, and only the second one is checked here.
		List<String> empty = messages(index(person));
		assertEquals(empty.toString(), 2, empty.size());
		assertTrue(empty.toString(), empty.get(1).contains("must name at least one attribute"));
		// {last, first} counts as a repeat of {first, last}, so the order of the attributes does
		// not matter.
		assertOnly("repeats the attributes of another unique index", messages(index(person, last, first)));
	}

	@Test
	public void typePairOfATypeWithItselfFails() {
		// A pair of text and Person is valid; pointing type2 at text as well breaks NotSameType.
		TypeMap typeMap = factory.createTypeMap();
		resource.getContents().add(typeMap);
		TypePair pair = factory.createTypePair();
		pair.setType1(text);
		pair.setType2(person);
		typeMap.getPairs().add(pair);
		assertEquals(Arrays.asList(), messages(typeMap));
		pair.setType2(text);
		assertOnly("The 'NotSameType' constraint is violated", messages(typeMap));
	}

	@Test
	public void duplicateTypeAndAttributeNamesFail() {
		// A complex type named text clashes with the simple type text, and a second street clashes
		// with Address's first one, giving five messages: one key message and four sibling-name
		// messages, two of which are for Address's attributes.
		attribute(complexType("text"), "value", text);
		attribute(address, "street", text);
		List<String> messages = messages(domain);
		// types are also keyed by name, which EMF reports once for the pair
		assertEquals(messages.toString(), 5, messages.size());
		assertTrue(messages.get(0), messages.get(0).contains("has key [name='text']"));
		for (String message : messages.subList(1, 5)) {
			assertTrue(message, message.startsWith("The name of ") && message.endsWith(" is not unique among its siblings."));
		}
		assertEquals(2, messages.stream().filter(m -> m.contains("[name='Address']/@attributes.")).count());
	}
}
