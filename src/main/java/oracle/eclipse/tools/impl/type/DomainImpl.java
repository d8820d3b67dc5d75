/*
 * Implements a domain, a named object that contains a list of types. The list and each type's
 * domain are the two ends of one bidirectional containment. getTypes creates the list on first
 * use, and adding a type to it sets that type's container. TypeImpl.setDomain reaches back here
 * through eInverseAdd, so the list gains the type when the type side changes. The reflective
 * methods handle only the types feature and pass every other ID to NamedObjectImpl.
 */
package oracle.eclipse.tools.impl.type;

import java.util.Collection;

import oracle.eclipse.tools.impl.common.NamedObjectImpl;
import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.type.TypePackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Owns its types. Adding a type to the list sets the type's domain, and the other way round.
 */
public class DomainImpl extends NamedObjectImpl implements Domain
{
	/**
	 * Null until getTypes first runs; eIsSet reads it directly so that a check does not create it.
	 */
	protected EList<Type> types;

	protected DomainImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return TypePackage.Literals.DOMAIN;
	}

	@Override
	public EList<Type> getTypes()
	{
		// Feature 3 on both ends: Domain.types here, Type.domain on the type.
		if (types == null)
			types = new EObjectContainmentWithInverseEList<Type>(Type.class, this, TypePackage.DOMAIN__TYPES, TypePackage.TYPE__DOMAIN);
		return types;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case TypePackage.DOMAIN__TYPES:
			// Reached from the type side when a type joins this domain; basicAdd appends the type
			// without calling back into it, because the type records its container itself.
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getTypes()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case TypePackage.DOMAIN__TYPES:
			// Reached when a type leaves this domain; basicRemove drops it from the list without
			// calling the type again, since the type is already clearing its container.
			return ((InternalEList<?>) getTypes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case TypePackage.DOMAIN__TYPES:
			return getTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case TypePackage.DOMAIN__TYPES:
			// Replacing the contents clears the container of each removed type and makes this
			// domain the container of each added one.
			getTypes().clear();
			getTypes().addAll((Collection<? extends Type>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case TypePackage.DOMAIN__TYPES:
			getTypes().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case TypePackage.DOMAIN__TYPES:
			// An empty list counts as unset, the same as one never created.
			return types != null && !types.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
