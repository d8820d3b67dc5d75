/*
 * Builds objects of the profile model and converts Cardinality values to and from text, acting as
 * the EMF factory for the profile package. init reuses whatever factory the global package
 * registry holds under the package namespace URI, and constructs a new one only when none is
 * registered or the lookup throws. create and the two string converters each switch on the
 * classifier ID of the given EClass or EDataType, and reject any ID they don't handle with
 * IllegalArgumentException.
 */
package oracle.eclipse.tools.impl.profile;

import oracle.eclipse.tools.profile.Cardinality;
import oracle.eclipse.tools.profile.Profile;
import oracle.eclipse.tools.profile.ProfileFactory;
import oracle.eclipse.tools.profile.ProfilePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ProfileFactoryImpl extends EFactoryImpl implements ProfileFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static ProfileFactory init() {
		// A registered object that isn't a ProfileFactory makes the cast fail; that exception is
		// logged rather than thrown, so the caller still receives a factory.
		try {
			ProfileFactory theProfileFactory = (ProfileFactory) EPackage.Registry.INSTANCE
					.getEFactory(ProfilePackage.eNS_URI);
			if (theProfileFactory != null) {
				return theProfileFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ProfileFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public ProfileFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case ProfilePackage.PROFILE:
			return createProfile();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
		case ProfilePackage.CARDINALITY:
			return createCardinalityFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case ProfilePackage.CARDINALITY:
			return convertCardinalityToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public Profile createProfile() {
		ProfileImpl profile = new ProfileImpl();
		return profile;
	}

	public Cardinality createCardinalityFromString(EDataType eDataType, String initialValue) {
		// A null from Cardinality.get is reported as an invalid enumerator instead of being
		// returned, so a successful parse never yields null.
		Cardinality result = Cardinality.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '"
					+ eDataType.getName() + "'");
		}
		return result;
	}

	public String convertCardinalityToString(EDataType eDataType, Object instanceValue) {
		// Null stays null so an absent value round-trips; otherwise the enumerator's own toString
		// supplies the text.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ProfilePackage getProfilePackage() {
		return (ProfilePackage) getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static ProfilePackage getPackage() {
		// Per ProfilePackageImpl.init, reading eINSTANCE initializes the package on first access.
		return ProfilePackage.eINSTANCE;
	}

} // ProfileFactoryImpl
