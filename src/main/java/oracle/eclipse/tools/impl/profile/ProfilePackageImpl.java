package oracle.eclipse.tools.impl.profile;

import oracle.eclipse.tools.common.CommonPackage;
import oracle.eclipse.tools.profile.Cardinality;
import oracle.eclipse.tools.profile.Profile;
import oracle.eclipse.tools.profile.ProfileFactory;
import oracle.eclipse.tools.profile.ProfilePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class ProfilePackageImpl extends EPackageImpl implements ProfilePackage {
	/**
	 * Stays null until createPackageContents runs, so getProfile returns null before that.
	 */
	private EClass profileEClass = null;

	private EEnum cardinalityEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
	 * package package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists.
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private ProfilePackageImpl() {
		super(eNS_URI, ProfileFactory.eINSTANCE);
	}

	/**
	 * One static guard for the whole class. After the first init, later calls only read the
	 * registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model,
	 * and for any others upon which it depends.
	 * 
	 * <p>
	 * This method is used to initialize {@link ProfilePackage#eINSTANCE} when
	 * that field is accessed. Clients should not invoke it directly. Instead,
	 * they should simply access that field to obtain the package.
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static ProfilePackage init() {
		// Returns whatever is registered under the URI, which may not be this class.
		if (isInited) {
			return (ProfilePackage) EPackage.Registry.INSTANCE
					.getEPackage(eNS_URI);
		}

		// Obtain or create and register package
		ProfilePackageImpl theProfilePackage = (ProfilePackageImpl) (EPackage.Registry.INSTANCE
				.get(eNS_URI) instanceof ProfilePackageImpl ? EPackage.Registry.INSTANCE
				.get(eNS_URI) : new ProfilePackageImpl());

		// The guard is set before the dependent CommonPackage is touched and before the contents
		// are built. A re-entrant init during that work therefore takes the early return and does
		// not build a second package.
		isInited = true;

		// Initialize simple dependencies
		CommonPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theProfilePackage.createPackageContents();

		// Initialize created meta-data
		theProfilePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theProfilePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(eNS_URI, theProfilePackage);
		return theProfilePackage;
	}

	public EClass getProfile() {
		return profileEClass;
	}

	/**
	 * Index 0 in the feature list is "source". This is only valid after createPackageContents has
	 * added it.
	 */
	public EAttribute getProfile_Source() {
		return (EAttribute) profileEClass.getEStructuralFeatures().get(0);
	}

	public EEnum getCardinality() {
		return cardinalityEEnum;
	}

	public ProfileFactory getProfileFactory() {
		return (ProfileFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Repeated calls would create duplicate classifiers, so every call after the first does
		// nothing.
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Create classes and their features
		profileEClass = createEClass(PROFILE);
		// 3 is the feature ID used for notification and reflective access. It differs from the
		// list index 0 read by getProfile_Source.
		createEAttribute(profileEClass, PROFILE__SOURCE);

		// Create enums
		cardinalityEEnum = createEEnum(CARDINALITY);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Depends on createPackageContents having filled profileEClass and cardinalityEEnum. Only
		// the first call runs.
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		// Must equal the URI used for registry lookup in init and in the factory, or lookups miss
		// this package.
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		CommonPackage theCommonPackage = (CommonPackage) EPackage.Registry.INSTANCE
				.getEPackage(CommonPackage.eNS_URI);

		// Add supertypes to classes
		profileEClass.getESuperTypes().add(theCommonPackage.getUniqueName());

		// Initialize classes and features; add operations and parameters
		initEClass(profileEClass, Profile.class, "Profile", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
				IS_GENERATED_INSTANCE_CLASS);
		// Bounds 1..1 make "source" a required single string.
		initEAttribute(getProfile_Source(), ecorePackage.getEString(), "source", null, 1, 1, Profile.class, !IS_TRANSIENT, !IS_VOLATILE, //$NON-NLS-1$
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(cardinalityEEnum, Cardinality.class, "Cardinality"); //$NON-NLS-1$
		// Literals are appended in this order, which becomes their order in the enum's literal
		// list.
		addEEnumLiteral(cardinalityEEnum, Cardinality.NOT_SET);
		addEEnumLiteral(cardinalityEEnum, Cardinality.ONE_TO_ONE);
		addEEnumLiteral(cardinalityEEnum, Cardinality.ONE_TO_NONE);
		addEEnumLiteral(cardinalityEEnum, Cardinality.ONE_TO_MANY);
		addEEnumLiteral(cardinalityEEnum, Cardinality.NONE_TO_MANY);
		addEEnumLiteral(cardinalityEEnum, Cardinality.MANY_TO_NONE);
		addEEnumLiteral(cardinalityEEnum, Cardinality.MANY_TO_ONE);
		addEEnumLiteral(cardinalityEEnum, Cardinality.NONE_TO_ONE);
		addEEnumLiteral(cardinalityEEnum, Cardinality.MANY_TO_MANY);

		// Create resource
		createResource(eNS_URI);
	}

} // ProfilePackageImpl
