package oracle.eclipse.tools.type;

import oracle.eclipse.tools.common.BaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * The attributes of a complex type whose values together are unique.
 */
public interface UniqueIndex extends BaseObject
{
	EList<Attribute> getAttributes();
}
