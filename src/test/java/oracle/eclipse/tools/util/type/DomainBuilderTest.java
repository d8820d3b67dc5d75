/*
 * Tests DomainBuilder, which adds simple and complex types and their attributes to an EMF Domain
 * through a cursor. addComplexType moves the cursor to the new type, addAttribute moves it to the
 * new attribute, and done() steps back one level, stopping at the domain. One test builds a
 * domain, saves it to bytes, reloads it into a second resource set and extends it. The other test
 * checks that a bad name is rejected and that adding an attribute while the cursor is on an
 * attribute fails.
 */
package oracle.eclipse.tools.util.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.ComplexType;
import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.SimpleType;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.type.TypeFactory;
import oracle.eclipse.tools.util.common.CommonUtil;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.BeforeClass;
import org.junit.Test;

public class DomainBuilderTest {

	@BeforeClass
	public static void init() {
		TypeUtil.initializeModel();
	}

	@Test
	public void buildsSavesAndExtendsDomain() throws Exception {
		ResourceSet rs = new ResourceSetImpl();
		// json.String is taken from the JSON domain in the same resource set, so the attribute
		// that points at it can be saved as a cross-domain reference.
		Type jsonString = CommonUtil.findFirst("json.String", TypeUtil.loadJSONDomain(rs).getTypes());
		// The mem:/ URI only names the resource: saving and loading go through in-memory streams.
		Resource resource = new TypeResourceFactoryImpl().createResource(URI.createURI("mem:/user.type"));
		rs.getResources().add(resource);
		Domain domain = TypeFactory.eINSTANCE.createDomain();
		domain.setName("User");
		resource.getContents().add(domain);

		DomainBuilder builder = new DomainBuilder(domain).addSimpleType("Id").addComplexType("Person");
		// Trace: "id" moves the cursor to the attribute, and done() returns to Person. "nicknames"
		// is multiple, and done() returns again. Team then gets the multiple attribute "members"
		// of type Person.
		builder.addAttribute(builder.getType("Id"), "id").done().addAttribute(jsonString, "nicknames", true).done()
				.addComplexType("Team").addAttribute(builder.getType("Person"), "members", true);

		assertSame(domain, builder.getDomain());
		// The domain holds Id, Person and Team.
		assertEquals(3, domain.getTypes().size());
		assertTrue(builder.getType("Id") instanceof SimpleType);
		ComplexType person = (ComplexType) builder.getType("Person");
		assertEquals(2, person.getAttributes().size());
		Attribute id = person.getAttributes().get(0);
		assertEquals("id", id.getName());
		assertSame(builder.getType("Id"), id.getType());
		assertFalse(id.isMultiple());
		Attribute nicknames = person.getAttributes().get(1);
		assertSame(jsonString, nicknames.getType());
		assertTrue(nicknames.isMultiple());
		Attribute members = ((ComplexType) builder.getType("Team")).getAttributes().get(0);
		assertSame(person, members.getType());
		assertTrue(members.isMultiple());
		assertNull(builder.getType("Missing"));

		// Save, load into a fresh resource set and extend the loaded domain.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, Collections.emptyMap());
		ResourceSet rs2 = new ResourceSetImpl();
		Resource loaded = new TypeResourceFactoryImpl().createResource(URI.createURI("mem:/user.type"));
		rs2.getResources().add(loaded);
		loaded.load(new ByteArrayInputStream(out.toByteArray()), Collections.emptyMap());
		Domain loadedDomain = (Domain) loaded.getContents().get(0);

		DomainBuilder extender = new DomainBuilder(loadedDomain);
		ComplexType loadedPerson = (ComplexType) extender.getType("Person");
		// The reference to json.String is still resolved by name after the round trip through
		// bytes.
		assertEquals("json.String", loadedPerson.getAttributes().get(1).getType().getName());
		// Trace: Club gets "owner", the first done() goes back to Club and the second to the
		// domain, where Code is added. 3 + 2 = 5 types.
		extender.addComplexType("Club").addAttribute(loadedPerson, "owner").done().done()
				.addSimpleType("Code");
		assertEquals(5, loadedDomain.getTypes().size());
		assertSame(loadedPerson, ((ComplexType) extender.getType("Club")).getAttributes().get(0).getType());
		assertSame(loadedDomain, extender.getType("Code").getDomain());
	}

	@Test
	public void rejectsBadNamesAndAttributesOutsideComplexType() {
		Domain domain = TypeFactory.eINSTANCE.createDomain();
		DomainBuilder builder = new DomainBuilder(domain);
		try {
			// An empty name throws, and the domain is left without any type.
			builder.addComplexType("");
			fail();
		} catch (IllegalArgumentException e) {
			// expected
		}
		assertTrue(domain.getTypes().isEmpty());
		// T gets an attribute of its own type, and the cursor stays on that attribute.
		builder.addComplexType("T").addAttribute(builder.getType("T"), "self");
		// The cursor is now the attribute: the next attribute needs done() first.
		try {
			builder.addAttribute(builder.getType("T"), "other");
			fail();
		} catch (ClassCastException e) {
			// expected
		}
		// Surplus done() calls stop at the domain.
		builder.done().done().done().addSimpleType("S");
		assertEquals(2, domain.getTypes().size());
	}
}
