package oracle.eclipse.tools.type;

import oracle.eclipse.tools.common.NamedObject;

import org.eclipse.emf.common.util.EList;

/**
 * A named set of types. The domain owns its types; each type's domain is the opposite end.
 */
public interface Domain extends NamedObject
{
	EList<Type> getTypes();
}
