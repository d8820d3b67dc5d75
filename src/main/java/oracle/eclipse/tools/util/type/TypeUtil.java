package oracle.eclipse.tools.util.type;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.type.TypeMap;
import oracle.eclipse.tools.type.TypePackage;
import oracle.eclipse.tools.type.TypePair;
import oracle.eclipse.tools.util.OEPEUtil;
import oracle.eclipse.tools.util.common.CommonUtil;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This class collects different utility methods for helping with the Type domain.
 */
public final class TypeUtil {

	/**
	 * Type resource content type.
	 */
	public static final String CONTENT_TYPE = "oracle.eclipse.tools.type";
	
	/**
	 * The URI scheme for Type resources from default location.
	 */
	public static final String DEFAULT_TYPE_RESOURCE_URI_SCHEME = "oepetype";

	// Constructor is private.
	private TypeUtil() { }

	/**
	 * Initialize the domain.
	 */
	public static void initializeModel() {
		// Initialize referenced model.
		CommonUtil.initializeModel();
		
		final TypeResourceFactoryImpl typeFactory = new TypeResourceFactoryImpl(); 
		Resource.Factory.Registry.INSTANCE.getContentTypeToFactoryMap().put(CONTENT_TYPE, typeFactory);
        Resource.Factory.Registry.INSTANCE.getProtocolToFactoryMap().put(DEFAULT_TYPE_RESOURCE.scheme(), typeFactory);

        // Initialize package
		TypePackage.eINSTANCE.eClass();
	}
	
	/**
	 * URI for the default Type resource.
	 */
	public static final URI DEFAULT_TYPE_RESOURCE = URI.createURI(DEFAULT_TYPE_RESOURCE_URI_SCHEME + "://default");
	
	/**
	 * Loads the default domains and type map into the specified resource set.
	 * <p>
	 * The loaded domains are: Java, JSON, Simple XML.
	 * 
	 * @param resourceSet The resource set into which the domains should be loaded.
	 * 
	 * @return The default loaded domains and type map.
	 * 
	 * @throws IOException In cases of I/O problems.
	 */
	public static Iterable<Domain> loadDefaultDomainsAndTypeMap(ResourceSet resourceSet) throws IOException {
		// Sized for the three default domains. An entry is null when the resource lacks that
		// domain.
		List<Domain> list = new ArrayList<>(3);
		
		// All three domains and the type map come from the same default resource. The first call
		// loads it, and the later calls find it already in the resource set.
		list.add(loadJavaDomain(resourceSet));
		list.add(loadJSONDomain(resourceSet));
		list.add(loadSimpleXMLDomain(resourceSet));
		// The type map is not part of the returned list. This call only has it resolved in the
		// same resource set.
		loadDefaultTypeMap(resourceSet);
		
		return list;
	}
	
	/**
	 * Loads the default Java domain.
	 * 
	 * @param resourceSet The resource set into which it should be loaded.
	 * 
	 * @return The default Java domain.
	 * 
	 * @throws IOException In cases of I/O problems.
	 */
	public static Domain loadJavaDomain(ResourceSet resourceSet) throws IOException {
		return loadDefaultDomain(resourceSet, "Java");
	}
	
	/**
	 * Loads the default JSON domain.
	 * 
	 * @param resourceSet The resource set into which it should be loaded.
	 * 
	 * @return The default JSON domain.
	 * 
	 * @throws IOException In cases of I/O problems.
	 */
	public static Domain loadJSONDomain(ResourceSet resourceSet) throws IOException {
		return loadDefaultDomain(resourceSet, "JSON");
	}

	/**
	 * Loads the default Simple XML domain.
	 * 
	 * @param resourceSet The resource set into which it should be loaded.
	 * 
	 * @return The default Simple XML domain.
	 * 
	 * @throws IOException In cases of I/O problems.
	 */
	public static Domain loadSimpleXMLDomain(ResourceSet resourceSet) throws IOException {
		return loadDefaultDomain(resourceSet, "Simple XML");
	}

	/**
	 * Load default domain with the provided name.
	 * 
	 * @param resourceSet The resource set into which the resource should be loaded.
	 * @param name The domain name of the domain to fetch.
	 * 
	 * @return The domain, or <code>null</code> in case of failures (e.g., <code>resourceSet</code> is <code>null</code>,
	 *         resource doesn't exist, resource doesn't contain named domain, etc..).
	 * 
	 * @throws IOException In cases of I/O problems.
	 */
	private static Domain loadDefaultDomain(ResourceSet resourceSet, String name) throws IOException {
		final Resource resource = loadDefaultTypeResource(resourceSet);
		if(resource != null) {
			// Only top-level Domain objects of the resource are considered. The name is then
			// matched among them, giving null when none matches.
			final List<Domain> domains = OEPEUtil.filter(Domain.class, resource.getContents());
			return CommonUtil.findFirst(name, domains);
		}
		return null;
	}

