package oracle.eclipse.tools.common;

/**
 * A representation of the model object '<em><b>Name Value Pair</b></em>'. The getter of the
 * <code>value</code> attribute is named <code>getValue_2</code>.
 * @model
 * @generated
 */
public interface NameValuePair extends NamedObject
{
	String getValue_2();

	void setValue(String value);
}
