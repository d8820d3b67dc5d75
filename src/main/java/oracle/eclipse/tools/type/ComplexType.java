package oracle.eclipse.tools.type;

import org.eclipse.emf.common.util.EList;

/**
 * A type made of attributes, with optional unique indexes over them.
 */
public interface ComplexType extends Type
{
	EList<Attribute> getAttributes();

	EList<UniqueIndex> getUniqueIndexes();

	/**
	 * Returns the attributes not excluded from representations, in their order; never null.
	 */
	EList<Attribute> getNonExcludedAttributes();
}
