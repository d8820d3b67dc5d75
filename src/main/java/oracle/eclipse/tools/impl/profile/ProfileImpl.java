/*
 * Holds a profile's source string on top of the name inherited from the named object. The source
 * is reachable through its typed accessors and through the feature-ID switches that EMF's
 * reflective API calls. Each reflective method handles only the source feature and passes any
 * other ID to the superclass, so the inherited features keep working. A change to the source
 * notifies listeners only when some are attached.
 */
package oracle.eclipse.tools.impl.profile;

import oracle.eclipse.tools.impl.common.NamedObjectImpl;
import oracle.eclipse.tools.profile.Profile;
import oracle.eclipse.tools.profile.ProfilePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Profile</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link oracle.eclipse.tools.impl.profile.ProfileImpl#getSource() <em>Source</em>}</li>
 * </ul>
 */
public class ProfileImpl extends NamedObjectImpl implements Profile {
	/**
	 * The default value of the '{@link #getSource() <em>Source</em>}' attribute.
	 * 
	 * @see #getSource()
	 */
	protected static final String SOURCE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSource() <em>Source</em>}' attribute.
	 * 
	 * @see #getSource()
	 */
	protected String source = SOURCE_EDEFAULT;

	protected ProfileImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfilePackage.Literals.PROFILE;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String newSource) {
		// The old value is kept before it is overwritten so the SET notification can carry both
		// values. The notification is sent even when the old and new strings are equal.
		String oldSource = source;
		source = newSource;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ProfilePackage.PROFILE__SOURCE,
					oldSource, source));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ProfilePackage.PROFILE__SOURCE:
			return getSource();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ProfilePackage.PROFILE__SOURCE:
			setSource((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ProfilePackage.PROFILE__SOURCE:
			// Unsetting writes the null default back through the setter, so listeners see an
			// ordinary SET notification with a null new value.
			setSource(SOURCE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ProfilePackage.PROFILE__SOURCE:
			// The default is null, so this is a plain non-null test. An empty string counts as
			// set, while a source cleared by eUnset does not.
			return SOURCE_EDEFAULT == null ? source != null : !SOURCE_EDEFAULT.equals(source);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text because its own fields have not been loaded.
		if (eIsProxy())
			return super.toString();

		// The result is the superclass text with " (source: value)" appended, and a null source
		// prints as "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (source: "); //$NON-NLS-1$
		result.append(source);
		result.append(')');
		return result.toString();
	}

} // ProfileImpl
