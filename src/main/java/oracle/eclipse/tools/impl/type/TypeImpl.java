/*
 * Supplies the base behaviour of every type. A type's domain is its EMF container when that
 * container holds it through the domain feature. setDomain, eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainerFeature keep a type and the domain's types list in step, so moving a
 * type between domains removes it from the old list and adds it to the new one. The reflective
 * methods handle the domain feature and pass every other ID to NamedObjectImpl, while subclasses
 * such as ComplexTypeImpl add their own features on top.
 */
package oracle.eclipse.tools.impl.type;

import oracle.eclipse.tools.impl.common.NamedObjectImpl;
import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.type.TypePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The domain of a type is its container: it is the opposite end of Domain.types and is not
 * stored in a field of its own.
 */
public abstract class TypeImpl extends NamedObjectImpl implements Type
{
	protected TypeImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		// A subclass that overrides this returns its own class instead.
		return TypePackage.Literals.TYPE;
	}

	@Override
	public Domain getDomain()
	{
		// Held through another containment feature, the type has no domain.
		if (eContainerFeatureID() != TypePackage.TYPE__DOMAIN)
			return null;
		return (Domain) eInternalContainer();
	}

	public NotificationChain basicSetDomain(Domain newDomain, NotificationChain msgs)
	{
		// Only records the container and adds a notification to msgs; it does not change the
		// domain's list, which the caller must update.
		msgs = eBasicSetContainer((InternalEObject) newDomain, TypePackage.TYPE__DOMAIN, msgs);
		return msgs;
	}

	@Override
	public void setDomain(Domain newDomain)
	{
		// Leaves the old container, then joins newDomain.getTypes() through the inverse add. All
		// notifications are dispatched together at the end.
		if (newDomain != eInternalContainer() || (eContainerFeatureID() != TypePackage.TYPE__DOMAIN && newDomain != null))
		{
			// This branch runs when the domain changes, or when the same object contains this type
			// through another feature. An unchanged domain only produces a SET notification whose
			// old and new values are equal.
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDomain != null)
				msgs = ((InternalEObject) newDomain).eInverseAdd(this, TypePackage.DOMAIN__TYPES, Domain.class, msgs);
			msgs = basicSetDomain(newDomain, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypePackage.TYPE__DOMAIN, newDomain, newDomain));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case TypePackage.TYPE__DOMAIN:
			// Reached when a type is added to a domain's list; leaving the old container first
			// keeps the type out of two lists.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetDomain((Domain) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case TypePackage.TYPE__DOMAIN:
			// Reached when a domain drops the type from its list; the type is left with no
			// container.
			return basicSetDomain(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs)
	{
		switch (eContainerFeatureID())
		{
		case TypePackage.TYPE__DOMAIN:
			// Runs when the type leaves its container; it tells the domain to drop this type from
			// its types list without calling back into the type.
			return eInternalContainer().eInverseRemove(this, TypePackage.DOMAIN__TYPES, Domain.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case TypePackage.TYPE__DOMAIN:
			return getDomain();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case TypePackage.TYPE__DOMAIN:
			setDomain((Domain) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case TypePackage.TYPE__DOMAIN:
			setDomain((Domain) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case TypePackage.TYPE__DOMAIN:
			// A type contained through some other feature counts as having no domain.
			return getDomain() != null;
		}
		return super.eIsSet(featureID);
	}
}
