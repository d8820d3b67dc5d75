package oracle.eclipse.tools.impl.common;

import oracle.eclipse.tools.common.CommonPackage;
import oracle.eclipse.tools.common.NameObjectValuePair;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Name Object Value Pair</b></em>'. The value is a
 * proxy-resolving, non-containment reference on feature 3.
 * @generated
 */
public class NameObjectValuePairImpl extends NamedObjectImpl implements NameObjectValuePair
{
	protected EObject value;

	protected NameObjectValuePairImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return CommonPackage.Literals.NAME_OBJECT_VALUE_PAIR;
	}

	@Override
	public EObject getValue()
	{
		if (value != null && value.eIsProxy())
		{
			InternalEObject oldValue = (InternalEObject) value;
			value = eResolveProxy(oldValue);
			if (value != oldValue)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CommonPackage.NAME_OBJECT_VALUE_PAIR__VALUE, oldValue, value));
			}
		}
		return value;
	}

	public EObject basicGetValue()
	{
		return value;
	}

	@Override
	public void setValue(EObject newValue)
	{
		EObject oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.NAME_OBJECT_VALUE_PAIR__VALUE, oldValue, value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case CommonPackage.NAME_OBJECT_VALUE_PAIR__VALUE:
			if (resolve)
				return getValue();
			return basicGetValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case CommonPackage.NAME_OBJECT_VALUE_PAIR__VALUE:
			setValue((EObject) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case CommonPackage.NAME_OBJECT_VALUE_PAIR__VALUE:
			setValue((EObject) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case CommonPackage.NAME_OBJECT_VALUE_PAIR__VALUE:
			return value != null;
		}
		return super.eIsSet(featureID);
	}
}
