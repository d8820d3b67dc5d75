/*
 * Holds the attributes that make up a unique index as non-containment references that resolve
 * proxies when read. The list is created on first access. The reflective methods map the one
 * feature ID to it and pass other IDs to the superclass.
 */
package oracle.eclipse.tools.impl.type;

import java.util.Collection;

import oracle.eclipse.tools.impl.common.BaseObjectImpl;
import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.TypePackage;
import oracle.eclipse.tools.type.UniqueIndex;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class UniqueIndexImpl extends BaseObjectImpl implements UniqueIndex
{
	protected int flags = 0;
	protected EList<Attribute> attributes;

	protected UniqueIndexImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return TypePackage.Literals.UNIQUE_INDEX;
	}

	@Override
	public EList<Attribute> getAttributes()
	{
		// Created lazily, so an index that is never touched keeps no list. eIsSet checks the field
		// directly so that it does not create the list.
		if (attributes == null)
			attributes = new EObjectResolvingEList<Attribute>(Attribute.class, this, TypePackage.UNIQUE_INDEX__ATTRIBUTES);
		return attributes;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case TypePackage.UNIQUE_INDEX__ATTRIBUTES:
			return getAttributes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case TypePackage.UNIQUE_INDEX__ATTRIBUTES:
			// eSet replaces the whole list: the previous attributes are removed before the new
			// collection is added.
			getAttributes().clear();
			getAttributes().addAll((Collection<? extends Attribute>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case TypePackage.UNIQUE_INDEX__ATTRIBUTES:
			getAttributes().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case TypePackage.UNIQUE_INDEX__ATTRIBUTES:
			// Null and empty both count as unset, which matches eUnset, since eUnset only clears
			// the list.
			return attributes != null && !attributes.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
