package oracle.eclipse.tools.impl.common;

import oracle.eclipse.tools.common.CommonPackage;
import oracle.eclipse.tools.common.NameValuePair;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Name Value Pair</b></em>'. The value is feature
 * 3; its getter is named getValue_2.
 * @generated
 */
public class NameValuePairImpl extends NamedObjectImpl implements NameValuePair
{
	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	protected NameValuePairImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return CommonPackage.Literals.NAME_VALUE_PAIR;
	}

	@Override
	public String getValue_2()
	{
		return value;
	}

	@Override
	public void setValue(String newValue)
	{
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.NAME_VALUE_PAIR__VALUE, oldValue, value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case CommonPackage.NAME_VALUE_PAIR__VALUE:
			return getValue_2();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case CommonPackage.NAME_VALUE_PAIR__VALUE:
			setValue((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case CommonPackage.NAME_VALUE_PAIR__VALUE:
			setValue(VALUE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case CommonPackage.NAME_VALUE_PAIR__VALUE:
			return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}
}
