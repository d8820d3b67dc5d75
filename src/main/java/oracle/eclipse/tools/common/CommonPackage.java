package oracle.eclipse.tools.common;

import oracle.eclipse.tools.impl.common.CommonPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the common model: base, named and name/value objects and annotations.
 * @see oracle.eclipse.tools.common.CommonFactory
 * @generated
 */
public interface CommonPackage extends EPackage
{
	String eNAME = "common";
	String eNS_URI = "http://xmlns.oracle.com/oepe/common/1.0";
	String eNS_PREFIX = "common";

	CommonPackage eINSTANCE = CommonPackageImpl.init();

	int BASE_OBJECT = 0;
	int BASE_OBJECT__ANNOTATIONS = 0;
	int BASE_OBJECT__DESCRIPTION = 1;
	int BASE_OBJECT_FEATURE_COUNT = 2;
	int BASE_OBJECT___GET_ANNOTATION__STRING = 0;
	int BASE_OBJECT_OPERATION_COUNT = 1;

	int ANNOTATION = 1;
	int ANNOTATION__ANNOTATIONS = 0;
	int ANNOTATION__DESCRIPTION = 1;
	int ANNOTATION__SOURCE = 2;
	int ANNOTATION__DETAILS = 3;
	int ANNOTATION__CONTENTS = 4;
	int ANNOTATION__REFERENCE_MAP = 5;
	int ANNOTATION_FEATURE_COUNT = 6;
	int ANNOTATION___GET_ANNOTATION__STRING = 0;
	int ANNOTATION_OPERATION_COUNT = 1;

	int NAMED_OBJECT = 2;
	int NAMED_OBJECT__ANNOTATIONS = 0;
	int NAMED_OBJECT__DESCRIPTION = 1;
	int NAMED_OBJECT__NAME = 2;
	int NAMED_OBJECT_FEATURE_COUNT = 3;
	int NAMED_OBJECT___GET_ANNOTATION__STRING = 0;
	int NAMED_OBJECT_OPERATION_COUNT = 1;

	int NAME_VALUE_PAIR = 3;
	int NAME_VALUE_PAIR__ANNOTATIONS = 0;
	int NAME_VALUE_PAIR__DESCRIPTION = 1;
	int NAME_VALUE_PAIR__NAME = 2;
	int NAME_VALUE_PAIR__VALUE = 3;
	int NAME_VALUE_PAIR_FEATURE_COUNT = 4;
	int NAME_VALUE_PAIR___GET_ANNOTATION__STRING = 0;
	int NAME_VALUE_PAIR_OPERATION_COUNT = 1;

	int UNIQUE_NAME = 4;
	int UNIQUE_NAME__ANNOTATIONS = 0;
	int UNIQUE_NAME__DESCRIPTION = 1;
	int UNIQUE_NAME__NAME = 2;
	int UNIQUE_NAME_FEATURE_COUNT = 3;
	int UNIQUE_NAME___GET_ANNOTATION__STRING = 0;
	int UNIQUE_NAME_OPERATION_COUNT = 1;

	int NAME_OBJECT_VALUE_PAIR = 5;
	int NAME_OBJECT_VALUE_PAIR__ANNOTATIONS = 0;
	int NAME_OBJECT_VALUE_PAIR__DESCRIPTION = 1;
	int NAME_OBJECT_VALUE_PAIR__NAME = 2;
	int NAME_OBJECT_VALUE_PAIR__VALUE = 3;
	int NAME_OBJECT_VALUE_PAIR_FEATURE_COUNT = 4;
	int NAME_OBJECT_VALUE_PAIR___GET_ANNOTATION__STRING = 0;
	int NAME_OBJECT_VALUE_PAIR_OPERATION_COUNT = 1;

	/**
	 * The meta object id for the '<em>EString To List Of EObjects Map Entry</em>' class
	 * (instance class {@link java.util.Map.Entry}).
	 * @generated
	 */
	int ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY = 6;
	int ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY__KEY = 0;
	int ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY__VALUE = 1;
	int ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY_FEATURE_COUNT = 2;
	int ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY_OPERATION_COUNT = 0;

	EClass getBaseObject();

	EReference getBaseObject_Annotations();

	EAttribute getBaseObject_Description();

	EOperation getBaseObject__GetAnnotation__String();

	EClass getAnnotation();

	EAttribute getAnnotation_Source();

	EReference getAnnotation_Details();

	EReference getAnnotation_Contents();

	EReference getAnnotation_ReferenceMap();

	EClass getNamedObject();

	EAttribute getNamedObject_Name();

	EClass getNameValuePair();

	EAttribute getNameValuePair_Value();

	EClass getUniqueName();

	EClass getNameObjectValuePair();

	EReference getNameObjectValuePair_Value();

	EClass getEStringToListOfEObjectsMapEntry();

	EAttribute getEStringToListOfEObjectsMapEntry_Key();

	EReference getEStringToListOfEObjectsMapEntry_Value();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @generated
	 */
	CommonFactory getCommonFactory();

	/**
	 * Defines literals for the meta objects that represent each class, each feature of each class
	 * and each operation.
	 * @generated
	 */
	interface Literals
	{
		EClass BASE_OBJECT = CommonPackage.eINSTANCE.getBaseObject();

		EReference BASE_OBJECT__ANNOTATIONS = CommonPackage.eINSTANCE.getBaseObject_Annotations();

		EAttribute BASE_OBJECT__DESCRIPTION = CommonPackage.eINSTANCE.getBaseObject_Description();

		EOperation BASE_OBJECT___GET_ANNOTATION__STRING = CommonPackage.eINSTANCE.getBaseObject__GetAnnotation__String();

		EClass ANNOTATION = CommonPackage.eINSTANCE.getAnnotation();

		EAttribute ANNOTATION__SOURCE = CommonPackage.eINSTANCE.getAnnotation_Source();

		EReference ANNOTATION__DETAILS = CommonPackage.eINSTANCE.getAnnotation_Details();

		EReference ANNOTATION__CONTENTS = CommonPackage.eINSTANCE.getAnnotation_Contents();

		EReference ANNOTATION__REFERENCE_MAP = CommonPackage.eINSTANCE.getAnnotation_ReferenceMap();

		EClass NAMED_OBJECT = CommonPackage.eINSTANCE.getNamedObject();

		EAttribute NAMED_OBJECT__NAME = CommonPackage.eINSTANCE.getNamedObject_Name();

		EClass NAME_VALUE_PAIR = CommonPackage.eINSTANCE.getNameValuePair();

		EAttribute NAME_VALUE_PAIR__VALUE = CommonPackage.eINSTANCE.getNameValuePair_Value();

		EClass UNIQUE_NAME = CommonPackage.eINSTANCE.getUniqueName();

		EClass NAME_OBJECT_VALUE_PAIR = CommonPackage.eINSTANCE.getNameObjectValuePair();

		EReference NAME_OBJECT_VALUE_PAIR__VALUE = CommonPackage.eINSTANCE.getNameObjectValuePair_Value();

		EClass ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY = CommonPackage.eINSTANCE.getEStringToListOfEObjectsMapEntry();

		EAttribute ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY__KEY = CommonPackage.eINSTANCE.getEStringToListOfEObjectsMapEntry_Key();

		EReference ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY__VALUE = CommonPackage.eINSTANCE.getEStringToListOfEObjectsMapEntry_Value();
	}
}
