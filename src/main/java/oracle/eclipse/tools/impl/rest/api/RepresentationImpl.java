/*
 * Implements the EMF model object for a representation. It holds a reference to a Type, a list of
 * Attribute references and a boolean "multiple" flag. The Type is resolved lazily when it is a
 * proxy, and the attribute list is created on first access. The "multiple" value and its
 * explicitly-set state are packed into the int flags. The reflective eGet, eSet, eUnset and eIsSet
 * methods map APIPackage feature IDs to the typed accessors and pass any other ID to
 * BaseObjectImpl. Each change sends an EMF notification only when eNotificationRequired reports
 * that someone is listening.
 */
package oracle.eclipse.tools.impl.rest.api;

import java.util.Collection;

import oracle.eclipse.tools.impl.common.BaseObjectImpl;
import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.Representation;
import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.Type;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class RepresentationImpl extends BaseObjectImpl implements Representation {
	/**
	 * Bit field for the boolean feature: bit 0 (MULTIPLE_EFLAG) holds the multiple value and bit 1
	 * (MULTIPLE_ESETFLAG) records whether it has been explicitly set, so both fit in one int
	 * instead of two fields.
	 */
	protected int flags = 0;

	protected Type type;

	protected EList<Attribute> typeAttributes;

	protected static final boolean MULTIPLE_EDEFAULT = false;

	protected static final int MULTIPLE_EFLAG = 1 << 0;

	protected static final int MULTIPLE_ESETFLAG = 1 << 1;

	protected RepresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return APIPackage.Literals.REPRESENTATION;
	}

	@Override
	public Type getType() {
		// When the stored type is a proxy, it is resolved and written back into the field, so
		// later calls skip resolution. A RESOLVE notification is sent only when resolution
		// produced a different object.
		if (type != null && type.eIsProxy()) {
			InternalEObject oldType = (InternalEObject) type;
			type = (Type) eResolveProxy(oldType);

			if (type != oldType && eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, APIPackage.REPRESENTATION__TYPE, oldType,
						type));
			}
		}

		return type;
	}

	/**
	 * Returns the field as stored, proxy or not; eGet uses this when the caller passes
	 * resolve=false.
	 */
	public Type basicGetType() {
		return type;
	}

	@Override
	public void setType(Type newType) {
		// No inverse add or remove is done here, so only this field changes; a SET notification is
		// sent even when newType is the same object as before.
		Type oldType = type;
		type = newType;

		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, APIPackage.REPRESENTATION__TYPE, oldType, type));
		}
	}

	@Override
	public EList<Attribute> getTypeAttributes() {
		if (typeAttributes == null) {
			// A resolving list holds references rather than contained objects and resolves proxies
			// on access. It is created lazily, so eIsSet can report "unset" without allocating a
			// list.
			typeAttributes = new EObjectResolvingEList<Attribute>(Attribute.class, this,
					APIPackage.REPRESENTATION__TYPE_ATTRIBUTES);
		}

		return typeAttributes;
	}

	@Override
	public boolean isMultiple() {
		if ((flags & MULTIPLE_EFLAG) != 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void setMultiple(boolean newMultiple) {
		// The old value is read before the bit changes so that it can be reported in the
		// notification.
		boolean oldMultiple = (flags & MULTIPLE_EFLAG) != 0;

		if (newMultiple) {
			flags |= MULTIPLE_EFLAG;
		} else {
			flags &= ~MULTIPLE_EFLAG;
		}

		// The set-state is read before bit 1 is forced on, and the notification's last argument is
		// true only for the first explicit set. Example: on a fresh object (flags 0),
		// setMultiple(false) leaves flags at 2, so isMultiple is false but isSetMultiple is true.
		boolean oldMultipleESet = (flags & MULTIPLE_ESETFLAG) != 0;
		flags |= MULTIPLE_ESETFLAG;

		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, APIPackage.REPRESENTATION__MULTIPLE, oldMultiple,
					newMultiple, !oldMultipleESet));
		}
	}

	@Override
	public void unsetMultiple() {
		boolean oldMultiple = (flags & MULTIPLE_EFLAG) != 0;
		boolean oldMultipleESet = (flags & MULTIPLE_ESETFLAG) != 0;

		// Clearing both bits restores the default (false) and the unset state. The notification
		// reports MULTIPLE_EDEFAULT as the new value and whether the feature had been set.
		flags &= ~MULTIPLE_EFLAG;
		flags &= ~MULTIPLE_ESETFLAG;

		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, APIPackage.REPRESENTATION__MULTIPLE, oldMultiple,
					MULTIPLE_EDEFAULT, oldMultipleESet));
		}
	}

	@Override
	public boolean isSetMultiple() {
		if ((flags & MULTIPLE_ESETFLAG) != 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case APIPackage.REPRESENTATION__TYPE:
			if (resolve) {
				return getType();
			}
			return basicGetType();

		case APIPackage.REPRESENTATION__TYPE_ATTRIBUTES:
			return getTypeAttributes();

		case APIPackage.REPRESENTATION__MULTIPLE:
			return isMultiple();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case APIPackage.REPRESENTATION__TYPE:
			setType((Type) newValue);
			return;

		case APIPackage.REPRESENTATION__TYPE_ATTRIBUTES:
			// Replaces the whole list: existing entries are cleared first, then every element of
			// newValue is added, so newValue must be a Collection of Attribute.
			getTypeAttributes().clear();
			getTypeAttributes().addAll((Collection<? extends Attribute>) newValue);
			return;

		case APIPackage.REPRESENTATION__MULTIPLE:
			// Unboxes the Boolean, so a null newValue throws NullPointerException instead of
			// unsetting the feature.
			setMultiple((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}
	
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case APIPackage.REPRESENTATION__TYPE:
			// Unsetting the type stores null through setType, so listeners receive a SET
			// notification rather than UNSET.
			setType((Type) null);
			return;

		case APIPackage.REPRESENTATION__TYPE_ATTRIBUTES:
			getTypeAttributes().clear();
			return;

		case APIPackage.REPRESENTATION__MULTIPLE:
			unsetMultiple();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case APIPackage.REPRESENTATION__TYPE:
			return type != null;

		case APIPackage.REPRESENTATION__TYPE_ATTRIBUTES:
			// A list that was created but is empty counts as unset, the same as one that was never
			// created.
			return typeAttributes != null && !typeAttributes.isEmpty();

		case APIPackage.REPRESENTATION__MULTIPLE:
			return isSetMultiple();
		}

		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (multiple: ");
		
		// Prints "<unset>" when bit 1 is clear, which tells a default false apart from an
		// explicitly set false.
		if ((flags & MULTIPLE_ESETFLAG) != 0) {
			result.append((flags & MULTIPLE_EFLAG) != 0);
		} else {
			result.append("<unset>");
		}

		result.append(')');
		
		return result.toString();
	}
}
