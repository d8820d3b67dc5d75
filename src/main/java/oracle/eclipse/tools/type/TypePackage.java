package oracle.eclipse.tools.type;

import oracle.eclipse.tools.impl.type.TypePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the type model: IDs of its classes, features and operations, and their
 * meta objects.
 * @generated
 */
public interface TypePackage extends EPackage {

	String eNAME = "type";
	String eNS_URI = "http://xmlns.oracle.com/oepe/type/1.0";
	String eNS_PREFIX = "type";
	String eCONTENT_TYPE = "oracle.eclipse.tools.type";

	TypePackage eINSTANCE = TypePackageImpl.init();

	int DOMAIN = 0;
	int DOMAIN__ANNOTATIONS = 0;
	int DOMAIN__DESCRIPTION = 1;
	int DOMAIN__NAME = 2;
	int DOMAIN__TYPES = 3;
	int DOMAIN_FEATURE_COUNT = 4;
	int DOMAIN___GET_ANNOTATION__STRING = 0;
	int DOMAIN_OPERATION_COUNT = 1;

	int TYPE = 1;
	int TYPE__ANNOTATIONS = 0;
	int TYPE__DESCRIPTION = 1;
	int TYPE__NAME = 2;
	int TYPE__DOMAIN = 3;
	int TYPE_FEATURE_COUNT = 4;
	int TYPE___GET_ANNOTATION__STRING = 0;
	int TYPE_OPERATION_COUNT = 1;

	int SIMPLE_TYPE = 2;
	int SIMPLE_TYPE__ANNOTATIONS = 0;
	int SIMPLE_TYPE__DESCRIPTION = 1;
	int SIMPLE_TYPE__NAME = 2;
	int SIMPLE_TYPE__DOMAIN = 3;
	int SIMPLE_TYPE_FEATURE_COUNT = 4;
	int SIMPLE_TYPE___GET_ANNOTATION__STRING = 0;
	int SIMPLE_TYPE_OPERATION_COUNT = 1;

	int COMPLEX_TYPE = 3;
	int COMPLEX_TYPE__ANNOTATIONS = 0;
	int COMPLEX_TYPE__DESCRIPTION = 1;
	int COMPLEX_TYPE__NAME = 2;
	int COMPLEX_TYPE__DOMAIN = 3;
	int COMPLEX_TYPE__ATTRIBUTES = 4;
	int COMPLEX_TYPE__UNIQUE_INDEXES = 5;
	int COMPLEX_TYPE_FEATURE_COUNT = 6;
	int COMPLEX_TYPE___GET_ANNOTATION__STRING = 0;
	int COMPLEX_TYPE___GET_NON_EXCLUDED_ATTRIBUTES = 1;
	int COMPLEX_TYPE_OPERATION_COUNT = 2;

	int ATTRIBUTE = 4;
	int ATTRIBUTE__ANNOTATIONS = 0;
	int ATTRIBUTE__DESCRIPTION = 1;
	int ATTRIBUTE__NAME = 2;
	int ATTRIBUTE__TYPE = 3;
	int ATTRIBUTE__MULTIPLE = 4;
	int ATTRIBUTE__LOWER_BOUND = 5;
	int ATTRIBUTE__UPPER_BOUND = 6;
	int ATTRIBUTE__EXCLUDE_FROM_REPRESENTATIONS = 7;
	int ATTRIBUTE_FEATURE_COUNT = 8;
	int ATTRIBUTE___GET_ANNOTATION__STRING = 0;
	int ATTRIBUTE_OPERATION_COUNT = 1;

	int TYPE_MAP = 5;
	int TYPE_MAP__ANNOTATIONS = 0;
	int TYPE_MAP__DESCRIPTION = 1;
	int TYPE_MAP__PAIRS = 2;
	int TYPE_MAP_FEATURE_COUNT = 3;
	int TYPE_MAP___GET_ANNOTATION__STRING = 0;
	int TYPE_MAP___GET_MAPPED_TYPES__TYPE_DOMAIN = 1;
	int TYPE_MAP_OPERATION_COUNT = 2;

	int TYPE_PAIR = 6;
	int TYPE_PAIR__ANNOTATIONS = 0;
	int TYPE_PAIR__DESCRIPTION = 1;
	int TYPE_PAIR__TYPE1 = 2;
	int TYPE_PAIR__TYPE2 = 3;
	int TYPE_PAIR_FEATURE_COUNT = 4;
	int TYPE_PAIR___GET_ANNOTATION__STRING = 0;
	int TYPE_PAIR_OPERATION_COUNT = 1;

	int INSTANCE = 7;
	int INSTANCE__ANNOTATIONS = 0;
	int INSTANCE__DESCRIPTION = 1;
	int INSTANCE__PARENT = 2;
	int INSTANCE__CHILDREN = 3;
	int INSTANCE__TYPE = 4;
	int INSTANCE__TYPE_NAME = 5;
	int INSTANCE__VALUE = 6;
	int INSTANCE_FEATURE_COUNT = 7;
	int INSTANCE___GET_ANNOTATION__STRING = 0;
	int INSTANCE_OPERATION_COUNT = 1;

