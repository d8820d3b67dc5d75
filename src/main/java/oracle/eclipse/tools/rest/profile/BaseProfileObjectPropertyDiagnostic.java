/*
 * Carries one validation result tied to an annotation property; severity and message are set
 * directly on the inherited BasicDiagnostic fields, and getProperty returns the property.
 */
package oracle.eclipse.tools.rest.profile;

import org.eclipse.emf.common.util.BasicDiagnostic;

/**
 * Diagnostic wrapper for a profile object property.
 *
 * @param <O>
 * @param <V>
 */
public class BaseProfileObjectPropertyDiagnostic<O, V> extends BasicDiagnostic {

    private IAnnotationProperty<O, V> property;
    
    public BaseProfileObjectPropertyDiagnostic(IAnnotationProperty<O, V> property, int severity, String message) {
        super();
        this.property = property;
        this.severity = severity;
        this.message = message;
    }
    
    public IAnnotationProperty<O, V> getProperty() {
        return property;
    }
}