	/**
	 * Loads the default Type resource into the provided resource set. 
	 * 
	 * @param resourceSet The resource set into which the resource should be loaded.
	 * 
	 * @return The resource from the provided resource set. Might be <code>null</code> (e.g. <code>null</code> has been
	 *         provided as the resource set, or resource doesn't exist).
	 * 
	 * @throws IOException In cases of I/O problems.
	 */
	private static Resource loadDefaultTypeResource(ResourceSet resourceSet) throws IOException {
		if(resourceSet != null) {
			// Passing true loads the resource on demand. A later call with the same URI on the
			// same set returns the resource already there.
			return resourceSet.getResource(DEFAULT_TYPE_RESOURCE, true);
		}
		return null;
	}

	/**
	 * Loads the default TypeMap into the provided resource set. 
	 * 
	 * @param resourceSet The resource set into which the default TypeMap should be loaded.
	 * 
	 * @return The default TypeMap from the provided resource set. Might be <code>null</code> (e.g. <code>null</code> has been
	 *         provided as the resource set, or resource doesn't exist).
	 * 
	 * @throws IOException In cases of I/O problems.
	 */
	public static TypeMap loadDefaultTypeMap(ResourceSet resourceSet) throws IOException {
		final Resource resource = loadDefaultTypeResource(resourceSet);
		// Only the first top-level TypeMap counts. Any further ones are ignored.
		return resource == null ? null : OEPEUtil.findFirstElement(TypeMap.class, resource.getContents());
	}

	/**
	 * Returns all types from domain <code>toDomain</code> that are mapped to by <code>type</code>.
	 * 
	 * @param typeMap The typeMap where the mapping between the two domains exists.
	 * @param type The type in for which the mappings should be retrieved.
	 * @param toDomain The domain from which the mapped to list should be retrieved.
	 * 
	 * @return The list of mapped to types in the target domain.
	 */
	public static EList<Type> getMappedTypes(TypeMap typeMap, Type type, Domain toDomain) {
		// Any null argument gives an empty list, which the caller may still modify.
		if(typeMap==null||type==null||toDomain==null) {
			return new BasicEList<>(0);
		}
		
		// Half the pair count is only an initial capacity; the list grows as needed.
		EList<Type> mappedTypes = new BasicEList<>(typeMap.getPairs().size()/2);

		for(TypePair typePair: typeMap.getPairs()) {
			// Pairs with a missing side are skipped.
			if(typePair!=null && typePair.getType1() != null && typePair.getType2() != null) {
				
				if( sameTypeObject(typePair.getType1(), type) && sameTypeObject(typePair.getType2().getDomain(), toDomain)) {
					mappedTypes.add(typePair.getType2());
				}
				
				if( sameTypeObject(typePair.getType2(), type) && sameTypeObject(typePair.getType1().getDomain(), toDomain)) {
					mappedTypes.add(typePair.getType1());
				}
			}
		}
		
		//remove duplicates if any.
		for(int i=mappedTypes.size()-1; i > 0; i--) {
			// Walks from the end and drops element i if any earlier element is the same, so the
			// first occurrence and its order survive. Example: [A, B, A] becomes [A, B]. Removing
			// at i never shifts the earlier indices still to be checked.
			for(int j=i-1; j >= 0; j--) {
				if(sameTypeObject(mappedTypes.get(i), mappedTypes.get(j))) {
					mappedTypes.remove(i);
					break;
				}
			}
		}
		
		return mappedTypes;
	}
	
	/**
	 * Same object or equal EcoreUtil URIs counts as the same type, so distinct instances of one
	 * type still match. A null on either side is never the same.
	 */
	private static boolean sameTypeObject(EObject typeObject1, EObject typeObject2) {
		return typeObject1 != null && typeObject2 != null && (typeObject1 == typeObject2 || Objects.equals(EcoreUtil.getURI(typeObject1), EcoreUtil.getURI(typeObject2)));
	}
	
	/**
	 * Returns all java types that are mapped to from <code>type</code>.
	 * 
	 * @param type The type in for which the mappings should be retrieved.
	 * 
	 * @return The list of mapped to Java types.
	 * 
	 * @throws Exception In cases of errors.
	 */
	public static List<Type> getMappedJavaTypes(Type type) throws Exception {
		if( type!=null ) {
			final ResourceSet resourceSet = OEPEUtil.getResourceSet(type);
			// Checked only when assertions are enabled.
			assert resourceSet != null;
			final TypeMap typeMap = TypeUtil.loadDefaultTypeMap(resourceSet);
			final Domain javaDomain = TypeUtil.loadJavaDomain(resourceSet);
			// This calls the TypeMap's own getMappedTypes, not the static helper above.
			final List<Type> mappedTypes = typeMap.getMappedTypes(type, javaDomain);
			if( !mappedTypes.isEmpty() ) {
				// A non-empty result is returned read-only; callers cannot change it.
				return Collections.unmodifiableList(mappedTypes);
			}
		}
		return Collections.emptyList();
	}
}
