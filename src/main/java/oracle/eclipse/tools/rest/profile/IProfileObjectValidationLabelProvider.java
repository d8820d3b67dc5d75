/*
 * Supplies display labels for an object, one of its properties, and a value.
 */
package oracle.eclipse.tools.rest.profile;

public interface IProfileObjectValidationLabelProvider {
    
    <O> String getObjectLabel(O object);
    
    <O,V> String getPropertyLabel(O object, IAnnotationProperty<O, V> property);
    
    <T, V> String getValueLabel(T object, V value);
}
