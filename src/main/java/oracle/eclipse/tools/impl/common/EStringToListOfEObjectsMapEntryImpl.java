package oracle.eclipse.tools.impl.common;

import java.util.Collection;

import oracle.eclipse.tools.common.CommonPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>EString To List Of EObjects Map Entry</b></em>'.
 * The key is feature 0; the value (feature 1) is a list of referenced, not contained, objects.
 * @generated
 */
public class EStringToListOfEObjectsMapEntryImpl extends MinimalEObjectImpl.Container implements BasicEMap.Entry<String, EList<EObject>>
{
	protected static final String KEY_EDEFAULT = null;

	protected String key = KEY_EDEFAULT;

	protected EList<EObject> value;

	protected EStringToListOfEObjectsMapEntryImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return CommonPackage.Literals.ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY;
	}

	public String getTypedKey()
	{
		return key;
	}

	public void setTypedKey(String newKey)
	{
		String oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY__KEY, oldKey, key));
	}

	public EList<EObject> getTypedValue()
	{
		if (value == null)
			value = new EObjectResolvingEList<EObject>(EObject.class, this, CommonPackage.ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY__VALUE);
		return value;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case CommonPackage.ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY__KEY:
			return getTypedKey();
		case CommonPackage.ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY__VALUE:
			return getTypedValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case CommonPackage.ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY__KEY:
			setTypedKey((String) newValue);
			return;
		case CommonPackage.ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY__VALUE:
			getTypedValue().clear();
			getTypedValue().addAll((Collection<? extends EObject>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case CommonPackage.ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY__KEY:
			setTypedKey(KEY_EDEFAULT);
			return;
		case CommonPackage.ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY__VALUE:
			getTypedValue().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case CommonPackage.ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY__KEY:
			return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
		case CommonPackage.ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY__VALUE:
			return value != null && !value.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	protected int hash = -1;

	@Override
	public int getHash()
	{
		if (hash == -1)
		{
			Object theKey = getKey();
			hash = (theKey == null ? 0 : theKey.hashCode());
		}
		return hash;
	}

	@Override
	public void setHash(int hash)
	{
		this.hash = hash;
	}

	@Override
	public String getKey()
	{
		return getTypedKey();
	}

	@Override
	public void setKey(String key)
	{
		setTypedKey(key);
	}

	@Override
	public EList<EObject> getValue()
	{
		return getTypedValue();
	}

	/**
	 * Copies the given objects into this entry's list; a null value leaves the list empty.
	 * @generated NOT
	 */
	@Override
	public EList<EObject> setValue(EList<EObject> value)
	{
		EList<EObject> oldValue = getValue();
		getTypedValue().clear();
		if (value != null)
			getTypedValue().addAll(value);
		return oldValue;
	}

	@SuppressWarnings("unchecked")
	public EMap<String, EList<EObject>> getEMap()
	{
		EObject container = eContainer();
		return container == null ? null : (EMap<String, EList<EObject>>) container.eGet(eContainmentFeature());
	}
}
