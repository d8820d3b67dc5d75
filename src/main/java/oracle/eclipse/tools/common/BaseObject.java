package oracle.eclipse.tools.common;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Base Object</b></em>': an object that can carry
 * annotations and a description.
 * @model abstract="true"
 * @generated
 */
public interface BaseObject extends EObject
{
	/**
	 * @model containment="true"
	 * @generated
	 */
	EList<Annotation> getAnnotations();

	String getDescription();

	void setDescription(String value);

	/**
	 * Returns the first annotation whose source equals <code>source</code>, or null.
	 * @model
	 * @generated
	 */
	Annotation getAnnotation(String source);
}
