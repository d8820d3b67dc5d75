/*
 * Tests typing of brace variables in paths and in query parameter values. Each variable's type and
 * attribute is kept as an entry of an annotation under a fixed source on the owning object. Each
 * test gets a root holding one top path inside an in-memory resource whose metadata is refreshed,
 * along with two Java types loaded into the same resource set. Types from another resource set, or
 * on a path outside any resource, are rejected. The tests also cover listing and substituting
 * variables in name/value pairs. They also cover cleaning up entries whose variables no longer
 * occur exactly once, with an undo that restores them from the returned backup.
 */
package oracle.eclipse.tools.util.rest.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.rest.api.APIFactory;
import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.PathVariableType;
import oracle.eclipse.tools.rest.api.QueryParameter;
import oracle.eclipse.tools.rest.api.QueryParameterVariableType;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.rest.api.VariableType;
import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.type.TypeFactory;
import oracle.eclipse.tools.util.type.TypeUtil;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class VariablesTest {
	/**
	 * Annotation source under which the variable type entries are stored and looked up.
	 */
	private static final String SOURCE = "oepe://path/variable/datatype/restapi/1.0";

	private Root root;
	private Path top;
	private Type javaInt;
	private Type javaString;

	@BeforeClass
	public static void init() {
		APIUtil.initializeModel();
	}

	@Before
	public void setUp() throws Exception {
		// The root needs a resource and refreshed metadata, because a path that is not in a
		// resource refuses every type.
		ResourceSet rs = new ResourceSetImpl();
		root = APIFactory.eINSTANCE.createRoot();
		top = QueryAndAddressTest.path("http://h");
		root.getPaths().add(top);
		rs.createResource(URI.createURI("mem:/api.restapi"), APIUtil.CONTENT_TYPE).getContents().add(root);
		root.refreshMetadata(true, false);
		javaInt = type(rs, "java.int");
		javaString = type(rs, "java.lang.String");
	}

	static Type type(ResourceSet rs, String name) throws Exception {
		// Picks the first type with the given name from the Java domain loaded into the given
		// resource set. get() throws if no type has that name.
		return TypeUtil.loadJavaDomain(rs).getTypes().stream().filter(t -> name.equals(t.getName())).findFirst().get();
	}

	/**
	 * Adds a path under the top path so that it sits in the resource and can take types.
	 */
	private Path child(String value) {
		Path path = QueryAndAddressTest.path(value);
		top.getPaths().add(path);
		return path;
	}

	private static List<String> entries(Annotation annotation) {
		return Arrays.asList(annotation.getContents().stream().map(o -> {
			VariableType vt = (VariableType) o;
			return vt.getVariableName() + ":" + (vt.getVariableType() == null ? null : vt.getVariableType().getName())
					+ (vt.getAttribute() == null ? "" : "@" + vt.getAttribute().getName());
		}).toArray(String[]::new));
	}

	@Test
	public void typesPathVariablesWithMetadataTypesOnly() throws Exception {
		// The pattern after the colon in "{name: [a-z]{2}}" is not part of the name, and its "{2}"
		// does not count as a third variable.
		Path path = child("/{id}/{name: [a-z]{2}}");
		VariableDefinition<Path> vd = path.getVariableDefinition();
		assertEquals(2, vd.size());
		assertEquals("name", vd.getName(1));
		vd.setType(0, javaInt);
		assertSame(javaInt, vd.getType(0));
		assertNull(vd.getType(1));
		assertTrue(path.getAnnotation(SOURCE).getContents().get(0) instanceof PathVariableType);
		// Removing the only type removes the whole annotation, not just its entry.
		vd.setType(0, null);
		assertTrue(path.getAnnotations().isEmpty());

		// A type with the same name, loaded into another resource set, is rejected and leaves no
		// annotation behind.
		Type foreign = type(new ResourceSetImpl(), "java.int");
		try {
			vd.setType(1, foreign);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith(" is not an allowed type for this variable."));
		}
		assertTrue(path.getAnnotations().isEmpty());
		Path detached = QueryAndAddressTest.path("/{id}");
		try {
			detached.getVariableDefinition().setType(0, javaInt);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		assertTrue(APIUtil.getVariableTypes(detached).isEmpty());
	}

	@Test
	public void refusesTypeForDuplicatedVariable() {
		Path path = child("/{id}/{other}");
		VariableDefinition<Path> vd = path.getVariableDefinition();
		vd.setType(0, javaInt);
		// Once "id" occurs twice, getType reports null for it, while getRawType still returns the
		// stored entry.
		path.setValue("/{id}/{id}");
		assertNull(vd.getType(0));
		assertSame(javaInt, vd.getRawType(1));
		// Setting a type on a duplicated name throws IllegalStateException. Clearing it with null
		// is still allowed and removes the annotation.
		try {
			vd.setType(1, javaString);
			fail();
		} catch (IllegalStateException e) {
			assertEquals("The variable id occurs more than once, so no type can be set for it.", e.getMessage());
		}
		vd.setType(0, null);
		assertTrue(path.getAnnotations().isEmpty());
	}

	@Test
	public void typesQueryParameterVariables() {
		Request request = APIFactory.eINSTANCE.createRequest();
		top.getRequests().add(request);
		// Variables come only from the value, in order of appearance, and the "{ignored}" in the
		// name is not read.
		QueryParameter q = APIUtil.createQueryParameter("{ignored}", "{term}-{page}");
		request.getQueryParameters().add(q);
		VariableDefinition<QueryParameter> vd = q.getVariableDefinition();
		assertEquals(Arrays.asList("term", "page"), Arrays.asList(vd.getName(0), vd.getName(1)));
		Attribute attribute = TypeFactory.eINSTANCE.createAttribute();
		attribute.setName("a");
		vd.setType(1, javaInt);
		vd.setAttribute(0, attribute);
		Annotation annotation = q.getAnnotation(SOURCE);
		assertTrue(annotation.getContents().get(0) instanceof QueryParameterVariableType);
		// Entries appear in the order they were set: page first, typed, then term with no type but
		// with attribute a.
		assertEquals(Arrays.asList("page:java.int", "term:null@a"), entries(annotation));
		// Clearing the type keeps the entry while its attribute is still set. The annotation goes
		// only once both are cleared.
		vd.setType(1, null);
		assertSame(attribute, vd.getAttribute(0));
		vd.setAttribute(0, null);
		assertTrue(q.getAnnotations().isEmpty());
	}

	@Test
	public void findsAndReplacesVariablesInPairs() {
		NameValuePair a = APIModelTest.pair("X-{a}", "{b}-{a}");
		a.setDescription("d");
		QueryParameter plain = APIUtil.createQueryParameter("p", "v");
		NameValuePair other = APIModelTest.pair("{c}", null);
		List<NameValuePair> pairs = Arrays.asList(a, plain, other);
		// Variables come from both names and values, without duplicates and in first-seen order,
		// so "a" from "X-{a}" comes before "b".
		assertEquals(Arrays.asList("a", "b", "c"), APIUtil.getVariables(pairs));
		assertTrue(APIUtil.getVariables(null).isEmpty());

		Map<String, Integer> values = new HashMap<>();
		values.put("a", 1);
		values.put("b", 2);
		// A pair whose variables all have values is copied with the same EClass and description,
		// and each placeholder is replaced by String.valueOf of its value. A pair without
		// variables, or with a variable that has no value such as "c", is returned as the same
		// instance, and the original pair is left unchanged.
		List<NameValuePair> replaced = APIUtil.replaceVariables(pairs, values, String::valueOf);
		assertNotSame(a, replaced.get(0));
		assertSame(a.eClass(), replaced.get(0).eClass());
		assertEquals("X-1", replaced.get(0).getName());
		assertEquals("2-1", replaced.get(0).getValue_2());
		assertEquals("d", replaced.get(0).getDescription());
		assertSame(plain, replaced.get(1));
		assertSame(other, replaced.get(2));
		assertEquals("X-{a}", a.getName());
		// An empty list gives an empty result even with a null converter.
		assertTrue(APIUtil.replaceVariables(Collections.<NameValuePair>emptyList(), values, null).isEmpty());
	}

	@Test
	public void cleansUpAndRestoresVariableTypes() {
		Path path = child("/{id}/{x}/{y}");
		VariableDefinition<Path> vd = path.getVariableDefinition();
		Attribute attribute = TypeFactory.eINSTANCE.createAttribute();
		attribute.setName("attr");
		vd.setType(0, javaInt);
		vd.setType(1, javaString);
		vd.setAttribute(1, attribute);
		vd.setType(2, javaInt);
		// Cleanup finds nothing to remove while every variable occurs exactly once.
		assertTrue(APIUtil.cleanUpVariableType(path).isEmpty());

		path.setValue("/{x}/{x}/{y}/{y}");
		// With "id" gone and x and y each doubled, the backup has two sets, of two entries and one
		// entry. Only x's entry survives, without its type but with its attribute.
		List<Set<PathVariableType>> backup = APIUtil.cleanUpVariableType(path);
		assertEquals(2, backup.get(0).size());
		assertEquals(1, backup.get(1).size());
		Annotation annotation = path.getAnnotation(SOURCE);
		assertEquals(Arrays.asList("x:null@attr"), entries(annotation));

		// Undo puts every entry back to its earlier state, in the earlier order.
		APIUtil.undoCleanUpVariableType(path, backup);
		assertEquals(Arrays.asList("id:java.int", "x:java.lang.String@attr", "y:java.int"), entries(annotation));

		// an emptied annotation is removed, and undo brings it back
		Path single = child("/{a}");
		single.getVariableDefinition().setType(0, javaInt);
		single.setValue("/b");
		backup = APIUtil.cleanUpVariableType(single);
		assertTrue(single.getAnnotations().isEmpty());
		// An empty backup restores nothing.
		APIUtil.undoCleanUpVariableType(single, Collections.<Set<PathVariableType>>emptyList());
		assertTrue(single.getAnnotations().isEmpty());
		APIUtil.undoCleanUpVariableType(single, backup);
		assertEquals(Arrays.asList("a:java.int"), entries(single.getAnnotation(SOURCE)));
	}
}
