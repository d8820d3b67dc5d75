/*
 * Describes one attribute of a type: a reference to its type that is resolved when first read,
 * lower and upper bounds, and an exclude-from-representations flag kept as one bit of an int.
 * Reflective access maps each feature ID to these accessors. Setting "multiple" goes through
 * setUpperBound, so listeners see an UPPER_BOUND notification and never a MULTIPLE one. Every
 * setter notifies only when listeners are attached, and it passes both the old and the new value.
 * Unlike its fellow features, "multiple" is reported as set by its value rather than by comparison
 * with its default.
 */
package oracle.eclipse.tools.impl.type;

import oracle.eclipse.tools.impl.common.NamedObjectImpl;
import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.type.TypePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Holds a lazily resolved type reference and the bounds. "multiple" has no field: it is read from
 * and written to the upper bound. The bounds are transient, so XMI saves "multiple" instead.
 */
public class AttributeImpl extends NamedObjectImpl implements Attribute
{
	/**
	 * A bit field for the boolean features. Only bit 0 is used, and the setter never touches the
	 * other bits.
	 */
	protected int flags = 0;

	protected Type type;

	protected static final boolean MULTIPLE_EDEFAULT = false;

	protected static final int LOWER_BOUND_EDEFAULT = 1;

	/**
	 * A new attribute starts with lower bound 1 and upper bound 0, so isMultiple is false because
	 * 0 is neither -1 nor above 1.
	 */
	protected int lowerBound = LOWER_BOUND_EDEFAULT;

	protected static final int UPPER_BOUND_EDEFAULT = 0;

	protected int upperBound = UPPER_BOUND_EDEFAULT;

	protected static final boolean EXCLUDE_FROM_REPRESENTATIONS_EDEFAULT = false;

	/**
	 * Bit 0 of flags holds excludeFromRepresentations.
	 */
	protected static final int EXCLUDE_FROM_REPRESENTATIONS_EFLAG = 1 << 0;

