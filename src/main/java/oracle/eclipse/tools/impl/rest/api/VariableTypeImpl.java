/*
 * Holds the features shared by the variable kinds: a name string and two non-containment
 * references, one to a type and one to an attribute. Each reference is resolved lazily from a
 * proxy on its typed getter. The reflective switches map feature IDs to these accessors, and for
 * the two references eGet honours the resolve flag, returning the stored object unchanged when
 * resolve is false. Setters send SET notifications, while getters send RESOLVE notifications when
 * a proxy is replaced. Nothing here ties the attribute to the chosen type: setting either one
 * leaves the other as it was. The path and query parameter subclasses add only their EClass.
 */
package oracle.eclipse.tools.impl.rest.api;

import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.VariableType;
import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.Type;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * Binds a variable to a type and, optionally, to one of that type's attributes. VariableType is an
 * interface class, so its path and query parameter kinds share the features 0..2 held here.
 */
public abstract class VariableTypeImpl extends MinimalEObjectImpl.Container implements VariableType {
	protected static final String VARIABLE_NAME_EDEFAULT = null;

	protected String variableName = VARIABLE_NAME_EDEFAULT;

	protected Type variableType;

	protected Attribute attribute;

	protected VariableTypeImpl() {
		super();
	}

	@Override
	public String getVariableName() {
		return variableName;
	}

	@Override
	public void setVariableName(String newVariableName) {
		// The old name is kept so the notification can report both the old and the new value. No
		// check is made for an equal or null name.
		String oldVariableName = variableName;
		variableName = newVariableName;

		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, APIPackage.VARIABLE_TYPE__VARIABLE_NAME, oldVariableName,
					variableName));
		}
	}

	@Override
	public Type getVariableType() {
		// A proxy stands in for a type that has not been loaded yet. eResolveProxy returns the
		// loaded object, or the proxy itself if it cannot be resolved, in which case the field is
		// left unchanged and no notification fires.
		if (variableType != null && variableType.eIsProxy()) {
			InternalEObject oldVariableType = (InternalEObject) variableType;
			// The resolved object replaces the field, so later calls skip the lookup.
			variableType = (Type) eResolveProxy(oldVariableType);

			// The change is reported as RESOLVE rather than SET, so listeners can tell a load
			// apart from a user edit.
			if (variableType != oldVariableType && eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, APIPackage.VARIABLE_TYPE__VARIABLE_TYPE, oldVariableType,
						variableType));
			}
		}

		return variableType;
	}

	/**
	 * Returns the stored value, which may still be an unresolved proxy. eGet uses it when resolve
	 * is false so that a reflective read does not trigger loading.
	 */
	public Type basicGetVariableType() {
		return variableType;
	}

	@Override
	public void setVariableType(Type newVariableType) {
		Type oldVariableType = variableType;
		variableType = newVariableType;

		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, APIPackage.VARIABLE_TYPE__VARIABLE_TYPE, oldVariableType,
					variableType));
		}
	}

	@Override
	public Attribute getAttribute() {
		// Follows the same pattern as getVariableType: resolve once, store the result, and notify
		// only if the object actually changed.
		if (attribute != null && attribute.eIsProxy()) {
			InternalEObject oldAttribute = (InternalEObject) attribute;
			attribute = (Attribute) eResolveProxy(oldAttribute);

			if (attribute != oldAttribute && eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, APIPackage.VARIABLE_TYPE__ATTRIBUTE, oldAttribute,
						attribute));
			}
		}

		return attribute;
	}

	public Attribute basicGetAttribute() {
		return attribute;
	}

	@Override
	public void setAttribute(Attribute newAttribute) {
		Attribute oldAttribute = attribute;
		// Any attribute is accepted, whether or not it belongs to the current variable type.
		attribute = newAttribute;

		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, APIPackage.VARIABLE_TYPE__ATTRIBUTE, oldAttribute, attribute));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case APIPackage.VARIABLE_TYPE__VARIABLE_NAME:
			return getVariableName();

		case APIPackage.VARIABLE_TYPE__VARIABLE_TYPE:
			// With resolve true the reference may be loaded and a RESOLVE notification may fire.
			// With resolve false the raw field comes back.
			if (resolve) {
				return getVariableType();
			}
			return basicGetVariableType();

		case APIPackage.VARIABLE_TYPE__ATTRIBUTE:
			if (resolve) {
				return getAttribute();
			}
			return basicGetAttribute();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case APIPackage.VARIABLE_TYPE__VARIABLE_NAME:
			setVariableName((String) newValue);
			return;

		case APIPackage.VARIABLE_TYPE__VARIABLE_TYPE:
			setVariableType((Type) newValue);
			return;

		case APIPackage.VARIABLE_TYPE__ATTRIBUTE:
			setAttribute((Attribute) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case APIPackage.VARIABLE_TYPE__VARIABLE_NAME:
			setVariableName(VARIABLE_NAME_EDEFAULT);
			return;

		case APIPackage.VARIABLE_TYPE__VARIABLE_TYPE:
			// Unsetting a reference stores null through the setter, so a SET notification with a
			// null new value is sent.
			setVariableType((Type) null);
			return;

		case APIPackage.VARIABLE_TYPE__ATTRIBUTE:
			setAttribute((Attribute) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case APIPackage.VARIABLE_TYPE__VARIABLE_NAME:
			// The default is null, so any non-null name counts as set, the empty string included.
			return VARIABLE_NAME_EDEFAULT == null ? variableName != null
					: !VARIABLE_NAME_EDEFAULT.equals(variableName);

		case APIPackage.VARIABLE_TYPE__VARIABLE_TYPE:
			// The raw field is tested, so an unresolved proxy still counts as set and the check
			// never triggers loading.
			return variableType != null;

		case APIPackage.VARIABLE_TYPE__ATTRIBUTE:
			return attribute != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text. Otherwise only the variable name is appended,
		// and neither reference appears.
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (variableName: ");
		result.append(variableName);
		result.append(')');

		return result.toString();
	}
}
