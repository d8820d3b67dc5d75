package oracle.eclipse.tools.common;

/**
 * A representation of the model object '<em><b>Named Object</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface NamedObject extends BaseObject
{
	String getName();

	void setName(String value);
}
