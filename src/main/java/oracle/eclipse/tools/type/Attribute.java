package oracle.eclipse.tools.type;

import oracle.eclipse.tools.common.NamedObject;
import oracle.eclipse.tools.common.UniqueName;

/**
 * An attribute of a complex type. "multiple" is derived from the upper bound.
 */
public interface Attribute extends NamedObject, UniqueName
{
	Type getType();

	void setType(Type type);

	boolean isMultiple();

	void setMultiple(boolean multiple);

	int getLowerBound();

	void setLowerBound(int lowerBound);

	int getUpperBound();

	void setUpperBound(int upperBound);

	boolean isExcludeFromRepresentations();

	void setExcludeFromRepresentations(boolean excludeFromRepresentations);
}