	int UNIQUE_INDEX = 8;
	int UNIQUE_INDEX__ANNOTATIONS = 0;
	int UNIQUE_INDEX__DESCRIPTION = 1;
	int UNIQUE_INDEX__ATTRIBUTES = 2;
	int UNIQUE_INDEX_FEATURE_COUNT = 3;
	int UNIQUE_INDEX___GET_ANNOTATION__STRING = 0;
	int UNIQUE_INDEX_OPERATION_COUNT = 1;

	EClass getDomain();

	EReference getDomain_Types();

	EClass getType();

	EReference getType_Domain();

	EClass getSimpleType();

	EClass getComplexType();

	EReference getComplexType_Attributes();

	EReference getComplexType_UniqueIndexes();

	EOperation getComplexType__GetNonExcludedAttributes();

	EClass getAttribute();

	EReference getAttribute_Type();

	EAttribute getAttribute_Multiple();

	EAttribute getAttribute_LowerBound();

	EAttribute getAttribute_UpperBound();

	EAttribute getAttribute_ExcludeFromRepresentations();

	EClass getTypeMap();

	EReference getTypeMap_Pairs();

	EOperation getTypeMap__GetMappedTypes__Type_Domain();

	EClass getTypePair();

	EReference getTypePair_Type1();

	EReference getTypePair_Type2();

	EClass getInstance();

	EReference getInstance_Parent();

	EReference getInstance_Children();

	EReference getInstance_Type();

	EAttribute getInstance_TypeName();

	EAttribute getInstance_Value();

	EClass getUniqueIndex();

	EReference getUniqueIndex_Attributes();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @generated
	 */
	TypeFactory getTypeFactory();

	/**
	 * Defines literals for the meta objects that represent each class, each feature of each class
	 * and each operation.
	 * @generated
	 */
	interface Literals {

		EClass DOMAIN = TypePackage.eINSTANCE.getDomain();

		EReference DOMAIN__TYPES = TypePackage.eINSTANCE.getDomain_Types();

		EClass TYPE = TypePackage.eINSTANCE.getType();

		EReference TYPE__DOMAIN = TypePackage.eINSTANCE.getType_Domain();

		EClass SIMPLE_TYPE = TypePackage.eINSTANCE.getSimpleType();

		EClass COMPLEX_TYPE = TypePackage.eINSTANCE.getComplexType();

		EReference COMPLEX_TYPE__ATTRIBUTES = TypePackage.eINSTANCE.getComplexType_Attributes();

		EReference COMPLEX_TYPE__UNIQUE_INDEXES = TypePackage.eINSTANCE.getComplexType_UniqueIndexes();

		EOperation COMPLEX_TYPE___GET_NON_EXCLUDED_ATTRIBUTES = TypePackage.eINSTANCE
				.getComplexType__GetNonExcludedAttributes();

		EClass ATTRIBUTE = TypePackage.eINSTANCE.getAttribute();

		EReference ATTRIBUTE__TYPE = TypePackage.eINSTANCE.getAttribute_Type();

		EAttribute ATTRIBUTE__MULTIPLE = TypePackage.eINSTANCE.getAttribute_Multiple();

		EAttribute ATTRIBUTE__LOWER_BOUND = TypePackage.eINSTANCE.getAttribute_LowerBound();

		EAttribute ATTRIBUTE__UPPER_BOUND = TypePackage.eINSTANCE.getAttribute_UpperBound();

		EAttribute ATTRIBUTE__EXCLUDE_FROM_REPRESENTATIONS = TypePackage.eINSTANCE
				.getAttribute_ExcludeFromRepresentations();

		EClass TYPE_MAP = TypePackage.eINSTANCE.getTypeMap();

		EReference TYPE_MAP__PAIRS = TypePackage.eINSTANCE.getTypeMap_Pairs();

		EOperation TYPE_MAP___GET_MAPPED_TYPES__TYPE_DOMAIN = TypePackage.eINSTANCE
				.getTypeMap__GetMappedTypes__Type_Domain();

		EClass TYPE_PAIR = TypePackage.eINSTANCE.getTypePair();

		EReference TYPE_PAIR__TYPE1 = TypePackage.eINSTANCE.getTypePair_Type1();

		EReference TYPE_PAIR__TYPE2 = TypePackage.eINSTANCE.getTypePair_Type2();

		EClass INSTANCE = TypePackage.eINSTANCE.getInstance();

		EReference INSTANCE__PARENT = TypePackage.eINSTANCE.getInstance_Parent();

		EReference INSTANCE__CHILDREN = TypePackage.eINSTANCE.getInstance_Children();

		EReference INSTANCE__TYPE = TypePackage.eINSTANCE.getInstance_Type();

		EAttribute INSTANCE__TYPE_NAME = TypePackage.eINSTANCE.getInstance_TypeName();

		EAttribute INSTANCE__VALUE = TypePackage.eINSTANCE.getInstance_Value();

		EClass UNIQUE_INDEX = TypePackage.eINSTANCE.getUniqueIndex();

		EReference UNIQUE_INDEX__ATTRIBUTES = TypePackage.eINSTANCE.getUniqueIndex_Attributes();

	}

}
