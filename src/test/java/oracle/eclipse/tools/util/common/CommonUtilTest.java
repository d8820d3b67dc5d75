/*
 * Tests the CommonUtil helpers on the common model. Annotation details and references are set on a
 * Domain by source and key, saved to a byte stream through a type-content resource and loaded
 * again, so the references must point at the reloaded types. A map of lists is turned into
 * NameValuePair objects, back into name and value lists, and into runtime pairs. Object pairs
 * refer to their values without taking them from their containers. The last test runs EMF's
 * Diagnostician to check that sibling profiles with equal names are reported.
 */
package oracle.eclipse.tools.util.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.CommonFactory;
import oracle.eclipse.tools.common.CommonPackage;
import oracle.eclipse.tools.common.NameObjectValuePair;
import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.profile.Profile;
import oracle.eclipse.tools.profile.ProfileFactory;
import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.SimpleType;
import oracle.eclipse.tools.type.TypeFactory;
import oracle.eclipse.tools.util.rest.api.APIUtil;
import oracle.eclipse.tools.util.type.TypeUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.junit.BeforeClass;
import org.junit.Test;

public class CommonUtilTest {

	@BeforeClass
	public static void initializeModel() {
		APIUtil.initializeModel();
	}

	/**
	 * Creates a named SimpleType and adds it to the domain's types, so the domain owns it and
	 * serializes it.
	 */
	private static SimpleType simpleType(Domain domain, String name) {
		SimpleType type = TypeFactory.eINSTANCE.createSimpleType();
		type.setName(name);
		domain.getTypes().add(type);
		return type;
	}

	@Test
	public void annotationDetailsAndReferencesSurviveSaveAndLoad() throws Exception {
		Domain domain = TypeFactory.eINSTANCE.createDomain();
		domain.setName("D");
		SimpleType a = simpleType(domain, "a");
		SimpleType b = simpleType(domain, "b");

		// An empty key is refused: null is returned and no annotation is created.
		assertNull(CommonUtil.setAnnotationDetail(domain, "src", "", "v"));
		assertTrue(domain.getAnnotations().isEmpty());
		Annotation annotation = CommonUtil.setAnnotationDetail(domain, "src", "k1", "v1");
		// A second key under the same source reuses the existing annotation, which ends with two
		// contained detail entries.
		assertSame(annotation, CommonUtil.setAnnotationDetail(domain, "src", "k2", "v2"));
		assertSame(annotation, domain.getAnnotation("src"));
		assertNull(domain.getAnnotation("other"));
		assertEquals("v2", CommonUtil.getAnnotationDetail(domain, "src", "k2"));
		assertEquals(2, annotation.eContents().size());

		// A mutable list is passed and then cleared; the later check shows the annotation still
		// holds a and b.
		List<EObject> both = new ArrayList<>(Arrays.asList(a, b));
		CommonUtil.setAnnotationReferences(domain, "src", "both", both);
		both.clear();
		// Setting the single reference twice replaces it, so "one" ends with only b, and a null
		// reference stores an empty list under "none".
		CommonUtil.setAnnotationReference(domain, "src", "one", a);
		CommonUtil.setAnnotationReference(domain, "src", "one", b);
		CommonUtil.setAnnotationReference(domain, "src", "none", null);
		assertEquals(Arrays.asList(a, b), annotation.getReferenceMap().get("both"));
		assertEquals(Collections.singletonList(b), annotation.getReferenceMap().get("one"));
		assertEquals(Collections.emptyList(), annotation.getReferenceMap().get("none"));
		// Referencing a type does not move it: a stays in the domain, and there is still only one
		// annotation.
		assertSame(domain, a.eContainer());
		assertEquals(1, domain.getAnnotations().size());

		// The mem: URI only names the resource; saving and loading go through in-memory streams,
		// and the content type selects the format.
		Resource resource = new ResourceSetImpl().createResource(URI.createURI("mem:/d.type"), TypeUtil.CONTENT_TYPE);
		resource.getContents().add(domain);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, null);
		Resource copy = new ResourceSetImpl().createResource(URI.createURI("mem:/d.type"), TypeUtil.CONTENT_TYPE);
		copy.load(new ByteArrayInputStream(out.toByteArray()), null);

