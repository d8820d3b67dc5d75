/*
 * Describes one annotation-backed property of a profile object: its key, how its value is read,
 * written and validated, and whether it is stored as a detail string or as a reference-map list,
 * converted by getStringValue or getListEObjectsValue.
 */
package oracle.eclipse.tools.rest.profile;

import java.util.List;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface IAnnotationProperty<T, V> {

    String getPropertyKey(T bean);

    Class<V> getPropertyValueType();

    V getValue(T bean);

    List<V> getValues(T bean);

    void setValue(T bean, V value);

    void setValues(T bean, List<V> values);

    boolean isRequired(T bean);

    boolean isMultiple();

    Diagnostic validate(T bean, V value, IProfileObjectValidationScopeMap scopeMap);

    boolean needsAnnotationPropertyEntry(T bean, V value);

    boolean hasAnnotationPropertyEntry(T bean);

    boolean usesAnnotationDetail();

    boolean usesAnnotationReferenceMap();

    String getStringValue(V value);

    EList<EObject> getListEObjectsValue(V value);

}
