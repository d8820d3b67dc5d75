/*
 * Implements one node of an instance tree. A node is contained by its parent through the
 * parent/children pair and carries a type reference, a type name and a value of any class. The
 * parent is not a field: it is the EMF container, reported only when the container feature is the
 * parent feature. setParent and the children list keep each other in step through eInverseAdd,
 * eInverseRemove and eBasicRemoveFromContainerFeature. The type reference may be a proxy, which
 * getType resolves on access while basicGetType returns it as stored. Reflective access by feature
 * ID maps onto these accessors, and unknown IDs go to BaseObjectImpl.
 */
package oracle.eclipse.tools.impl.type;

import java.util.Collection;

import oracle.eclipse.tools.impl.common.BaseObjectImpl;
import oracle.eclipse.tools.type.Instance;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.type.TypePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A node of an instance tree. The parent is the container (feature 2, opposite of children 3);
 * the type is a lazily resolved reference.
 */
public class InstanceImpl extends BaseObjectImpl implements Instance
{
	/**
	 * Null until getChildren first runs; eIsSet reads it directly so that a check does not create
	 * it.
	 */
	protected EList<Instance> children;

	/**
	 * May hold an unresolved proxy; getType replaces it with the resolved object on access.
	 */
	protected Type type;

	protected static final String TYPE_NAME_EDEFAULT = null;

	protected String typeName = TYPE_NAME_EDEFAULT;

	protected static final Object VALUE_EDEFAULT = null;

	/**
	 * Any object or null; null is the default and counts as unset.
	 */
	protected Object value = VALUE_EDEFAULT;

