package oracle.eclipse.tools.common;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Name Object Value Pair</b></em>'. The value is a
 * reference, not a containment.
 * @model
 * @generated
 */
public interface NameObjectValuePair extends NamedObject
{
	EObject getValue();

	void setValue(EObject value);
}
