package oracle.eclipse.tools.common;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Annotation</b></em>': string details, contained
 * objects and lists of referenced objects, all under one source.
 * @model
 * @generated
 */
public interface Annotation extends BaseObject
{
	String getSource();

	void setSource(String value);

	/**
	 * @model mapType="org.eclipse.emf.ecore.EStringToStringMapEntry&lt;org.eclipse.emf.ecore.EString, org.eclipse.emf.ecore.EString&gt;"
	 * @generated
	 */
	EMap<String, String> getDetails();

	/**
	 * @model containment="true"
	 * @generated
	 */
	EList<EObject> getContents();

	/**
	 * @model mapType="oracle.eclipse.tools.common.EStringToListOfEObjectsMapEntry&lt;org.eclipse.emf.ecore.EString, org.eclipse.emf.ecore.EObject&gt;"
	 * @generated
	 */
	EMap<String, EList<EObject>> getReferenceMap();
}
