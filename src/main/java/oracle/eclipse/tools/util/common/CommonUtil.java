package oracle.eclipse.tools.util.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.common.CommonFactory;
import oracle.eclipse.tools.common.CommonPackage;
import oracle.eclipse.tools.common.NameObjectValuePair;
import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.common.NamedObject;
import oracle.eclipse.tools.rest.runtime.util.StringUtil;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EObject;

/**
 * Provides static utilities, for EMF generated api's from the common model, that can be used to
 * create, edit, find, etc.
 */
public final class CommonUtil {
    /**
     * Don't allow creating instance, just a bunch of static methods ...
     */
    private CommonUtil() {
    }
    
    /**
     * The returned EClass is discarded; reading CommonPackage.eINSTANCE is what forces the package
     * to initialize before the factory is used.
     */
    public static void initializeModel() {
        // register package that is needed for factory methods to work ...
        CommonPackage.eINSTANCE.eClass();
    }
    
    /**
     * Just a convenience api for creating a NameValuePair instance.
     * 
     * Checks that the name supplied is not empty then creates instance, setting 
     * the value only if it is not empty. If name is null
     * or empty, a null value will be returned.
     * 
     * @param name name of value (aka key)
     * @param value value
     * @return instance or null if name is null or empty
     */
    public static NameValuePair createNameValuePair(String name, String value) {
        // An empty name yields null rather than a nameless pair; an empty value leaves the value
        // unset, so "" and null behave the same.
        if (StringUtil.isNotEmpty(name)) {
            NameValuePair pair = CommonFactory.eINSTANCE.createNameValuePair();
            pair.setName(name);
            if (StringUtil.isNotEmpty(value)) {
                pair.setValue(value);
            }
            return pair;
        }
        return null;
    }

    /**
     * Just a convenience api for creating a NameValuePair instance
     * and adding to collection
     *
     * Checks that the name supplied is not empty then creates instance, setting 
     * the value only if it is not empty. If name is null
     * or empty, the collection will not be modified.
     * 
     * @param c  list to add pair to
     * @param name name of value (aka key)
     * @param value value
     * @return true if modified collection.  false if collection not modified.
     */
    public static boolean addNameValuePair(final Collection<NameValuePair> c, String name, String value) {
        // Returns whatever the collection's add reports, so a collection that refuses duplicates
        // can return false even for a valid name.
        if (c != null) {
            NameValuePair pair = createNameValuePair(name, value);
            if (pair != null) {
                return c.add(pair);
            }
        }
        return false;
    }
    
    /**
     * Convenience api to translate from Map<String, List<String>> to List<NameValuePair> 
     * 
     * @param attrMap map to transform
     */
    public static List<? extends NameValuePair> toNameValuePairs(Map<String, ? extends Iterable<String>> attrMap){
        // Always returns a new mutable list, never a shared empty one, so callers may add to the
        // result.
        if (attrMap == null || attrMap.isEmpty() == true) {
            return new ArrayList<>(0);
        }
        
        // Sized by key count only; a key with several values makes the list grow past this.
        final List<NameValuePair> pairs = new ArrayList<>(attrMap.size());
        
        for (Map.Entry<String, ? extends Iterable<String>> entry : attrMap.entrySet()) {
            // Entries with a null or empty key are dropped entirely and produce no pair.
            if (StringUtil.isNotEmpty(entry.getKey()) == false) {
                continue;
            }
            
            // A key whose value is null or an empty iterable still yields one pair with no value.
            // For example {"a": ["1","2"], "b": []} gives a=1, a=2, b.
            boolean hadValue = false;
            if (entry.getValue() != null) {
                for (String value : entry.getValue()) {
                    hadValue = true;
                    // An empty string inside the iterable still counts as a value and gives a pair
                    // for the key with its value unset.
                    addNameValuePair(pairs, entry.getKey(), value);
                }
            }
            
            if (hadValue == false) {
                // Cannot add null here, because the key was already checked as non-empty.
                pairs.add(createNameValuePair(entry.getKey(), null));
            }
        }

        return pairs;
    }
    
    
    /**
     * Just a convenience api for creating a NameObjectValuePair instance.
     * 
     * Checks that the name supplied is not empty then creates instance, setting 
     * the value only if it is not null. If name is null
     * or empty, a null value will be returned.
     * 
     * @param name name of value (aka key)
     * @param value Eobject to be stored
     * @return instance or null if name is null or empty
     */
    public static NameObjectValuePair createNameObjectValuePair(String name, EObject value) {
        if (StringUtil.isNotEmpty(name)) {
            NameObjectValuePair pair = CommonFactory.eINSTANCE.createNameObjectValuePair();
            pair.setName(name);
            if (value != null) {
                pair.setValue(value);
            }
            return pair;
        }
        return null;
    }

