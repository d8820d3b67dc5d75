package oracle.eclipse.tools.type;

import oracle.eclipse.tools.common.BaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * A node of an instance tree: a value of a type, with its child instances.
 */
public interface Instance extends BaseObject
{
	Instance getParent();

	void setParent(Instance parent);

	EList<Instance> getChildren();

	Type getType();

	void setType(Type type);

	String getTypeName();

	void setTypeName(String typeName);

	Object getValue_2();

	void setValue_2(Object value);
}