		Domain loaded = (Domain) copy.getContents().get(0);
		Annotation loadedAnnotation = loaded.getAnnotation("src");
		assertEquals("v1", loadedAnnotation.getDetails().get("k1"));
		// After loading, "both" lists the reloaded types in their order, so the references were
		// written as links to the types.
		assertEquals(loaded.getTypes(), loadedAnnotation.getReferenceMap().get("both"));
		assertEquals(Collections.singletonList(loaded.getTypes().get(1)), loadedAnnotation.getReferenceMap().get("one"));
		assertEquals(Collections.emptyList(), loadedAnnotation.getReferenceMap().get("none"));
	}

	@Test
	public void nameValuePairsFromMapsAndBack() {
		Map<String, List<String>> map = new LinkedHashMap<>();
		map.put("a", Arrays.asList("1", "2"));
		// The empty name produces no pair, and "b" with an empty list yields one pair with a null
		// value, giving a=1 a=2 b=null.
		map.put("", Arrays.asList("x"));
		map.put("b", Collections.emptyList());
		List<? extends NameValuePair> pairs = CommonUtil.toNameValuePairs(map);
		assertEquals("a=1 a=2 b=null", pairs.stream().map(p -> p.getName() + "=" + p.getValue_2()).collect(Collectors.joining(" ")));

		List<String> names = new ArrayList<>();
		List<String> values = new ArrayList<>();
		// Names get one entry per pair but values only the non-null ones, so three names face two
		// values.
		CommonUtil.collectNamesAndValues(pairs, names, values);
		assertEquals(Arrays.asList("a", "a", "b"), names);
		assertEquals(Arrays.asList("1", "2"), values);
		// The runtime pairs keep the null value of "b".
		assertEquals(Arrays.asList(new oracle.eclipse.tools.rest.runtime.NameValuePair("a", "1"),
				new oracle.eclipse.tools.rest.runtime.NameValuePair("a", "2"),
				new oracle.eclipse.tools.rest.runtime.NameValuePair("b", null)), CommonUtil.toRuntimeNameValuePair(pairs));

		// the metadata capture listens for value changes on feature 3
		List<Notification> seen = new ArrayList<>();
		NameValuePair pair = pairs.get(0);
		pair.eAdapters().add(new AdapterImpl() {
			@Override
			public void notifyChanged(Notification msg) {
				seen.add(msg);
			}
		});
		// A single setValue fires exactly one notification carrying the new value.
		pair.setValue("3");
		assertEquals(1, seen.size());
		assertSame(CommonPackage.Literals.NAME_VALUE_PAIR__VALUE, seen.get(0).getFeature());
		assertEquals("3", seen.get(0).getNewValue());

		// object pairs refer to their values and leave them in their containers
		Domain domain = TypeFactory.eINSTANCE.createDomain();
		SimpleType type = simpleType(domain, "t");
		// A null in the list still yields a pair, whose value is null.
		List<NameObjectValuePair> objectPairs = CommonUtil.toNameObjectValuePairs(
				Collections.singletonMap("t", Arrays.asList(type, null)));
		assertEquals(2, objectPairs.size());
		assertSame(type, objectPairs.get(0).getValue());
		assertNull(objectPairs.get(1).getValue());
		// Pairing the type leaves it in its domain.
		assertSame(domain, type.eContainer());
		// An empty name yields no pair at all.
		assertNull(CommonUtil.createNameObjectValuePair("", type));
	}

	@Test
	public void diagnosticianReportsDuplicateNamesAmongSiblings() {
		Annotation annotation = CommonFactory.eINSTANCE.createAnnotation();
		annotation.setSource("profiles");
		Profile first = profile(annotation, "dev");
		Profile second = profile(annotation, "dev");
		profile(annotation, "prod");

		Diagnostic diagnostic = Diagnostician.INSTANCE.validate(annotation);
		assertEquals(Diagnostic.ERROR, diagnostic.getSeverity());
		// Each duplicate gets its own child diagnostic, in containment order, with the offending
		// profile as its first data item; "prod" is not reported.
		assertEquals(2, diagnostic.getChildren().size());
		assertSame(first, diagnostic.getChildren().get(0).getData().get(0));
		assertSame(second, diagnostic.getChildren().get(1).getData().get(0));
		String message = diagnostic.getChildren().get(0).getMessage();
		assertTrue(message, message.startsWith("The name of ") && message.endsWith(" is not unique among its siblings."));

		// Renaming one duplicate removes every error.
		second.setName("test");
		assertEquals(Diagnostic.OK, Diagnostician.INSTANCE.validate(annotation).getSeverity());
	}

	/**
	 * Adds a profile with the given name and source "s" to the annotation's contents.
	 */
	private static Profile profile(Annotation annotation, String name) {
		Profile profile = ProfileFactory.eINSTANCE.createProfile();
		profile.setName(name);
		profile.setSource("s");
		annotation.getContents().add(profile);
		return profile;
	}
}