    /**
     * Just a convenience api for creating a NameObjectValuePair instance
     * and adding to collection
     *
     * Checks that the name supplied is not empty then creates instance, setting 
     * the value only if it is not null. If name is null
     * or empty, the collection will not be modified.
     * 
     * @param c  list to add pair to
     * @param name name of value (aka key)
     * @param value value to be stored
     * @return true if modified collection.  false if collection not modified.
     */
    public static boolean addNameObjectValuePair(final Collection<NameObjectValuePair> c, String name, EObject value) {
        if (c != null) {
            NameObjectValuePair pair = createNameObjectValuePair(name, value);
            if (pair != null) {
                return c.add(pair);
            }
        }
        return false;
    }
    
    /**
     * Convenience api to translate from Map<String, List<EObject>> to List<NameObjectValuePair> 
     * 
     * @param attrMap map to transform
     */
    public static List<NameObjectValuePair> toNameObjectValuePairs(Map<String, ? extends Iterable<EObject>> attrMap){
        // Same rules as toNameValuePairs: a new mutable list, keys that are null or empty skipped,
        // and one value-less pair for a key with no values.
        if (attrMap == null || attrMap.isEmpty() == true) {
            return new ArrayList<>(0);
        }
        
        final List<NameObjectValuePair> pairs = new ArrayList<>(attrMap.size());
        
        for (Map.Entry<String, ? extends Iterable<EObject>> entry : attrMap.entrySet()) {
            if (StringUtil.isNotEmpty(entry.getKey()) == false) {
                continue;
            }
            
            boolean hadValue = false;
            if (entry.getValue() != null) {
                for (EObject value : entry.getValue()) {
                    hadValue = true;
                    // A null element still counts as a value and gives a pair with its value
                    // unset.
                    addNameObjectValuePair(pairs, entry.getKey(), value);
                }
            }
            
            if (hadValue == false) {
                pairs.add(createNameObjectValuePair(entry.getKey(), null));
            }
        }

        return pairs;
    }
    
    /**
     * Returns first occurance of object with specified name in list.  
     * 
     * @param name name to lookup
     * @param objects list to search
     * @return result.  null if no match found or supplied collection null.
     */
    public static <T extends NamedObject> T findFirst(String name, Iterable<? extends T>objects) {
        T retVal = null;
        
        if (objects != null) {
            for (T candidate : objects) {
                if (candidate != null) {
                    // A null name matches the first candidate whose name is null; null candidates
                    // are skipped.
                    if (Objects.equals(name, candidate.getName())) {
                        retVal = candidate;
                        break;
                    }
                }
            }
        }
        
        return retVal;
    }
    
    /**
     * Returns annotation of specified source from supplied base object.
     * If a annotation of the specified source is not found, a null value
     * will be returned.
     */
    public static Annotation getAnnotation(BaseObject obj, String source) {
        return getAnnotation(obj, source, false);
    }
    
    /**
     * Return annotation of specified source from supplied base object.
     * If a annotation of the specified source is not found, a null value
     * will be returned if the 'create' attribute is false, other wise a 
     * new instance will be created.
     */
    public static Annotation getAnnotation(BaseObject obj, String source, boolean create) {
        Annotation retVal = null;
        
        // A null object or an empty source returns null even when create is true.
        if (obj != null && StringUtil.isNotEmpty(source)) {
            for (Annotation candidate : obj.getAnnotations()) {
                // Candidates with a null source never match.
                if (source.equals(candidate.getSource())) {
                    retVal = candidate;
                    break;
                }
            }
            
            // The new annotation is appended to the object's annotation list, so the lookup also
            // modifies obj.
            if (retVal == null && create == true) {
                retVal = CommonFactory.eINSTANCE.createAnnotation();
                retVal.setSource(source);
                obj.getAnnotations().add(retVal);
            }
        }
        
        return retVal;
    }
    
