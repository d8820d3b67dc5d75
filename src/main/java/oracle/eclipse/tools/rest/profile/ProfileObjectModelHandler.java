/*
 * Edits a profile object's annotation, found by CommonUtil.getAnnotation from the object's base
 * object and its profile's source. Each property is stored either in the annotation's details as a
 * string or in its reference map as a list of objects. Details are checked first, so a property
 * that reports both uses details only. Entries are located by findEntry, which scans a map for the
 * property's key. When no key matches, findEntry returns the shared NULL_PAIR, so callers test for
 * it by identity.
 */
package oracle.eclipse.tools.rest.profile;

import java.util.Map;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.rest.runtime.util.Pair;
import oracle.eclipse.tools.util.common.CommonUtil;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public final class ProfileObjectModelHandler implements IProfileObjectModelHandler {

    /**
     * Marker returned by findEntry when no entry matches.
     */
    private static final Pair<Integer, Map.Entry<String, ?>> NULL_PAIR = new Pair<Integer, Map.Entry<String, ?>>(-1, null);
    
    public ProfileObjectModelHandler() {
        super();
    }

    /**
     * Creates the profile annotation if it does not exist yet.
     * @return the created annotation, or null if one already existed
     */
    @Override
    public <T extends BaseProfileObject<?>> Annotation handleCreateProfileAnnotation(T profileObject) {
        
        // The first lookup passes false; only when it finds nothing is the call repeated with
        // true, and that second result is returned. An annotation that already exists therefore
        // yields null, so null here does not mean failure.
        Annotation annotation = CommonUtil.getAnnotation(profileObject.getBaseObject(), profileObject.getProfile().getSource(), false);
        
        return (annotation == null ? CommonUtil.getAnnotation(profileObject.getBaseObject(), profileObject.getProfile().getSource(), true) : null);
    }
    
    @Override
    public <T extends BaseProfileObject<?>> Annotation handleRemoveProfileAnnotation(T profileObject) {
        
        Annotation annotation = CommonUtil.getAnnotation(profileObject.getBaseObject(), profileObject.getProfile().getSource(), false);
        if (annotation != null) {
            // EcoreUtil.delete removes the annotation from its container and from features that
            // reference it; the detached object is still returned.
            EcoreUtil.delete(annotation);
        }
        return annotation;
    }
    
    @Override
    public <T extends BaseProfileObject<?>, O> EObject handleAddAnnotationPropertyEntry(T profileObject, IAnnotationProperty<T, O> profileObjectProperty) {
        
        // Passes true, unlike the lookups in the remove and clear methods; the null check still
        // covers a null result.
        Annotation annotation = CommonUtil.getAnnotation(profileObject.getBaseObject(), profileObject.getProfile().getSource(), true);
        Pair<Integer, Map.Entry<String, ?>> entry = null;
        if (annotation != null) {
            if (profileObjectProperty.usesAnnotationDetail()) {
                entry = findEntry(profileObject, annotation.getDetails(), profileObjectProperty);
                // Identity test against the shared marker. A missing detail is added with a null
                // value and then looked up again, so the returned entry is the one now stored.
                if (entry == NULL_PAIR) {
                    annotation.getDetails().put(profileObjectProperty.getPropertyKey(profileObject), null);
                    entry = findEntry(profileObject, annotation.getDetails(), profileObjectProperty);
                }
            }
            else if (profileObjectProperty.usesAnnotationReferenceMap()) {
                entry = findEntry(profileObject, annotation.getReferenceMap(), profileObjectProperty);
                if (entry == NULL_PAIR) {
                    // A missing reference entry is created holding an empty list rather than null,
                    // then found again to return the stored entry.
                    annotation.getReferenceMap().put(profileObjectProperty.getPropertyKey(profileObject), new BasicEList<EObject>());
                    entry = findEntry(profileObject, annotation.getReferenceMap(), profileObjectProperty);
                }
            }
        }
        // The matched map entry is returned cast to EObject; NULL_PAIR carries a null entry, and a
        // missing annotation leaves entry null, so both give null.
        return (entry != null ? (EObject) entry.getElement2() : null);
    }
    
    @Override
    public <T extends BaseProfileObject<?>, O> void handleSetAnnotationPropertyEntryValue(T profileObject, IAnnotationProperty<T, O> profileObjectProperty, O value) {
        
        // put replaces any earlier detail string or reference list under the same key; a property
        // that uses neither kind of storage writes nothing.
        Annotation annotation = CommonUtil.getAnnotation(profileObject.getBaseObject(), profileObject.getProfile().getSource(), true);
        if (annotation != null) {
            if (profileObjectProperty.usesAnnotationDetail()) {
                annotation.getDetails().put(profileObjectProperty.getPropertyKey(profileObject), profileObjectProperty.getStringValue(value));
            } else if (profileObjectProperty.usesAnnotationReferenceMap()) {
                annotation.getReferenceMap().put(profileObjectProperty.getPropertyKey(profileObject), profileObjectProperty.getListEObjectsValue(value));
            }
        }
    }
    
    @Override
    public <T extends BaseProfileObject<?>, O> EObject handleClearAnnotationPropertyEntry(T profileObject, IAnnotationProperty<T, O> profileObjectProperty) {
        
        // Passes false, as the remove method does, and only then edits an annotation that was
        // found.
        Annotation annotation = CommonUtil.getAnnotation(profileObject.getBaseObject(), profileObject.getProfile().getSource(), false);
        Pair<Integer, Map.Entry<String, ?>> entry = null;
        if (annotation != null) {
            if (profileObjectProperty.usesAnnotationDetail()) {
                entry = findEntry(profileObject, annotation.getDetails(), profileObjectProperty);
                if (entry != NULL_PAIR) {
                    // Removes the entry object found by findEntry from the EMap's entry list,
                    // rather than removing by key.
                    annotation.getDetails().remove(entry.getElement2());
                }
            }
            else if (profileObjectProperty.usesAnnotationReferenceMap()) {
                entry = findEntry(profileObject, annotation.getReferenceMap(), profileObjectProperty);
                if (entry != NULL_PAIR) {
                    annotation.getReferenceMap().remove(entry.getElement2());
                }
            }
        }
        // Returns the removed entry, or null when there was no annotation or no matching entry.
        return (entry != null ? (EObject) entry.getElement2() : null);
    }
    
    private <T extends BaseProfileObject<?>, O> void handleSetAnnotationDetail(T profileObject, IAnnotationProperty<T, O> profileObjectProperty, String value) {
        
        Annotation annotation = CommonUtil.getAnnotation(profileObject.getBaseObject(), profileObject.getProfile().getSource(), true);
        annotation.getDetails().put(profileObjectProperty.getPropertyKey(profileObject), value);
    }
    
    @SuppressWarnings("unused")
    private <T extends BaseProfileObject<?>, O> EObject handleClearAnnotationReferenceMapEntry(T profileObject, IAnnotationProperty<T, O> profileObjectProperty) {
        
        Annotation annotation = CommonUtil.getAnnotation(profileObject.getBaseObject(), profileObject.getProfile().getSource(), false);
        if (annotation != null) {
            annotation.getReferenceMap().remove(profileObjectProperty.getPropertyKey(profileObject));
        }
        return null;
    }
    
    /**
     * Looks up the map entry keyed by the property's key.
     * @return the position and entry found, or NULL_PAIR if there is none
     */
    private <T extends BaseProfileObject<?>, O> Pair<Integer, Map.Entry<String, ?>> findEntry(T profileObject, EMap<String, ?> map, IAnnotationProperty<T, O> profileObjectProperty) {
        // Single-element arrays hold the counter and the result because the lambda may only
        // capture effectively final locals.
        Integer[] position = new Integer[]{-1};
        Pair<Integer, Map.Entry<String, ?>>[] entry = new Pair[1];
        if (map != null) {
            map.stream().forEach(e -> {
                // The counter advances for every element, null ones included, so the position is
                // the entry's index: a key in the third entry gets 2.
                position[0] = position[0] + 1;
                if (e != null && e.getKey().equals(profileObjectProperty.getPropertyKey(profileObject))) {
                    entry[0] = new Pair<Integer, Map.Entry<String, ?>>(position[0], e);
                    return;
                }
            });
        }
        // With no match or a null map, callers receive the NULL_PAIR instance itself, which their
        // identity checks rely on.
        return (entry[0] != null ? entry[0] : NULL_PAIR);
    }

}