	protected AttributeImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return TypePackage.Literals.ATTRIBUTE;
	}

	@Override
	public Type getType()
	{
		// Resolves a proxy on first access and stores the result.
		if (type != null && type.eIsProxy())
		{
			InternalEObject oldType = (InternalEObject) type;
			// eResolveProxy returns the proxy itself if it cannot be resolved. In that case the
			// field keeps the same object and no notification is sent.
			type = (Type) eResolveProxy(oldType);
			if (type != oldType)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, TypePackage.ATTRIBUTE__TYPE, oldType, type));
			}
		}
		return type;
	}

	public Type basicGetType()
	{
		return type;
	}

	@Override
	public void setType(Type newType)
	{
		Type oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypePackage.ATTRIBUTE__TYPE, oldType, type));
	}

	/**
	 * The upper bound is checked case by case: -1 gives true, and 5 gives true because 5 > 1. 1
	 * and the default 0 give false, and so does any other negative such as -2.
	 */
	@Override
	public boolean isMultiple()
	{
		// -1 stands for unbounded.
		return upperBound == -1 || upperBound > 1;
	}

	@Override
	public void setMultiple(boolean newMultiple)
	{
		// true stores -1 and false stores 1, not the default 0. So after setMultiple(false) the
		// upper bound still reads as set.
		setUpperBound(newMultiple ? -1 : 1);
	}

	@Override
	public int getLowerBound()
	{
		return lowerBound;
	}

	@Override
	public void setLowerBound(int newLowerBound)
	{
		int oldLowerBound = lowerBound;
		// Any int is stored without checking it against the upper bound, so bounds such as lower 3
		// and upper 1 are kept as given.
		lowerBound = newLowerBound;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypePackage.ATTRIBUTE__LOWER_BOUND, oldLowerBound, lowerBound));
	}

	@Override
	public int getUpperBound()
	{
		return upperBound;
	}

	@Override
	public void setUpperBound(int newUpperBound)
	{
		int oldUpperBound = upperBound;
		upperBound = newUpperBound;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypePackage.ATTRIBUTE__UPPER_BOUND, oldUpperBound, upperBound));
	}

	@Override
	public boolean isExcludeFromRepresentations()
	{
		// Masks bit 0: with flags 1 the result is true, and with flags 0 it is false.
		return (flags & EXCLUDE_FROM_REPRESENTATIONS_EFLAG) != 0;
	}

	@Override
	public void setExcludeFromRepresentations(boolean newExcludeFromRepresentations)
	{
		boolean oldExcludeFromRepresentations = (flags & EXCLUDE_FROM_REPRESENTATIONS_EFLAG) != 0;
		// OR sets bit 0 and AND with the complement clears it; the remaining bits are unchanged
		// either way.
		if (newExcludeFromRepresentations)
			flags |= EXCLUDE_FROM_REPRESENTATIONS_EFLAG;
		else
			flags &= ~EXCLUDE_FROM_REPRESENTATIONS_EFLAG;
		// The old value was read from the bit before the change, so the notification reports the
		// true transition.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypePackage.ATTRIBUTE__EXCLUDE_FROM_REPRESENTATIONS, oldExcludeFromRepresentations, newExcludeFromRepresentations));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case TypePackage.ATTRIBUTE__TYPE:
			if (resolve)
				return getType();
			return basicGetType();
		case TypePackage.ATTRIBUTE__MULTIPLE:
			// Derived from the upper bound on each read and never stored.
			return isMultiple();
		case TypePackage.ATTRIBUTE__LOWER_BOUND:
			return getLowerBound();
		case TypePackage.ATTRIBUTE__UPPER_BOUND:
			return getUpperBound();
		case TypePackage.ATTRIBUTE__EXCLUDE_FROM_REPRESENTATIONS:
			return isExcludeFromRepresentations();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case TypePackage.ATTRIBUTE__TYPE:
			setType((Type) newValue);
			return;
		case TypePackage.ATTRIBUTE__MULTIPLE:
			setMultiple((Boolean) newValue);
			return;
		case TypePackage.ATTRIBUTE__LOWER_BOUND:
			setLowerBound((Integer) newValue);
			return;
		case TypePackage.ATTRIBUTE__UPPER_BOUND:
			setUpperBound((Integer) newValue);
			return;
		case TypePackage.ATTRIBUTE__EXCLUDE_FROM_REPRESENTATIONS:
			setExcludeFromRepresentations((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case TypePackage.ATTRIBUTE__TYPE:
			setType((Type) null);
			return;
		case TypePackage.ATTRIBUTE__MULTIPLE:
			// Unsetting "multiple" calls setMultiple(false), which writes 1 to the upper bound. So
			// this unset changes the upper bound, and eIsSet for UPPER_BOUND reports true
			// afterwards.
			setMultiple(MULTIPLE_EDEFAULT);
			return;
		case TypePackage.ATTRIBUTE__LOWER_BOUND:
			setLowerBound(LOWER_BOUND_EDEFAULT);
			return;
		case TypePackage.ATTRIBUTE__UPPER_BOUND:
			setUpperBound(UPPER_BOUND_EDEFAULT);
			return;
		case TypePackage.ATTRIBUTE__EXCLUDE_FROM_REPRESENTATIONS:
			setExcludeFromRepresentations(EXCLUDE_FROM_REPRESENTATIONS_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case TypePackage.ATTRIBUTE__TYPE:
			return type != null;
		case TypePackage.ATTRIBUTE__MULTIPLE:
			// Only a multiple attribute is saved as such; a single one is left out.
			return isMultiple();
		case TypePackage.ATTRIBUTE__LOWER_BOUND:
			// Compared with the default 1, so 0 counts as set.
			return lowerBound != LOWER_BOUND_EDEFAULT;
		case TypePackage.ATTRIBUTE__UPPER_BOUND:
			// Any value other than 0 counts as set: -1 after setMultiple(true), 1 after
			// setMultiple(false).
			return upperBound != UPPER_BOUND_EDEFAULT;
		case TypePackage.ATTRIBUTE__EXCLUDE_FROM_REPRESENTATIONS:
			// The default is false, so this is true exactly when bit 0 is on.
			return ((flags & EXCLUDE_FROM_REPRESENTATIONS_EFLAG) != 0) != EXCLUDE_FROM_REPRESENTATIONS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		// Prints the bounds and the flag, but neither the type, which might be a proxy, nor
		// "multiple", which can be worked out from upperBound.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lowerBound: ");
		result.append(lowerBound);
		result.append(", upperBound: ");
		result.append(upperBound);
		result.append(", excludeFromRepresentations: ");
		result.append((flags & EXCLUDE_FROM_REPRESENTATIONS_EFLAG) != 0);
		result.append(')');
		return result.toString();
	}
}