    /**
     * Returns detail string value from specified BaseObject's annotation.
     * 
     * @param base BaseObject with annotation  
     * @param source annotation source, namespace 
     * @param key detail's key
     * @return detail value
     */
    public static String getAnnotationDetail(BaseObject base, String source, String key) {
        String retval = null;
        
        // Looks up without create, so reading a detail never adds an annotation.
        Annotation annotation = getAnnotation(base, source);
        if (annotation != null) {
            retval = annotation.getDetails().get(key);
        }
        
        return retval;
    }

    /**
     * Sets detail string value from specified BaseObject's annotation.
     * If the annotation does not exist, a new instance will be created 
     * and added to base objects annotations list.
     * 
     * If key string is null or empty, a null annotatioon will be returned
     * and the base object will not be modified
     * 
     * @param baseObj base object to set annotation
     * @param source annotation source
     * @param key detail's key
     * @param value detail value to be stored
     * 
     * @return the annotation holding the detail, or null
     */
    public static Annotation setAnnotationDetail(BaseObject baseObj, String source, String key, String value) {
        // The key is checked first, so an empty key never creates an annotation. An empty source
        // still gives null here, and a null value is stored as given.
        if (StringUtil.isNotEmpty(key)) {
            final Annotation annote = getAnnotation(baseObj, source, true);
            if (annote != null) {
                annote.getDetails().put(key, value);
                return annote;
            }
        }
        
        return null;
    }  
    
    
    /**
     * Sets reference detail object value from specified BaseObject's annotation.
     * If the annotation does not exist, a new instance will be created 
     * and added to base objects annotations list.
     * 
     * If key string is null or empty, a null annotatioon will be returned
     * and the base object will not be modified
     * 
     * @param baseObj base object to set annotation
     * @param source annotation source
     * @param key reference key
     * @param value referenced object to be stored
     * 
     * @return the annotation holding the reference, or null
     */
    public static Annotation setAnnotationReference(BaseObject baseObj, String source, String key, EObject value) {
        // A null value becomes a null list, which setAnnotationReferences stores as an empty list.
        return setAnnotationReferences(baseObj, source, key, value != null ? Collections.singletonList(value) : null);
    }
    
    /**
     * Sets references list detail object value from specified BaseObject's annotation.
     * 
     * The supplied list will be copied. Changes to the list must be explicitly reflected through
     * a new update by calling api again.
     * 
     * If the annotation does not exist, a new instance will be created 
     * and added to base objects annotations list.
     * 
     * If key string is null or empty, a null annotatioon will be returned
     * and the base object will not be modified
     * 
     * If list is null or contains a single 'null' value, the result will be an empty list stored
     * in the annotation reference map
     * 
     * @param baseObj base object to set annotation
     * @param source annotation source
     * @param key reference key
     * @param values referenced objects to be stored
     * 
     * @return the annotation holding the references, or null
     */
    public static Annotation setAnnotationReferences(BaseObject baseObj, String source, String key, List<EObject> values) {
        if (StringUtil.isNotEmpty(key)) {
            final Annotation annote = getAnnotation(baseObj, source, true);
            if (annote != null) {
                // Only a null list or the exact single-null list is turned into an empty list. Any
                // other list is copied as given, so later changes to the caller's list are not
                // reflected.
                if (values == null || (values.size() == 1 && values.get(0) == null)) {
                    annote.getReferenceMap().put(key, new BasicEList<>());
                }
                else {
                    annote.getReferenceMap().put(key, new BasicEList<>(values));
                }
                return annote;
            }
        }
        
        return null;
    }  
    
    
    /**
     * Converts collection of NamedObjects to map
     *
     * @param objects source elements
     * @return map of elements with name key
     */
    public static <T extends NamedObject> Map<String, T> toNameMap(final Iterable<? extends T> objects) {
        // A later object with the same name replaces the earlier one; the key keeps its first
        // insertion position.
        if (objects != null) {
            final Map<String, T> map = new LinkedHashMap<>();
            for (T obj : objects) {
                if (StringUtil.isNotEmpty(obj.getName())) {
                    map.put(obj.getName(), obj);
                }
            }
            return map;
        }
        // A null input gives an empty map, not null.
        return new HashMap<>(0);
    }

