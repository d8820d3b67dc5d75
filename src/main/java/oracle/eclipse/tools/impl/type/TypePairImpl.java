/*
 * Holds an ordered pair of type references, each a required single non-containment reference that
 * may start out as a proxy. The getters resolve proxies lazily and notify listeners of the
 * resolution, and the setters store the new value and notify. The reflective eGet, eSet, eUnset
 * and eIsSet methods route the two feature IDs to those accessors and hand any other ID to the
 * superclass.
 */
package oracle.eclipse.tools.impl.type;

import oracle.eclipse.tools.impl.common.BaseObjectImpl;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.type.TypePackage;
import oracle.eclipse.tools.type.TypePair;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TypePairImpl extends BaseObjectImpl implements TypePair
{
	protected int flags = 0;
	protected Type type1;
	protected Type type2;

	protected TypePairImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return TypePackage.Literals.TYPE_PAIR;
	}

	@Override
	public Type getType1()
	{
		// A proxy stays in the field until it is first read through this getter; the resolved
		// object then replaces it. A RESOLVE notification is sent only if resolution produced a
		// different object, so a proxy that cannot be resolved is kept without any notification.
		if (type1 != null && type1.eIsProxy())
		{
			InternalEObject oldType1 = (InternalEObject) type1;
			type1 = (Type) eResolveProxy(oldType1);
			if (type1 != oldType1)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, TypePackage.TYPE_PAIR__TYPE1, oldType1, type1));
			}
		}
		return type1;
	}

	/**
	 * Returns the raw field, possibly an unresolved proxy, without triggering resolution.
	 */
	public Type basicGetType1()
	{
		return type1;
	}

	@Override
	public void setType1(Type newType1)
	{
		// No opposite exists, so setting needs no inverse bookkeeping. The old value is captured
		// only for the SET notification.
		Type oldType1 = type1;
		type1 = newType1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypePackage.TYPE_PAIR__TYPE1, oldType1, type1));
	}

	@Override
	public Type getType2()
	{
		if (type2 != null && type2.eIsProxy())
		{
			InternalEObject oldType2 = (InternalEObject) type2;
			type2 = (Type) eResolveProxy(oldType2);
			if (type2 != oldType2)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, TypePackage.TYPE_PAIR__TYPE2, oldType2, type2));
			}
		}
		return type2;
	}

	public Type basicGetType2()
	{
		return type2;
	}

	@Override
	public void setType2(Type newType2)
	{
		Type oldType2 = type2;
		type2 = newType2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypePackage.TYPE_PAIR__TYPE2, oldType2, type2));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case TypePackage.TYPE_PAIR__TYPE1:
			// When resolve is false the raw field is returned, so a proxy is left unloaded.
			if (resolve)
				return getType1();
			return basicGetType1();
		case TypePackage.TYPE_PAIR__TYPE2:
			if (resolve)
				return getType2();
			return basicGetType2();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case TypePackage.TYPE_PAIR__TYPE1:
			setType1((Type) newValue);
			return;
		case TypePackage.TYPE_PAIR__TYPE2:
			setType2((Type) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case TypePackage.TYPE_PAIR__TYPE1:
			// Unsetting stores null, which eIsSet then reports as not set.
			setType1((Type) null);
			return;
		case TypePackage.TYPE_PAIR__TYPE2:
			setType2((Type) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case TypePackage.TYPE_PAIR__TYPE1:
			return type1 != null;
		case TypePackage.TYPE_PAIR__TYPE2:
			return type2 != null;
		}
		return super.eIsSet(featureID);
	}
}
