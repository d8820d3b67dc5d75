/*
 * Checks one property value of an object and returns a Diagnostic; appliesTo tells whether this
 * validator handles that object and property.
 */
package oracle.eclipse.tools.rest.profile;

import org.eclipse.emf.common.util.Diagnostic;

public interface IProfileObjectValidator {

    <O, V> Diagnostic validate(IAnnotationProperty<O, V> property, O object, V value, IProfileObjectValidationScopeMap scopeMap);
    
    <O, V> boolean appliesTo(O object, IAnnotationProperty<O, V> property);
}
