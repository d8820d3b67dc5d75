/*
 * Tests TypeUtil's loading of the built-in Java, JSON and Simple XML domains and their type map,
 * the lookup of mapped types across domains, and the domain helpers that return well-known types.
 * Each test uses fresh ResourceSetImpl instances. Loading through one resource set gives back the
 * same Domain objects, while a second set gives distinct instances, which the type-map and helper
 * tests use to check matching across loads.
 */
package oracle.eclipse.tools.util.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.type.TypeFactory;
import oracle.eclipse.tools.type.TypeMap;
import oracle.eclipse.tools.type.TypePair;
import oracle.eclipse.tools.util.common.CommonUtil;
import oracle.eclipse.tools.util.type.domainhelper.JSONDomainHelper;
import oracle.eclipse.tools.util.type.domainhelper.JavaDomainHelper;
import oracle.eclipse.tools.util.type.domainhelper.SimpleXMLDomainHelper;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.BeforeClass;
import org.junit.Test;

public class TypeUtilTest {

	@BeforeClass
	public static void initializeModel() {
		TypeUtil.initializeModel();
	}

	/**
	 * Keeps the list order, so the assertions on names also check the order of mapped types.
	 */
	private static List<String> names(List<? extends Type> types) {
		return types.stream().map(Type::getName).collect(Collectors.toList());
	}

	private static Type type(Domain domain, String name) {
		return CommonUtil.findFirst(name, domain.getTypes());
	}

	@Test
	public void loadsDefaultDomainsAndMapsJSONToJavaAndBack() throws Exception {
		ResourceSet resourceSet = new ResourceSetImpl();
		List<Domain> domains = new ArrayList<>();
		// The returned domains come in the order Java, JSON, Simple XML, and all three sit in one
		// resource of the set.
		TypeUtil.loadDefaultDomainsAndTypeMap(resourceSet).forEach(domains::add);
		assertEquals(Arrays.asList("Java", "JSON", "Simple XML"), domains.stream().map(Domain::getName).collect(Collectors.toList()));
		assertEquals(1, resourceSet.getResources().size());
		Domain java = TypeUtil.loadJavaDomain(resourceSet);
		Domain json = TypeUtil.loadJSONDomain(resourceSet);
		// Later load calls on the same set return the already-loaded instances, not new copies.
		assertSame(domains.get(0), java);
		assertSame(domains.get(2), TypeUtil.loadSimpleXMLDomain(resourceSet));

		List<Type> javaTypes = TypeUtil.getMappedJavaTypes(type(json, "json.Number"));
		// The exact order of the Java types mapped from json.Number is part of what is checked.
		// The first one is java.math.BigDecimal.
		assertEquals(Arrays.asList("java.math.BigDecimal", "java.double", "java.float", "java.long", "java.int",
				"java.short", "java.byte", "java.math.BigInteger"), names(javaTypes));
		assertSame(java, javaTypes.get(0).getDomain());
		try {
			// The returned list must reject changes.
			javaTypes.clear();
			fail("mapped java types are read-only");
		} catch (UnsupportedOperationException expected) {
		}
		assertEquals(Arrays.asList("java.util.Map", "java.lang.Object"), names(TypeUtil.getMappedJavaTypes(type(json, "json.Object"))));
		// A Java type has no mapped Java types, and the result is an empty list, not null.
		assertEquals(Collections.emptyList(), TypeUtil.getMappedJavaTypes(type(java, "java.lang.String")));

		TypeMap typeMap = TypeUtil.loadDefaultTypeMap(resourceSet);
		// java.boolean maps to two JSON types, TRUE and FALSE, in that order.
		assertEquals(Arrays.asList("json.TRUE", "json.FALSE"), names(typeMap.getMappedTypes(type(java, "java.boolean"), json)));
		assertEquals(Arrays.asList("simplexml.String", "simplexml.Text", "simplexml.CDATA", "simplexml.Comment"),
				names(typeMap.getMappedTypes(type(java, "java.lang.String"), domains.get(2))));
	}

