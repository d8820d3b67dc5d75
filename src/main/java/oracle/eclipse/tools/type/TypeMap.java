package oracle.eclipse.tools.type;

import oracle.eclipse.tools.common.BaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * Pairs of types of different domains.
 */
public interface TypeMap extends BaseObject
{
	EList<TypePair> getPairs();

	/**
	 * Returns the types of <code>toDomain</code> paired with <code>fromType</code>, in pair order;
	 * never null.
	 */
	EList<Type> getMappedTypes(Type fromType, Domain toDomain);
}
