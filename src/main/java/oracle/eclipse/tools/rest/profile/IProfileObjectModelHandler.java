/*
 * Carries out the annotation edits that BaseProfileObject's setters request: creating or removing
 * a profile annotation and adding, setting or clearing a property's entry in it. BaseProfileObject
 * falls back to ProfileObjectModelHandler when no handler is set.
 */
package oracle.eclipse.tools.rest.profile;

import oracle.eclipse.tools.common.Annotation;

import org.eclipse.emf.ecore.EObject;

public interface IProfileObjectModelHandler {
    
    <T extends BaseProfileObject<?>> Annotation handleCreateProfileAnnotation(T profileObject);
    
    <T extends BaseProfileObject<?>> Annotation handleRemoveProfileAnnotation(T profileObject);
    
    <T extends BaseProfileObject<?>, O> EObject handleAddAnnotationPropertyEntry(T profileObject, IAnnotationProperty<T, O> profileObjectProperty);
    
    <T extends BaseProfileObject<?>, O> void handleSetAnnotationPropertyEntryValue(T profileObject, IAnnotationProperty<T, O> profileObjectProperty, O value);
    
    <T extends BaseProfileObject<?>, O> EObject handleClearAnnotationPropertyEntry(T profileObject, IAnnotationProperty<T, O> profileObjectProperty);
}
