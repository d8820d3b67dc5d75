package oracle.eclipse.tools.type;

import oracle.eclipse.tools.common.BaseObject;

/**
 * Links two types, type1 and type2.
 */
public interface TypePair extends BaseObject
{
	Type getType1();

	void setType1(Type type1);

	Type getType2();

	void setType2(Type type2);
}
