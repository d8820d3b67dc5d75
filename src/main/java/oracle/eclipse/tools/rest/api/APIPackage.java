package oracle.eclipse.tools.rest.api;

import oracle.eclipse.tools.impl.rest.api.APIPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface APIPackage extends EPackage {

	String eNAME = "api";
	String eNS_URI = "http://xmlns.oracle.com/oepe/rest/api/1.0";
	String eNS_PREFIX = "api";
	String eCONTENT_TYPE = "oracle.eclipse.tools.rest.api";

	APIPackage eINSTANCE = APIPackageImpl.init();

	int ROOT = 0;
	int ROOT__ANNOTATIONS = 0;
	int ROOT__DESCRIPTION = 1;
	int ROOT__NAME = 2;
	int ROOT__METADATA = 3;
	int ROOT__PATHS = 4;
	int ROOT__REFERENCED_METADATAS = 5;
	int ROOT_FEATURE_COUNT = 6;
	int ROOT___GET_ANNOTATION__STRING = 0;
	int ROOT___REFRESH_METADATA__BOOLEAN_BOOLEAN = 1;
	int ROOT_OPERATION_COUNT = 2;

	int METADATA = 1;
	int METADATA__ANNOTATIONS = 0;
	int METADATA__DESCRIPTION = 1;
	int METADATA__QUERY_PARAMETER_NAMES = 2;
	int METADATA__QUERY_PARAMETER_VALUES = 3;
	int METADATA__HEADER_NAMES = 4;
	int METADATA__HEADER_VALUES = 5;
	int METADATA__BODY_PARAMETER_NAMES = 6;
	int METADATA__BODY_PARAMETER_VALUES = 7;
	int METADATA__PATH_VARIABLE_TYPES = 8;
	int METADATA_FEATURE_COUNT = 9;
	int METADATA___GET_ANNOTATION__STRING = 0;
	int METADATA___MERGE__METADATA_BOOLEAN = 1;
	int METADATA___COPY_DATA__ROOT_BOOLEAN = 2;
	int METADATA___RESET = 3;
	int METADATA_OPERATION_COUNT = 4;

	int VARIABLE_TYPE = 2;
	int VARIABLE_TYPE__VARIABLE_NAME = 0;
	int VARIABLE_TYPE__VARIABLE_TYPE = 1;
	int VARIABLE_TYPE__ATTRIBUTE = 2;
	int VARIABLE_TYPE_FEATURE_COUNT = 3;
	int VARIABLE_TYPE_OPERATION_COUNT = 0;

	int PATH = 3;
	int PATH__ANNOTATIONS = 0;
	int PATH__DESCRIPTION = 1;
	int PATH__VALUE = 2;
	int PATH__REQUESTS = 3;
	int PATH__PATHS = 4;
	int PATH_FEATURE_COUNT = 5;
	int PATH___GET_ANNOTATION__STRING = 0;
	int PATH___GET_RAW_VALUE = 2;
	int PATH___GET_OBJECT = 3;
	int PATH___CREATE = 4;
	int PATH___DECODE_VALUE = 5;
	int PATH___ENCODE_VALUE__STRING_STRING_STRING = 6;
	int PATH___COMPUTE_PARSED_ADDRESS = 7;
	int PATH___GET_VARIABLE_DEFINITION = 8;
	int PATH_OPERATION_COUNT = 9;

	int PATH_VARIABLE_TYPE = 4;
	int PATH_VARIABLE_TYPE__VARIABLE_NAME = 0;
	int PATH_VARIABLE_TYPE__VARIABLE_TYPE = 1;
	int PATH_VARIABLE_TYPE__ATTRIBUTE = 2;
	int PATH_VARIABLE_TYPE_FEATURE_COUNT = 3;
	int PATH_VARIABLE_TYPE_OPERATION_COUNT = 0;

	int REQUEST = 5;
	int REQUEST__ANNOTATIONS = 0;
	int REQUEST__DESCRIPTION = 1;
	int REQUEST__NAME = 2;
	int REQUEST__METHOD = 3;
	int REQUEST__QUERY_PARAMETERS = 4;
	int REQUEST__HEADERS = 5;
	int REQUEST__INPUT = 6;
	int REQUEST__INPUT_TYPE = 7;
	int REQUEST__OUTPUT = 8;
	int REQUEST__OUTPUT_TYPE = 9;
	int REQUEST_FEATURE_COUNT = 10;
	int REQUEST___GET_ANNOTATION__STRING = 0;
	int REQUEST___DECODE_QUERY__STRING_BOOLEAN = 1;
	int REQUEST___ENCODE_QUERY = 2;
	int REQUEST_OPERATION_COUNT = 3;

	/**
	 * The meta object id for the '{@link oracle.eclipse.tools.impl.rest.api.QueryParameterImpl
	 * <em>Query Parameter</em>}' class.
	 * @see oracle.eclipse.tools.impl.rest.api.QueryParameterImpl
	 * @see oracle.eclipse.tools.impl.rest.api.APIPackageImpl#getQueryParameter()
	 * @generated
	 */
	int QUERY_PARAMETER = 6;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
	 * @generated
	 * @ordered
	 */
	int QUERY_PARAMETER__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int QUERY_PARAMETER__DESCRIPTION = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int QUERY_PARAMETER__NAME = 2;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int QUERY_PARAMETER__VALUE = 3;

	/**
	 * The number of structural features of the '<em>Query Parameter</em>' class.
	 * @generated
	 * @ordered
	 */
	int QUERY_PARAMETER_FEATURE_COUNT = 4;

	/**
	 * The operation id for the '<em>Get Annotation</em>' operation.
	 * @generated
	 * @ordered
	 */
	int QUERY_PARAMETER___GET_ANNOTATION__STRING = 0;

	int QUERY_PARAMETER___GET_VARIABLE_DEFINITION = 1;

	int QUERY_PARAMETER___GET_RAW_VALUE = 2;

	int QUERY_PARAMETER___GET_OBJECT = 3;

	int QUERY_PARAMETER___CREATE = 4;

	/**
	 * The number of operations of the '<em>Query Parameter</em>' class.
	 * @generated
	 * @ordered
	 */
	int QUERY_PARAMETER_OPERATION_COUNT = 5;

	int QUERY_PARAMETER_VARIABLE_TYPE = 7;
	int QUERY_PARAMETER_VARIABLE_TYPE__VARIABLE_NAME = 0;
	int QUERY_PARAMETER_VARIABLE_TYPE__VARIABLE_TYPE = 1;
	int QUERY_PARAMETER_VARIABLE_TYPE__ATTRIBUTE = 2;
	int QUERY_PARAMETER_VARIABLE_TYPE_FEATURE_COUNT = 3;
	int QUERY_PARAMETER_VARIABLE_TYPE_OPERATION_COUNT = 0;

	int REPRESENTATION = 8;
	int REPRESENTATION__ANNOTATIONS = 0;
	int REPRESENTATION__DESCRIPTION = 1;
	int REPRESENTATION__TYPE = 2;
	int REPRESENTATION__TYPE_ATTRIBUTES = 3;
	int REPRESENTATION__MULTIPLE = 4;
	int REPRESENTATION_FEATURE_COUNT = 5;
	int REPRESENTATION___GET_ANNOTATION__STRING = 0;
	int REPRESENTATION_OPERATION_COUNT = 1;

	int REQUEST_REPRESENTATION = 9;
	int REQUEST_REPRESENTATION__ANNOTATIONS = 0;
	int REQUEST_REPRESENTATION__DESCRIPTION = 1;
	int REQUEST_REPRESENTATION__REPRESENTATIONS = 2;
	int REQUEST_REPRESENTATION_FEATURE_COUNT = 3;
	int REQUEST_REPRESENTATION___GET_ANNOTATION__STRING = 0;
	int REQUEST_REPRESENTATION_OPERATION_COUNT = 1;

	int REQUEST_INPUT = 10;
	int REQUEST_INPUT__ANNOTATIONS = 0;
	int REQUEST_INPUT__DESCRIPTION = 1;
	int REQUEST_INPUT_FEATURE_COUNT = 2;
	int REQUEST_INPUT___GET_ANNOTATION__STRING = 0;
	int REQUEST_INPUT_OPERATION_COUNT = 1;

	/**
	 * The meta object id for the '{@link oracle.eclipse.tools.impl.rest.api.RepresentationInputImpl
	 * <em>Representation Input</em>}' class.
	 * @see oracle.eclipse.tools.impl.rest.api.RepresentationInputImpl
	 * @see oracle.eclipse.tools.impl.rest.api.APIPackageImpl#getRepresentationInput()
	 * @generated
	 */
	int REPRESENTATION_INPUT = 11;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
	 * @generated
	 * @ordered
	 */
	int REPRESENTATION_INPUT__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int REPRESENTATION_INPUT__DESCRIPTION = 1;

	/**
	 * The feature id for the '<em><b>Representations</b></em>' containment reference list.
	 * @generated
	 * @ordered
	 */
	int REPRESENTATION_INPUT__REPRESENTATIONS = 2;

	/**
	 * The number of structural features of the '<em>Representation Input</em>' class.
	 * @generated
	 * @ordered
	 */
	int REPRESENTATION_INPUT_FEATURE_COUNT = 3;

	/**
	 * The operation id for the '<em>Get Annotation</em>' operation.
	 * @generated
	 * @ordered
	 */
	int REPRESENTATION_INPUT___GET_ANNOTATION__STRING = 0;

	/**
	 * The number of operations of the '<em>Representation Input</em>' class.
	 * @generated
	 * @ordered
	 */
	int REPRESENTATION_INPUT_OPERATION_COUNT = 1;

	int BODY_INPUT = 12;
	int BODY_INPUT__ANNOTATIONS = 0;
	int BODY_INPUT__DESCRIPTION = 1;
	int BODY_INPUT__CONTENT = 2;
	int BODY_INPUT__PARAMETERS_ENABLED = 3;
	int BODY_INPUT__PARAMETERS = 4;
	int BODY_INPUT_FEATURE_COUNT = 5;
	int BODY_INPUT___GET_ANNOTATION__STRING = 0;
	int BODY_INPUT_OPERATION_COUNT = 1;

	int REQUEST_OUTPUT = 13;
	int REQUEST_OUTPUT__ANNOTATIONS = 0;
	int REQUEST_OUTPUT__DESCRIPTION = 1;
	int REQUEST_OUTPUT_FEATURE_COUNT = 2;
	int REQUEST_OUTPUT___GET_ANNOTATION__STRING = 0;
	int REQUEST_OUTPUT_OPERATION_COUNT = 1;

	int REPRESENTATION_OUTPUT = 14;
	int REPRESENTATION_OUTPUT__ANNOTATIONS = 0;
	int REPRESENTATION_OUTPUT__DESCRIPTION = 1;
	int REPRESENTATION_OUTPUT__REPRESENTATIONS = 2;
	int REPRESENTATION_OUTPUT_FEATURE_COUNT = 3;
	int REPRESENTATION_OUTPUT___GET_ANNOTATION__STRING = 0;
	int REPRESENTATION_OUTPUT_OPERATION_COUNT = 1;

	int REDIRECTION_OUTPUT = 15;
	int REDIRECTION_OUTPUT__ANNOTATIONS = 0;
	int REDIRECTION_OUTPUT__DESCRIPTION = 1;
	int REDIRECTION_OUTPUT__HEADERS = 2;
	int REDIRECTION_OUTPUT__OUTPUT = 3;
	int REDIRECTION_OUTPUT_FEATURE_COUNT = 4;
	int REDIRECTION_OUTPUT___GET_ANNOTATION__STRING = 0;
	int REDIRECTION_OUTPUT_OPERATION_COUNT = 1;

	int VARIABLE_DEFINITION_PROVIDER = 16;
	int VARIABLE_DEFINITION_PROVIDER_FEATURE_COUNT = 0;
	int VARIABLE_DEFINITION_PROVIDER___GET_VARIABLE_DEFINITION = 0;
	int VARIABLE_DEFINITION_PROVIDER___GET_RAW_VALUE = 1;
	int VARIABLE_DEFINITION_PROVIDER___GET_OBJECT = 2;
	int VARIABLE_DEFINITION_PROVIDER___CREATE = 3;
	int VARIABLE_DEFINITION_PROVIDER_OPERATION_COUNT = 4;

	int HTTP_METHOD = 17;

	int REQUEST_INPUT_TYPE = 18;

	int REQUEST_OUTPUT_TYPE = 19;

	/**
	 * The meta object id for the '<em>IO Exception</em>' data type.
	 * @see java.io.IOException
	 * @see oracle.eclipse.tools.impl.rest.api.APIPackageImpl#getIOException()
	 * @generated
	 */
	int IO_EXCEPTION = 20;

	/**
	 * The meta object id for the '<em>Variable Definition</em>' data type.
	 * @see oracle.eclipse.tools.util.rest.api.VariableDefinition
	 * @see oracle.eclipse.tools.impl.rest.api.APIPackageImpl#getVariableDefinition()
	 * @generated
	 */
	int VARIABLE_DEFINITION = 21;

	/**
	 * The meta object id for the '<em>String Array</em>' data type.
	 * @see oracle.eclipse.tools.impl.rest.api.APIPackageImpl#getStringArray()
	 * @generated
	 */
	int STRING_ARRAY = 22;

	EClass getRoot();

	EReference getRoot_Metadata();

	EReference getRoot_Paths();

	EReference getRoot_ReferencedMetadatas();

	EOperation getRoot__RefreshMetadata__boolean_boolean();

	EClass getMetadata();

	EAttribute getMetadata_QueryParameterNames();

	EAttribute getMetadata_QueryParameterValues();

	EAttribute getMetadata_HeaderNames();

	EAttribute getMetadata_HeaderValues();

	EAttribute getMetadata_BodyParameterNames();

	EAttribute getMetadata_BodyParameterValues();

	EReference getMetadata_PathVariableTypes();

	EOperation getMetadata__Merge__Metadata_boolean();

	EOperation getMetadata__CopyData__Root_boolean();

	EOperation getMetadata__Reset();

	EClass getVariableType();

	EAttribute getVariableType_VariableName();

	EReference getVariableType_VariableType();

	EReference getVariableType_Attribute();

	EClass getPath();

	EAttribute getPath_Value();

	EReference getPath_Requests();

	EReference getPath_Paths();

	EOperation getPath__DecodeValue();

	EOperation getPath__EncodeValue__String_String_String();

	EOperation getPath__ComputeParsedAddress();

	EOperation getPath__GetVariableDefinition();

	EClass getPathVariableType();

	EClass getRequest();

	EAttribute getRequest_Method();

	EReference getRequest_QueryParameters();

	EReference getRequest_Headers();

	EReference getRequest_Input();

	EAttribute getRequest_InputType();

	EReference getRequest_Output();

	EAttribute getRequest_OutputType();

	EOperation getRequest__DecodeQuery__String_boolean();

	EOperation getRequest__EncodeQuery();

	EClass getQueryParameter();

	EClass getQueryParameterVariableType();

	EClass getRepresentation();

	EReference getRepresentation_Type();

	EReference getRepresentation_TypeAttributes();

	EAttribute getRepresentation_Multiple();

	EClass getRequestRepresentation();

	EReference getRequestRepresentation_Representations();

	EClass getRequestInput();

	EClass getRepresentationInput();

	EClass getBodyInput();

	EAttribute getBodyInput_Content();

	EAttribute getBodyInput_ParametersEnabled();

	EReference getBodyInput_Parameters();

	EClass getRequestOutput();

	EClass getRepresentationOutput();

	EClass getRedirectionOutput();

	EReference getRedirectionOutput_Headers();

	EReference getRedirectionOutput_Output();

	EClass getVariableDefinitionProvider();

	EOperation getVariableDefinitionProvider__GetVariableDefinition();

	EOperation getVariableDefinitionProvider__GetRawValue();

	EOperation getVariableDefinitionProvider__GetObject();

	EOperation getVariableDefinitionProvider__Create();

	EEnum getHTTPMethod();

	EEnum getRequestInputType();

	EEnum getRequestOutputType();

	EDataType getStringArray();

	EDataType getIOException();

	/**
	 * Returns the meta object for data type '{@link oracle.eclipse.tools.util.rest.api.VariableDefinition
	 * <em>Variable Definition</em>}'.
	 * @return the meta object for data type '<em>Variable Definition</em>'.
	 * @see oracle.eclipse.tools.util.rest.api.VariableDefinition
	 * @model instanceClass="oracle.eclipse.tools.util.rest.api.VariableDefinition"
	 * @generated
	 */
	EDataType getVariableDefinition();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	APIFactory getAPIFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {

		EClass ROOT = APIPackage.eINSTANCE.getRoot();

		EReference ROOT__METADATA = APIPackage.eINSTANCE.getRoot_Metadata();

		EReference ROOT__PATHS = APIPackage.eINSTANCE.getRoot_Paths();

		EReference ROOT__REFERENCED_METADATAS = APIPackage.eINSTANCE
				.getRoot_ReferencedMetadatas();

		EOperation ROOT___REFRESH_METADATA__BOOLEAN_BOOLEAN = APIPackage.eINSTANCE
				.getRoot__RefreshMetadata__boolean_boolean();

		EClass METADATA = APIPackage.eINSTANCE.getMetadata();

		EAttribute METADATA__QUERY_PARAMETER_NAMES = APIPackage.eINSTANCE
				.getMetadata_QueryParameterNames();

		EAttribute METADATA__QUERY_PARAMETER_VALUES = APIPackage.eINSTANCE
				.getMetadata_QueryParameterValues();

		EAttribute METADATA__HEADER_NAMES = APIPackage.eINSTANCE.getMetadata_HeaderNames();

		EAttribute METADATA__HEADER_VALUES = APIPackage.eINSTANCE.getMetadata_HeaderValues();

		EAttribute METADATA__BODY_PARAMETER_NAMES = APIPackage.eINSTANCE
				.getMetadata_BodyParameterNames();

		EAttribute METADATA__BODY_PARAMETER_VALUES = APIPackage.eINSTANCE
				.getMetadata_BodyParameterValues();

		EReference METADATA__PATH_VARIABLE_TYPES = APIPackage.eINSTANCE
				.getMetadata_PathVariableTypes();

		EOperation METADATA___MERGE__METADATA_BOOLEAN = APIPackage.eINSTANCE
				.getMetadata__Merge__Metadata_boolean();

		EOperation METADATA___COPY_DATA__ROOT_BOOLEAN = APIPackage.eINSTANCE
				.getMetadata__CopyData__Root_boolean();

		EOperation METADATA___RESET = APIPackage.eINSTANCE.getMetadata__Reset();

		EClass VARIABLE_TYPE = APIPackage.eINSTANCE.getVariableType();

		EAttribute VARIABLE_TYPE__VARIABLE_NAME = APIPackage.eINSTANCE
				.getVariableType_VariableName();

		EReference VARIABLE_TYPE__VARIABLE_TYPE = APIPackage.eINSTANCE
				.getVariableType_VariableType();

		EReference VARIABLE_TYPE__ATTRIBUTE = APIPackage.eINSTANCE.getVariableType_Attribute();

		EClass PATH = APIPackage.eINSTANCE.getPath();

		EAttribute PATH__VALUE = APIPackage.eINSTANCE.getPath_Value();

		EReference PATH__REQUESTS = APIPackage.eINSTANCE.getPath_Requests();

		EReference PATH__PATHS = APIPackage.eINSTANCE.getPath_Paths();

		EOperation PATH___DECODE_VALUE = APIPackage.eINSTANCE.getPath__DecodeValue();

		EOperation PATH___ENCODE_VALUE__STRING_STRING_STRING = APIPackage.eINSTANCE
				.getPath__EncodeValue__String_String_String();

		EOperation PATH___COMPUTE_PARSED_ADDRESS = APIPackage.eINSTANCE
				.getPath__ComputeParsedAddress();

		EOperation PATH___GET_VARIABLE_DEFINITION = APIPackage.eINSTANCE
				.getPath__GetVariableDefinition();

		EClass PATH_VARIABLE_TYPE = APIPackage.eINSTANCE.getPathVariableType();

		EClass REQUEST = APIPackage.eINSTANCE.getRequest();

		EAttribute REQUEST__METHOD = APIPackage.eINSTANCE.getRequest_Method();

		EReference REQUEST__QUERY_PARAMETERS = APIPackage.eINSTANCE
				.getRequest_QueryParameters();

		EReference REQUEST__HEADERS = APIPackage.eINSTANCE.getRequest_Headers();

		EReference REQUEST__INPUT = APIPackage.eINSTANCE.getRequest_Input();

		EAttribute REQUEST__INPUT_TYPE = APIPackage.eINSTANCE.getRequest_InputType();

		EReference REQUEST__OUTPUT = APIPackage.eINSTANCE.getRequest_Output();

		EAttribute REQUEST__OUTPUT_TYPE = APIPackage.eINSTANCE.getRequest_OutputType();

		EOperation REQUEST___DECODE_QUERY__STRING_BOOLEAN = APIPackage.eINSTANCE
				.getRequest__DecodeQuery__String_boolean();

		EOperation REQUEST___ENCODE_QUERY = APIPackage.eINSTANCE.getRequest__EncodeQuery();

		EClass QUERY_PARAMETER = APIPackage.eINSTANCE.getQueryParameter();

		EClass QUERY_PARAMETER_VARIABLE_TYPE = APIPackage.eINSTANCE
				.getQueryParameterVariableType();

		EClass REPRESENTATION = APIPackage.eINSTANCE.getRepresentation();

		EReference REPRESENTATION__TYPE = APIPackage.eINSTANCE.getRepresentation_Type();

		EReference REPRESENTATION__TYPE_ATTRIBUTES = APIPackage.eINSTANCE
				.getRepresentation_TypeAttributes();

		EAttribute REPRESENTATION__MULTIPLE = APIPackage.eINSTANCE.getRepresentation_Multiple();

		EClass REQUEST_REPRESENTATION = APIPackage.eINSTANCE.getRequestRepresentation();

		EReference REQUEST_REPRESENTATION__REPRESENTATIONS = APIPackage.eINSTANCE
				.getRequestRepresentation_Representations();

		EClass REQUEST_INPUT = APIPackage.eINSTANCE.getRequestInput();

		EClass REPRESENTATION_INPUT = APIPackage.eINSTANCE.getRepresentationInput();

		EClass BODY_INPUT = APIPackage.eINSTANCE.getBodyInput();

		EAttribute BODY_INPUT__CONTENT = APIPackage.eINSTANCE.getBodyInput_Content();

		EAttribute BODY_INPUT__PARAMETERS_ENABLED = APIPackage.eINSTANCE
				.getBodyInput_ParametersEnabled();

		EReference BODY_INPUT__PARAMETERS = APIPackage.eINSTANCE.getBodyInput_Parameters();

		EClass REQUEST_OUTPUT = APIPackage.eINSTANCE.getRequestOutput();

		EClass REPRESENTATION_OUTPUT = APIPackage.eINSTANCE.getRepresentationOutput();

		EClass REDIRECTION_OUTPUT = APIPackage.eINSTANCE.getRedirectionOutput();

		EReference REDIRECTION_OUTPUT__HEADERS = APIPackage.eINSTANCE
				.getRedirectionOutput_Headers();

		EReference REDIRECTION_OUTPUT__OUTPUT = APIPackage.eINSTANCE.getRedirectionOutput_Output();

		EClass VARIABLE_DEFINITION_PROVIDER = APIPackage.eINSTANCE.getVariableDefinitionProvider();

		EOperation VARIABLE_DEFINITION_PROVIDER___GET_VARIABLE_DEFINITION = APIPackage.eINSTANCE
				.getVariableDefinitionProvider__GetVariableDefinition();

		EOperation VARIABLE_DEFINITION_PROVIDER___GET_RAW_VALUE = APIPackage.eINSTANCE
				.getVariableDefinitionProvider__GetRawValue();

		EOperation VARIABLE_DEFINITION_PROVIDER___GET_OBJECT = APIPackage.eINSTANCE
				.getVariableDefinitionProvider__GetObject();

		EOperation VARIABLE_DEFINITION_PROVIDER___CREATE = APIPackage.eINSTANCE
				.getVariableDefinitionProvider__Create();

		EEnum HTTP_METHOD = APIPackage.eINSTANCE.getHTTPMethod();

		EEnum REQUEST_INPUT_TYPE = APIPackage.eINSTANCE.getRequestInputType();

		EEnum REQUEST_OUTPUT_TYPE = APIPackage.eINSTANCE.getRequestOutputType();

		EDataType STRING_ARRAY = APIPackage.eINSTANCE.getStringArray();

		EDataType IO_EXCEPTION = APIPackage.eINSTANCE.getIOException();

		EDataType VARIABLE_DEFINITION = APIPackage.eINSTANCE.getVariableDefinition();

	}

}