	@Test
	public void mappedTypesMatchTypesByURIAndDropDuplicates() throws Exception {
		ResourceSet first = new ResourceSetImpl();
		ResourceSet second = new ResourceSetImpl();
		Domain java = TypeUtil.loadJavaDomain(first);
		Domain otherJava = TypeUtil.loadJavaDomain(second);
		Type jsonString = type(TypeUtil.loadJSONDomain(first), "json.String");
		Type otherJsonString = type(TypeUtil.loadJSONDomain(second), "json.String");
		assertNotSame(jsonString, otherJsonString);

		TypeMap typeMap = TypeFactory.eINSTANCE.createTypeMap();
		// Pairs: json.String to java String; java URI to the other json.String (reverse
		// direction); the other json.String to the other java String; json.String to null. The
		// result is String then URI. The third pair repeats the first across loads and is dropped,
		// and the null pair adds nothing.
		pair(typeMap, jsonString, type(java, "java.lang.String"));
		pair(typeMap, type(java, "java.net.URI"), otherJsonString);
		pair(typeMap, otherJsonString, type(otherJava, "java.lang.String"));
		pair(typeMap, jsonString, null);
		assertEquals(Arrays.asList("java.lang.String", "java.net.URI"), names(TypeUtil.getMappedTypes(typeMap, jsonString, otherJava)));
		// With no target domain, the lookup returns an empty list.
		assertEquals(Collections.emptyList(), TypeUtil.getMappedTypes(typeMap, jsonString, null));
	}

	private static void pair(TypeMap typeMap, Type type1, Type type2) {
		TypePair pair = TypeFactory.eINSTANCE.createTypePair();
		pair.setType1(type1);
		pair.setType2(type2);
		typeMap.getPairs().add(pair);
	}

	@Test
	public void domainHelpersFindTheirTypes() throws Exception {
		ResourceSet resourceSet = new ResourceSetImpl();
		// All three helpers share one resource set, so their domains are the ones TypeUtil loads
		// there.
		JavaDomainHelper java = new JavaDomainHelper(resourceSet);
		JSONDomainHelper json = new JSONDomainHelper(resourceSet);
		SimpleXMLDomainHelper xml = new SimpleXMLDomainHelper(resourceSet);
		assertSame(TypeUtil.loadJavaDomain(resourceSet), java.getDomain());
		assertEquals("java.time.LocalTime", java.typeLocalTime().getName());
		assertSame(java.getDomain(), java.typeBigDecimal().getDomain());
		assertEquals("json.Number", json.typeNumber().getName());
		assertEquals("simplexml.CDATA", xml.typeCDATA().getName());
		assertSame(xml.getDomain(), xml.typeDocument().getDomain());
		// The first Java type mapped from json.Number is the same BigDecimal instance the Java
		// helper hands out.
		assertSame(java.typeBigDecimal(), TypeUtil.getMappedJavaTypes(json.typeNumber()).get(0));

		// types of another load are translated to the helper's own instances
		JSONDomainHelper otherJson = new JSONDomainHelper(new ResourceSetImpl());
		// toKnonwType maps a type from another load to this helper's own instance, and returns
		// null for a type of another domain.
		assertSame(json.typeTrue(), json.toKnonwType(otherJson.typeTrue()));
		assertTrue(json.isBooleanType(otherJson.typeFalse()));
		assertFalse(json.isBooleanType(json.typeString()));
		assertNull(json.toKnonwType(java.typeString()));
		// mayApply is static and accepts a type from any load of its own domain, but not a type of
		// another domain.
		assertTrue(JSONDomainHelper.mayApply(otherJson.typeNull()));
		assertFalse(JavaDomainHelper.mayApply(xml.typeText()));
		assertTrue(SimpleXMLDomainHelper.mayApply(xml.typeText()));
	}
}