	protected InstanceImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return TypePackage.Literals.INSTANCE;
	}

	@Override
	public Instance getParent()
	{
		// An instance held through some other containment feature reports no parent even though it
		// has a container.
		if (eContainerFeatureID() != TypePackage.INSTANCE__PARENT)
			return null;
		return (Instance) eInternalContainer();
	}

	public NotificationChain basicSetParent(Instance newParent, NotificationChain msgs)
	{
		msgs = eBasicSetContainer((InternalEObject) newParent, TypePackage.INSTANCE__PARENT, msgs);
		return msgs;
	}

	@Override
	public void setParent(Instance newParent)
	{
		// Leaves the old container, then joins newParent.getChildren() through the inverse add.
		if (newParent != eInternalContainer() || (eContainerFeatureID() != TypePackage.INSTANCE__PARENT && newParent != null))
		{
			// This branch runs when the parent changes, or when the same object already contains
			// this instance through a feature other than parent. Notifications from the removal,
			// the inverse add and the container change are collected here and dispatched together
			// at the end.
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParent != null)
				msgs = ((InternalEObject) newParent).eInverseAdd(this, TypePackage.INSTANCE__CHILDREN, Instance.class, msgs);
			msgs = basicSetParent(newParent, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypePackage.INSTANCE__PARENT, newParent, newParent));
	}

	@Override
	public EList<Instance> getChildren()
	{
		if (children == null)
			children = new EObjectContainmentWithInverseEList<Instance>(Instance.class, this, TypePackage.INSTANCE__CHILDREN, TypePackage.INSTANCE__PARENT);
		return children;
	}

	@Override
	public Type getType()
	{
		// Only a proxy is resolved. If resolution returns the same proxy, the field is left as it
		// was and no RESOLVE notification is sent.
		if (type != null && type.eIsProxy())
		{
			InternalEObject oldType = (InternalEObject) type;
			type = (Type) eResolveProxy(oldType);
			if (type != oldType)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, TypePackage.INSTANCE__TYPE, oldType, type));
			}
		}
		return type;
	}

	/**
	 * Returns the stored reference without resolving it; eGet uses this path when resolve is
	 * false.
	 */
	public Type basicGetType()
	{
		return type;
	}

	@Override
	public void setType(Type newType)
	{
		// The old value is reported as stored, so a proxy that was never resolved appears as the
		// old value.
		Type oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypePackage.INSTANCE__TYPE, oldType, type));
	}

	@Override
	public String getTypeName()
	{
		return typeName;
	}

	@Override
	public void setTypeName(String newTypeName)
	{
		String oldTypeName = typeName;
		typeName = newTypeName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypePackage.INSTANCE__TYPE_NAME, oldTypeName, typeName));
	}

	@Override
	public Object getValue_2()
	{
		return value;
	}

	@Override
	public void setValue_2(Object newValue)
	{
		Object oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypePackage.INSTANCE__VALUE, oldValue, value));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case TypePackage.INSTANCE__PARENT:
			// Leaves any current container first, so the instance does not remain in a former
			// parent's children list.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetParent((Instance) otherEnd, msgs);
		case TypePackage.INSTANCE__CHILDREN:
			// Reached when a child calls setParent with this instance; basicAdd appends it without
			// calling back into the child.
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getChildren()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case TypePackage.INSTANCE__PARENT:
			// Reached when the parent drops this instance from its children; the container becomes
			// null.
			return basicSetParent(null, msgs);
		case TypePackage.INSTANCE__CHILDREN:
			return ((InternalEList<?>) getChildren()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs)
	{
		switch (eContainerFeatureID())
		{
		case TypePackage.INSTANCE__PARENT:
			// Asks the parent to remove this instance from its children list, the reverse of the
			// add done in setParent.
			return eInternalContainer().eInverseRemove(this, TypePackage.INSTANCE__CHILDREN, Instance.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case TypePackage.INSTANCE__PARENT:
			return getParent();
		case TypePackage.INSTANCE__CHILDREN:
			return getChildren();
		case TypePackage.INSTANCE__TYPE:
			// A resolve value of false lets callers see a proxy type exactly as it is stored.
			if (resolve)
				return getType();
			return basicGetType();
		case TypePackage.INSTANCE__TYPE_NAME:
			return getTypeName();
		case TypePackage.INSTANCE__VALUE:
			return getValue_2();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case TypePackage.INSTANCE__PARENT:
			setParent((Instance) newValue);
			return;
		case TypePackage.INSTANCE__CHILDREN:
			getChildren().clear();
			getChildren().addAll((Collection<? extends Instance>) newValue);
			return;
		case TypePackage.INSTANCE__TYPE:
			setType((Type) newValue);
			return;
		case TypePackage.INSTANCE__TYPE_NAME:
			setTypeName((String) newValue);
			return;
		case TypePackage.INSTANCE__VALUE:
			setValue_2(newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case TypePackage.INSTANCE__PARENT:
			// Unsetting the parent also removes this instance from the former parent's children
			// list.
			setParent((Instance) null);
			return;
		case TypePackage.INSTANCE__CHILDREN:
			getChildren().clear();
			return;
		case TypePackage.INSTANCE__TYPE:
			setType((Type) null);
			return;
		case TypePackage.INSTANCE__TYPE_NAME:
			setTypeName(TYPE_NAME_EDEFAULT);
			return;
		case TypePackage.INSTANCE__VALUE:
			setValue_2(VALUE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case TypePackage.INSTANCE__PARENT:
			// Uses getParent, so a container held through another feature counts as no parent.
			return getParent() != null;
		case TypePackage.INSTANCE__CHILDREN:
			return children != null && !children.isEmpty();
		case TypePackage.INSTANCE__TYPE:
			return type != null;
		case TypePackage.INSTANCE__TYPE_NAME:
			return typeName != null;
		case TypePackage.INSTANCE__VALUE:
			return value != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy is printed by the superclass form alone, without its typeName and value.
		if (eIsProxy())
			return super.toString();

		// For example, a type name of T and a value of 5 append " (typeName: T, value: 5)"; null
		// fields print as null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (typeName: ");
		result.append(typeName);
		result.append(", value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}
}