    /**
     * Convienience api to compute name conforming to uniqueness
     * constraints based upon supplied objects collection.
     * 
     * @param objects collection of unique named objects
     * @param nameBase string, which may be a format string; if it contains no '%', the suffix "%d" is appended
     * @param startingFrom starting value for suffix.  If negative, base name will 
     *      be returned if it is not contained in objects; otherwise the value is
     *      normalized to be positive and used as the starting suffix, incremented
     *      on each collision.
     * 
     * @return unique name. null if no free name is found within 100 attempts
     *      or if null arguments are supplied
     */
    public static String computeUniqueName(Iterable<? extends NamedObject> objects, String nameBase, int startingFrom) {
        if (objects == null || nameBase == null) {
            return null;
        }
        
        Set<String> collisions = new HashSet<String>();
        
        // build up list of collisions ...
        for (NamedObject obj : objects) {
            // Objects with empty names never block a candidate.
            if (StringUtil.isNotEmpty(obj.getName())) {
                collisions.add(obj.getName());
            }
        }
        
        // With a negative start the bare base name is tried first. It is compared before "%d" is
        // appended, so a base containing '%' is compared as the raw format string.
        if (startingFrom < 0) {
            if (collisions.contains(nameBase) == false) {
                return nameBase;
            }
            
            // Negating the start means -1 begins the suffix search at 1.
            startingFrom *= -1;
        }
        
        // A base such as "item" becomes "item%d", giving candidates item1, item2 and so on.
        if (nameBase.indexOf('%') < 0) {
            nameBase = nameBase + "%d";
        }
        
        // naieve search. just iterate through increasing
        // value of suffix until collision is not found ...
        String retVal = null;
        
        // At most 100 candidates are tried. From start 1 that is suffixes 1 to 100, and null is
        // returned if all of them collide.
        for (int i = 100; i > 0; --i) {
            String candidate = String.format(nameBase, startingFrom++);
            if (collisions.contains(candidate) == false) {
                retVal = candidate;
                break;
            }
        }
        
        return retVal;
    }

    /**
     * convenience api to get name
     * 
     * @param obj object to introspect name
     * 
     * @return name if available fetched from obj or null
     */
    public static String getName(NamedObject obj) {
        return obj != null ? obj.getName() : null;
    }
    
    /**
     * Collects names and values from supplied objects into the respective collections.
     * 
     * Objects that are null or have an empty name are skipped. Empty values are not collected.
     * If both collections are null, then the api will return immediately with no action.
     * 
     * @param objects list collect from.  if null, the api will return immediately with no action
     * 
     * @param names names collected from objects.  If null, names are not collected.
     *        
     * @param values values collected from objects.  If null, values are not collected.
     *        
     */
    public static <T extends NameValuePair> void collectNamesAndValues(Iterable<? extends T> objects,
            Collection<String> names,
            Collection<String> values) {
        
        // With no target collection there is nothing to collect into.
        if (objects == null || (names == null && values == null)) {
            return;
        }
        
        for (T obj : objects) {
            if (obj != null) {
                // The name check gates both collections. Empty values are skipped independently,
                // so names and values need not line up by index or length.
                if (StringUtil.isNotEmpty(obj.getName()) == true) {
                    if (names != null) {
                        names.add(obj.getName());
                    }
                    if (values != null && StringUtil.isNotEmpty(obj.getValue_2())) {
                        values.add(obj.getValue_2());
                    }
                }
            }
        }
    }

    /**
     * Transforms NameValuePairs into a simple list of restful runtime name value objects
     * 
     * Skips null objects in collection
     */
    public static <T extends NameValuePair> List<oracle.eclipse.tools.rest.runtime.NameValuePair> toRuntimeNameValuePair(Iterable<? extends T> objects) {
        // A null input gives an empty LinkedList. Each pair's name and getValue_2 are copied into
        // the runtime object.
        return objects == null ? new LinkedList<>() :
            StreamSupport.stream(objects.spliterator(), false)
                         .filter(p -> p != null)
                         .map(p -> new oracle.eclipse.tools.rest.runtime.NameValuePair(p.getName(), p.getValue_2()))
                         .collect(Collectors.toList());

    }
}
