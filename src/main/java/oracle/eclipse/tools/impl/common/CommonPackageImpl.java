package oracle.eclipse.tools.impl.common;

import java.util.Map;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.common.CommonFactory;
import oracle.eclipse.tools.common.CommonPackage;
import oracle.eclipse.tools.common.NameObjectValuePair;
import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.common.NamedObject;
import oracle.eclipse.tools.common.UniqueName;
import oracle.eclipse.tools.util.common.CommonValidator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>. It depends on no other model package of the
 * plug-in; the type, API and profile packages build on it.
 * @generated
 */
public class CommonPackageImpl extends EPackageImpl implements CommonPackage
{
	private EClass baseObjectEClass = null;
	private EClass annotationEClass = null;
	private EClass namedObjectEClass = null;
	private EClass nameValuePairEClass = null;
	private EClass uniqueNameEClass = null;
	private EClass nameObjectValuePairEClass = null;
	private EClass eStringToListOfEObjectsMapEntryEClass = null;

	private CommonPackageImpl()
	{
		super(eNS_URI, CommonFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static CommonPackage init()
	{
		if (isInited)
			return (CommonPackage) EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI);

		// Obtain or create and register package
		CommonPackageImpl theCommonPackage = (CommonPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof CommonPackageImpl
				? EPackage.Registry.INSTANCE.get(eNS_URI)
				: new CommonPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theCommonPackage.createPackageContents();

		// Initialize created meta-data
		theCommonPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put(theCommonPackage, new EValidator.Descriptor() {
			@Override
			public EValidator getEValidator()
			{
				return CommonValidator.INSTANCE;
			}
		});

		// Mark meta-data to indicate it can't be changed
		theCommonPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(CommonPackage.eNS_URI, theCommonPackage);
		return theCommonPackage;
	}

	@Override
	public EClass getBaseObject()
	{
		return baseObjectEClass;
	}

	@Override
	public EReference getBaseObject_Annotations()
	{
		return (EReference) baseObjectEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getBaseObject_Description()
	{
		return (EAttribute) baseObjectEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EOperation getBaseObject__GetAnnotation__String()
	{
		return baseObjectEClass.getEOperations().get(0);
	}

	@Override
	public EClass getAnnotation()
	{
		return annotationEClass;
	}

	@Override
	public EAttribute getAnnotation_Source()
	{
		return (EAttribute) annotationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getAnnotation_Details()
	{
		return (EReference) annotationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getAnnotation_Contents()
	{
		return (EReference) annotationEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getAnnotation_ReferenceMap()
	{
		return (EReference) annotationEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getNamedObject()
	{
		return namedObjectEClass;
	}

	@Override
	public EAttribute getNamedObject_Name()
	{
		return (EAttribute) namedObjectEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getNameValuePair()
	{
		return nameValuePairEClass;
	}

	@Override
	public EAttribute getNameValuePair_Value()
	{
		return (EAttribute) nameValuePairEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getUniqueName()
	{
		return uniqueNameEClass;
	}

	@Override
	public EClass getNameObjectValuePair()
	{
		return nameObjectValuePairEClass;
	}

	@Override
	public EReference getNameObjectValuePair_Value()
	{
		return (EReference) nameObjectValuePairEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getEStringToListOfEObjectsMapEntry()
	{
		return eStringToListOfEObjectsMapEntryEClass;
	}

	@Override
	public EAttribute getEStringToListOfEObjectsMapEntry_Key()
	{
		return (EAttribute) eStringToListOfEObjectsMapEntryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getEStringToListOfEObjectsMapEntry_Value()
	{
		return (EReference) eStringToListOfEObjectsMapEntryEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public CommonFactory getCommonFactory()
	{
		return (CommonFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. The numbers are the classifier, feature
	 * and operation IDs of CommonPackage; the other model packages rely on them.
	 */
	public void createPackageContents()
	{
		if (isCreated)
			return;
		isCreated = true;

		baseObjectEClass = createEClass(BASE_OBJECT);
		createEReference(baseObjectEClass, BASE_OBJECT__ANNOTATIONS);
		createEAttribute(baseObjectEClass, BASE_OBJECT__DESCRIPTION);
		createEOperation(baseObjectEClass, BASE_OBJECT___GET_ANNOTATION__STRING);

		annotationEClass = createEClass(ANNOTATION);
		createEAttribute(annotationEClass, ANNOTATION__SOURCE);
		createEReference(annotationEClass, ANNOTATION__DETAILS);
		createEReference(annotationEClass, ANNOTATION__CONTENTS);
		createEReference(annotationEClass, ANNOTATION__REFERENCE_MAP);

		namedObjectEClass = createEClass(NAMED_OBJECT);
		createEAttribute(namedObjectEClass, NAMED_OBJECT__NAME);

		nameValuePairEClass = createEClass(NAME_VALUE_PAIR);
		createEAttribute(nameValuePairEClass, NAME_VALUE_PAIR__VALUE);

		uniqueNameEClass = createEClass(UNIQUE_NAME);

		nameObjectValuePairEClass = createEClass(NAME_OBJECT_VALUE_PAIR);
		createEReference(nameObjectValuePairEClass, NAME_OBJECT_VALUE_PAIR__VALUE);

		eStringToListOfEObjectsMapEntryEClass = createEClass(ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY);
		createEAttribute(eStringToListOfEObjectsMapEntryEClass, ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY__KEY);
		createEReference(eStringToListOfEObjectsMapEntryEClass, ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY__VALUE);
	}

	private boolean isInitialized = false;

	/**
	 * Fills in names, supertypes, types, bounds and flags of the objects made in
	 * createPackageContents. It runs only once.
	 */
	public void initializePackageContents()
	{
		if (isInitialized)
			return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Add supertypes to classes
		annotationEClass.getESuperTypes().add(this.getBaseObject());
		namedObjectEClass.getESuperTypes().add(this.getBaseObject());
		nameValuePairEClass.getESuperTypes().add(this.getNamedObject());
		uniqueNameEClass.getESuperTypes().add(this.getNamedObject());
		nameObjectValuePairEClass.getESuperTypes().add(this.getNamedObject());

		// Initialize classes, features, and operations; add parameters
		initEClass(baseObjectEClass, BaseObject.class, "BaseObject", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBaseObject_Annotations(), this.getAnnotation(), null, "annotations", null, 0, -1, BaseObject.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBaseObject_Description(), ecorePackage.getEString(), "description", null, 0, 1, BaseObject.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		EOperation op = initEOperation(getBaseObject__GetAnnotation__String(), this.getAnnotation(), "getAnnotation", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "source", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(annotationEClass, Annotation.class, "Annotation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAnnotation_Source(), ecorePackage.getEString(), "source", null, 0, 1, Annotation.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Details hold the string-to-string map entries of Ecore itself, so each entry is an
		// EObject.
		initEReference(getAnnotation_Details(), ecorePackage.getEStringToStringMapEntry(), null, "details", null, 0, -1, Annotation.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAnnotation_Contents(), ecorePackage.getEObject(), null, "contents", null, 0, -1, Annotation.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAnnotation_ReferenceMap(), this.getEStringToListOfEObjectsMapEntry(), null, "referenceMap", null, 0, -1, Annotation.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(namedObjectEClass, NamedObject.class, "NamedObject", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNamedObject_Name(), ecorePackage.getEString(), "name", null, 0, 1, NamedObject.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nameValuePairEClass, NameValuePair.class, "NameValuePair", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNameValuePair_Value(), ecorePackage.getEString(), "value", null, 0, 1, NameValuePair.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(uniqueNameEClass, UniqueName.class, "UniqueName", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(nameObjectValuePairEClass, NameObjectValuePair.class, "NameObjectValuePair", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A reference, not a containment: the value stays in its own container.
		initEReference(getNameObjectValuePair_Value(), ecorePackage.getEObject(), null, "value", null, 0, 1, NameObjectValuePair.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eStringToListOfEObjectsMapEntryEClass, Map.Entry.class, "EStringToListOfEObjectsMapEntry", !IS_ABSTRACT, !IS_INTERFACE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToListOfEObjectsMapEntry_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEStringToListOfEObjectsMapEntry_Value(), ecorePackage.getEObject(), null, "value", null, 0, -1, Map.Entry.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);

		// Create annotations
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
	}

	/**
	 * Names the constraint the registered validator checks on UniqueName.
	 */
	protected void createEcoreAnnotations()
	{
		String source = "http://www.eclipse.org/emf/2002/Ecore";
		addAnnotation(uniqueNameEClass, source, new String[] { "constraints", "UniqueNameInContainment" });
	}
}
