/*
 * Builds the Ecore metamodel for the type model and publishes it in the global package registry.
 * init() is the entry point: it obtains or creates the single package object and makes sure the
 * common package it extends is initialized. It then calls createPackageContents() to make the
 * classes, features and operations, and initializePackageContents() to fill in their names,
 * supertypes, multiplicities and opposites. That order is required because the feature getters
 * look features up by position in the lists the first phase fills. A validator descriptor is
 * registered and the package is frozen before it is put in the registry under its namespace URI.
 */
package oracle.eclipse.tools.impl.type;

import oracle.eclipse.tools.common.CommonPackage;
import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.ComplexType;
import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.Instance;
import oracle.eclipse.tools.type.SimpleType;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.type.TypeFactory;
import oracle.eclipse.tools.type.TypeMap;
import oracle.eclipse.tools.type.TypePackage;
import oracle.eclipse.tools.type.TypePair;
import oracle.eclipse.tools.type.UniqueIndex;
import oracle.eclipse.tools.util.type.TypeValidator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class TypePackageImpl extends EPackageImpl implements TypePackage
{
	/**
	 * Each EClass field stays null until createPackageContents() runs. The getters below return or
	 * dereference these fields, so calling a feature getter earlier throws a NullPointerException.
	 */
	private EClass domainEClass = null;
	private EClass typeEClass = null;
	private EClass simpleTypeEClass = null;
	private EClass complexTypeEClass = null;
	private EClass attributeEClass = null;
	private EClass typeMapEClass = null;
	private EClass typePairEClass = null;
	private EClass instanceEClass = null;
	private EClass uniqueIndexEClass = null;

	/**
	 * Private, so instances come only from init(). The factory singleton passed here becomes the
	 * package's EFactory instance, which getTypeFactory() casts and returns.
	 */
	private TypePackageImpl()
	{
		super(eNS_URI, TypeFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by every call to init(). Once it is true, init() only looks the package
	 * up in the registry and builds nothing.
	 */
	private static boolean isInited = false;

	public static TypePackage init()
	{
		if (isInited)
			return (TypePackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		// Obtain or create and register package
		TypePackageImpl theTypePackage = (TypePackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof TypePackageImpl
				? EPackage.Registry.INSTANCE.get(eNS_URI)
				: new TypePackageImpl());

		// Set before any dependency is touched, so a call back into init() while the common
		// package initializes returns early instead of building a second package.
		isInited = true;

		// Initialize simple dependencies
		CommonPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theTypePackage.createPackageContents();

		// Initialize created meta-data
		theTypePackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put(theTypePackage, new EValidator.Descriptor() {
			@Override
			public EValidator getEValidator()
			{
				// The validator singleton is fetched only when the registry resolves this
				// descriptor, not while the package is being built.
				return TypeValidator.INSTANCE;
			}
		});

		// Mark meta-data to indicate it can't be changed
		theTypePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(eNS_URI, theTypePackage);
		// The put above replaces whatever was registered under this URI, so later registry lookups
		// return this same instance.
		return theTypePackage;
	}

	@Override
	public EClass getDomain()
	{
		return domainEClass;
	}

	@Override
	public EReference getDomain_Types()
	{
		// Feature getters read by position. Index 0 of Domain's features is the first feature
		// created for it in createPackageContents(), so every index here must follow that creation
		// order.
		return (EReference) domainEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getType()
	{
		return typeEClass;
	}

	@Override
	public EReference getType_Domain()
	{
		return (EReference) typeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSimpleType()
	{
		return simpleTypeEClass;
	}

	@Override
	public EClass getComplexType()
	{
		return complexTypeEClass;
	}

	@Override
	public EReference getComplexType_Attributes()
	{
		return (EReference) complexTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getComplexType_UniqueIndexes()
	{
		return (EReference) complexTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EOperation getComplexType__GetNonExcludedAttributes()
	{
		// Operations are indexed separately from structural features, so this first operation is
		// index 0 even though the class already has two references.
		return complexTypeEClass.getEOperations().get(0);
	}

	@Override
	public EClass getAttribute()
	{
		return attributeEClass;
	}

	@Override
	public EReference getAttribute_Type()
	{
		return (EReference) attributeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAttribute_Multiple()
	{
		// Attribute's features sit at 0 type, 1 multiple, 2 lowerBound, 3 upperBound and 4
		// excludeFromRepresentations, matching the order of the createE* calls. Moving one of
		// those calls shifts these indexes, and the casts to EAttribute or EReference can then
		// fail.
		return (EAttribute) attributeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAttribute_LowerBound()
	{
		return (EAttribute) attributeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAttribute_UpperBound()
	{
		return (EAttribute) attributeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAttribute_ExcludeFromRepresentations()
	{
		return (EAttribute) attributeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getTypeMap()
	{
		return typeMapEClass;
	}

	@Override
	public EReference getTypeMap_Pairs()
	{
		return (EReference) typeMapEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EOperation getTypeMap__GetMappedTypes__Type_Domain()
	{
		return typeMapEClass.getEOperations().get(0);
	}

	@Override
	public EClass getTypePair()
	{
		return typePairEClass;
	}

	@Override
	public EReference getTypePair_Type1()
	{
		return (EReference) typePairEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTypePair_Type2()
	{
		return (EReference) typePairEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getInstance()
	{
		return instanceEClass;
	}

	@Override
	public EReference getInstance_Parent()
	{
		return (EReference) instanceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getInstance_Children()
	{
		return (EReference) instanceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getInstance_Type()
	{
		return (EReference) instanceEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getInstance_TypeName()
	{
		return (EAttribute) instanceEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getInstance_Value()
	{
		return (EAttribute) instanceEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getUniqueIndex()
	{
		return uniqueIndexEClass;
	}

	@Override
	public EReference getUniqueIndex_Attributes()
	{
		return (EReference) uniqueIndexEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public TypeFactory getTypeFactory()
	{
		return (TypeFactory) getEFactoryInstance();
	}

	/**
	 * Separate guards let createPackageContents() and initializePackageContents() each run at most
	 * once per instance, even if they are called again.
	 */
	private boolean isCreated = false;

	public void createPackageContents()
	{
		if (isCreated)
			return;
		isCreated = true;

		// Each class is followed directly by its features, in the order that the feature ID
		// constants and the positional getters assume. Only the objects are made here; their
		// names, types and bounds are set in initializePackageContents().
		domainEClass = createEClass(DOMAIN);
		createEReference(domainEClass, DOMAIN__TYPES);

		typeEClass = createEClass(TYPE);
		createEReference(typeEClass, TYPE__DOMAIN);

		simpleTypeEClass = createEClass(SIMPLE_TYPE);

		complexTypeEClass = createEClass(COMPLEX_TYPE);
		createEReference(complexTypeEClass, COMPLEX_TYPE__ATTRIBUTES);
		createEReference(complexTypeEClass, COMPLEX_TYPE__UNIQUE_INDEXES);
		createEOperation(complexTypeEClass, COMPLEX_TYPE___GET_NON_EXCLUDED_ATTRIBUTES);

		attributeEClass = createEClass(ATTRIBUTE);
		createEReference(attributeEClass, ATTRIBUTE__TYPE);
		createEAttribute(attributeEClass, ATTRIBUTE__MULTIPLE);
		createEAttribute(attributeEClass, ATTRIBUTE__LOWER_BOUND);
		createEAttribute(attributeEClass, ATTRIBUTE__UPPER_BOUND);
		createEAttribute(attributeEClass, ATTRIBUTE__EXCLUDE_FROM_REPRESENTATIONS);

		typeMapEClass = createEClass(TYPE_MAP);
		createEReference(typeMapEClass, TYPE_MAP__PAIRS);
		createEOperation(typeMapEClass, TYPE_MAP___GET_MAPPED_TYPES__TYPE_DOMAIN);

		typePairEClass = createEClass(TYPE_PAIR);
		createEReference(typePairEClass, TYPE_PAIR__TYPE1);
		createEReference(typePairEClass, TYPE_PAIR__TYPE2);

		instanceEClass = createEClass(INSTANCE);
		createEReference(instanceEClass, INSTANCE__PARENT);
		createEReference(instanceEClass, INSTANCE__CHILDREN);
		createEReference(instanceEClass, INSTANCE__TYPE);
		createEAttribute(instanceEClass, INSTANCE__TYPE_NAME);
		createEAttribute(instanceEClass, INSTANCE__VALUE);

		uniqueIndexEClass = createEClass(UNIQUE_INDEX);
		createEReference(uniqueIndexEClass, UNIQUE_INDEX__ATTRIBUTES);
	}

	private boolean isInitialized = false;

	public void initializePackageContents()
	{
		if (isInitialized)
			return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// The common package is read from the registry rather than created, which is why init()
		// forces it to initialize first. Without that step this lookup could return null, and the
		// supertype additions below would fail.
		CommonPackage theCommonPackage = (CommonPackage) EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI);

		domainEClass.getESuperTypes().add(theCommonPackage.getNamedObject());
		typeEClass.getESuperTypes().add(theCommonPackage.getNamedObject());
		typeEClass.getESuperTypes().add(theCommonPackage.getUniqueName());
		// SimpleType and ComplexType inherit Type, and through it NamedObject and UniqueName.
		simpleTypeEClass.getESuperTypes().add(this.getType());
		complexTypeEClass.getESuperTypes().add(this.getType());
		attributeEClass.getESuperTypes().add(theCommonPackage.getNamedObject());
		attributeEClass.getESuperTypes().add(theCommonPackage.getUniqueName());
		typeMapEClass.getESuperTypes().add(theCommonPackage.getBaseObject());
		typePairEClass.getESuperTypes().add(theCommonPackage.getBaseObject());
		instanceEClass.getESuperTypes().add(theCommonPackage.getBaseObject());
		uniqueIndexEClass.getESuperTypes().add(theCommonPackage.getBaseObject());

		initEClass(domainEClass, Domain.class, "Domain", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Domain owns its types: the reference is composite, and -1 as the upper bound means
		// unbounded. It is declared the opposite of Type.domain, making the two ends one
		// bidirectional link.
		initEReference(getDomain_Types(), this.getType(), this.getType_Domain(), "types", null, 0, -1, Domain.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Name is the key for entries in the types list, which EMF can use to build a fragment
		// path to a type from its name rather than its list position.
		getDomain_Types().getEKeys().add(theCommonPackage.getNamedObject_Name());

		// Type is abstract, so only its subclasses can be instantiated.
		initEClass(typeEClass, Type.class, "Type", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Exactly one domain is required. The reference is transient and not composite because it
		// is the container end of Domain.types, so it is not saved on its own and comes back from
		// the containment when a model is loaded.
		initEReference(getType_Domain(), this.getDomain(), this.getDomain_Types(), "domain", null, 1, 1, Type.class, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(simpleTypeEClass, SimpleType.class, "SimpleType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(complexTypeEClass, ComplexType.class, "ComplexType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// At least one attribute is required (lower bound 1), while unique indexes may be empty.
		// Both are owned by the complex type and have no opposite back to it. The lower bound is
		// not enforced when the list is edited, only by validation.
		initEReference(getComplexType_Attributes(), this.getAttribute(), null, "attributes", null, 1, -1, ComplexType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getComplexType_UniqueIndexes(), this.getUniqueIndex(), null, "uniqueIndexes", null, 0, -1, ComplexType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Declares only the operation's signature: it returns a 0..* list of Attribute and takes
		// no parameters.
		initEOperation(getComplexType__GetNonExcludedAttributes(), this.getAttribute(), "getNonExcludedAttributes", 0, -1, IS_UNIQUE, IS_ORDERED);

		initEClass(attributeEClass, Attribute.class, "Attribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Non-composite with proxy resolution, so an attribute can point at a type in another
		// resource and the proxy is replaced when the reference is read.
		initEReference(getAttribute_Type(), this.getType(), null, "type", null, 1, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Volatile and derived: the value is computed on read rather than stored.
		initEAttribute(getAttribute_Multiple(), ecorePackage.getEBoolean(), "multiple", null, 0, 1, Attribute.class, !IS_TRANSIENT, IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// The default literal "1" gives a new attribute a lower bound of one. upperBound has no
		// default literal, so it starts at the int default of 0. Both are transient, so neither is
		// written when a model is saved.
		initEAttribute(getAttribute_LowerBound(), ecorePackage.getEInt(), "lowerBound", "1", 0, 1, Attribute.class, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_UpperBound(), ecorePackage.getEInt(), "upperBound", null, 0, 1, Attribute.class, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Persisted (not transient) and defaulting to false.
		initEAttribute(getAttribute_ExcludeFromRepresentations(), ecorePackage.getEBoolean(), "excludeFromRepresentations", "false", 0, 1, Attribute.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(typeMapEClass, TypeMap.class, "TypeMap", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A type map must own at least one pair.
		initEReference(getTypeMap_Pairs(), this.getTypePair(), null, "pairs", null, 1, -1, TypeMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		EOperation op = initEOperation(getTypeMap__GetMappedTypes__Type_Domain(), this.getType(), "getMappedTypes", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getType(), "fromType", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getDomain(), "toDomain", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(typePairEClass, TypePair.class, "TypePair", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both ends are required single references to types and resolve proxies, like
		// Attribute.type.
		initEReference(getTypePair_Type1(), this.getType(), null, "type1", null, 1, 1, TypePair.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTypePair_Type2(), this.getType(), null, "type2", null, 1, 1, TypePair.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(instanceEClass, Instance.class, "Instance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// parent and children are declared opposites with children composite, so an instance's
		// parent is its container.
		initEReference(getInstance_Parent(), this.getInstance(), this.getInstance_Children(), "parent", null, 0, 1, Instance.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInstance_Children(), this.getInstance(), this.getInstance_Parent(), "children", null, 0, -1, Instance.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInstance_Type(), this.getType(), null, "type", null, 1, 1, Instance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInstance_TypeName(), ecorePackage.getEString(), "typeName", null, 0, 1, Instance.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EJavaObject lets value hold any Java object.
		initEAttribute(getInstance_Value(), ecorePackage.getEJavaObject(), "value", null, 0, 1, Instance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(uniqueIndexEClass, UniqueIndex.class, "UniqueIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// These are plain references, not containment. A unique index names attributes owned
		// elsewhere and needs at least one of them.
		initEReference(getUniqueIndex_Attributes(), this.getAttribute(), null, "attributes", null, 1, -1, UniqueIndex.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);

		// Create annotations
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
	}

	/**
	 * Attaches Ecore annotations whose "constraints" detail lists constraint names that EMF
	 * validation reads from a class: one name for TypePair and four for UniqueIndex.
	 */
	protected void createEcoreAnnotations()
	{
		String source = "http://www.eclipse.org/emf/2002/Ecore";
		addAnnotation(typePairEClass, source, new String[] { "constraints", "NotSameType" });
		// Several constraint names share one detail value, separated by spaces.
		addAnnotation(uniqueIndexEClass, source, new String[] { "constraints",
				"UniqueIndexOnlyLocalAttribute UniqueIndexOnlySimpleTypeAttribute UniqueIndexNotEmpty UniqueIndexNotDuplicate" });
	}
}
