/*
 * Builds and registers the Ecore metamodel of a REST API description: a Root holding a tree of
 * Paths, each Path holding Requests with query parameters, headers, an input and an output, plus
 * shared Metadata and variable-type classes. init makes one instance and forces the common, type
 * and XML type packages to load. It then runs createPackageContents, which makes the classes,
 * features, operations, enums and data types in a fixed order, and initializePackageContents,
 * which sets supertypes, types, bounds and flags. The getters read features and operations back by
 * their position in those lists, so they depend on that creation order. Once built, the package is
 * given APIValidator as its validator, frozen and stored in the global package registry.
 */
package oracle.eclipse.tools.impl.rest.api;

import java.io.IOException;

import oracle.eclipse.tools.common.CommonPackage;
import oracle.eclipse.tools.rest.api.APIFactory;
import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.BodyInput;
import oracle.eclipse.tools.rest.api.HTTPMethod;
import oracle.eclipse.tools.rest.api.Metadata;
import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.PathVariableType;
import oracle.eclipse.tools.rest.api.QueryParameter;
import oracle.eclipse.tools.rest.api.QueryParameterVariableType;
import oracle.eclipse.tools.rest.api.RedirectionOutput;
import oracle.eclipse.tools.rest.api.Representation;
import oracle.eclipse.tools.rest.api.RepresentationInput;
import oracle.eclipse.tools.rest.api.RepresentationOutput;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.api.RequestInput;
import oracle.eclipse.tools.rest.api.RequestInputType;
import oracle.eclipse.tools.rest.api.RequestOutput;
import oracle.eclipse.tools.rest.api.RequestOutputType;
import oracle.eclipse.tools.rest.api.RequestRepresentation;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.rest.api.VariableDefinitionProvider;
import oracle.eclipse.tools.rest.api.VariableType;
import oracle.eclipse.tools.type.TypePackage;
import oracle.eclipse.tools.util.rest.api.APIValidator;
import oracle.eclipse.tools.util.rest.api.VariableDefinition;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

public class APIPackageImpl extends EPackageImpl implements APIPackage {
	/**
	 * Each classifier field stays null until createPackageContents fills it. Before then the class
	 * getters return null and the feature and operation getters throw a NullPointerException.
	 */
	private EClass rootEClass = null;
	private EClass pathEClass = null;
	private EClass pathVariableTypeEClass = null;
	private EClass requestEClass = null;
	private EClass queryParameterEClass = null;
	private EClass queryParameterVariableTypeEClass = null;
	private EClass representationEClass = null;
	private EClass requestRepresentationEClass = null;
	private EClass requestInputEClass = null;
	private EClass representationInputEClass = null;
	private EClass bodyInputEClass = null;
	private EClass requestOutputEClass = null;
	private EClass representationOutputEClass = null;
	private EClass redirectionOutputEClass = null;
	private EClass variableDefinitionProviderEClass = null;
	private EClass metadataEClass = null;
	private EClass variableTypeEClass = null;
	private EEnum hTTPMethodEEnum = null;
	private EEnum requestInputTypeEEnum = null;
	private EEnum requestOutputTypeEEnum = null;
	private EDataType stringArrayEDataType = null;
	private EDataType ioExceptionEDataType = null;
	private EDataType variableDefinitionEDataType = null;
	/**
	 * Private, so instances come only through init. It hands the namespace URI and the API factory
	 * singleton to the Ecore base class.
	 */
	private APIPackageImpl() {
		super(eNS_URI, APIFactory.eINSTANCE);
	}
	/**
	 * Static and shared by all callers. Once it is true, init skips building and returns whatever
	 * the registry holds under the namespace URI.
	 */
	private static boolean isInited = false;
	/**
	 * Returns the single API package, building it on the first call: it loads the dependent
	 * packages, creates and then initializes the contents, attaches the validator, freezes the
	 * package and registers it. Later calls only look the package up in the registry.
	 */
	public static APIPackage init() {
		if (isInited) return (APIPackage)EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		// Reuses an object already registered under the namespace URI if it is of this class.
		// Otherwise, for example when the registry holds nothing or only a descriptor, a new
		// instance is built.
		APIPackageImpl theAPIPackage = (APIPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof APIPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new APIPackageImpl());
		// The flag is set before the other packages are touched. A call to init that happens again
		// while they initialize therefore returns at once instead of building a second instance.
		isInited = true;
		// Touching eINSTANCE initializes and registers these packages, so the common, type and XML
		// type lookups in initializePackageContents find them.
		CommonPackage.eINSTANCE.eClass();
		TypePackage.eINSTANCE.eClass();
		XMLTypePackage.eINSTANCE.eClass();
		// Creation must run before initialization, because initializePackageContents reads the
		// classifier fields and feature lists that createPackageContents fills and would throw on
		// null otherwise.
		theAPIPackage.createPackageContents();
		theAPIPackage.initializePackageContents();
		// Registers a descriptor rather than the validator itself, so APIValidator.INSTANCE is
		// obtained only when the validator registry is asked for this package's validator.
		EValidator.Registry.INSTANCE.put
			(theAPIPackage, 
			 new EValidator.Descriptor() {
				public EValidator getEValidator() {
					return APIValidator.INSTANCE;
				}
			});
		// The package is frozen before it is put in the registry, so code that finds it there gets
		// the finished structure.
		theAPIPackage.freeze();
		// Replaces any descriptor stored under the URI with the built instance, so later lookups,
		// including the early return above, get this object.
		EPackage.Registry.INSTANCE.put(eNS_URI, theAPIPackage);
		return theAPIPackage;
	}
	@Override
	public EClass getRoot() { return rootEClass; }
	/**
	 * Feature getters index the class's own structural features in the order createPackageContents
	 * made them: for Root, metadata is 0, paths 1 and referencedMetadatas 2. Features inherited
	 * from NamedObject are not in this list, so the count starts at 0.
	 */
	@Override
	public EReference getRoot_Metadata() { return (EReference)rootEClass.getEStructuralFeatures().get(0); }
	@Override
	public EReference getRoot_Paths() { return (EReference)rootEClass.getEStructuralFeatures().get(1); }
	@Override
	public EReference getRoot_ReferencedMetadatas() { return (EReference)rootEClass.getEStructuralFeatures().get(2); }
	/**
	 * Operation getters likewise index the class's own operations in creation order;
	 * refreshMetadata is Root's only operation.
	 */
	@Override
	public EOperation getRoot__RefreshMetadata__boolean_boolean() { return rootEClass.getEOperations().get(0); }
	@Override
	public EClass getPath() { return pathEClass; }
	/**
	 * Path's value attribute comes first, then the requests and paths references at 1 and 2.
	 */
	@Override
	public EAttribute getPath_Value() { return (EAttribute)pathEClass.getEStructuralFeatures().get(0); }
	@Override
	public EReference getPath_Requests() { return (EReference)pathEClass.getEStructuralFeatures().get(1); }
	@Override
	public EReference getPath_Paths() { return (EReference)pathEClass.getEStructuralFeatures().get(2); }
	/**
	 * Path's four operations sit at 0 to 3 in the order decodeValue, encodeValue,
	 * computeParsedAddress, getVariableDefinition. Moving a createEOperation call for Path would
	 * make these getters return the wrong operation.
	 */
	@Override
	public EOperation getPath__DecodeValue() { return pathEClass.getEOperations().get(0); }
	@Override
	public EOperation getPath__EncodeValue__String_String_String() { return pathEClass.getEOperations().get(1); }
	@Override
	public EOperation getPath__ComputeParsedAddress() { return pathEClass.getEOperations().get(2); }
	@Override
	public EOperation getPath__GetVariableDefinition() { return pathEClass.getEOperations().get(3); }
	/**
	 * PathVariableType adds no features of its own, so it has only this class getter. Its
	 * variableName, variableType and attribute come from VariableType.
	 */
	@Override
	public EClass getPathVariableType() { return pathVariableTypeEClass; }
	@Override
	public EClass getRequest() { return requestEClass; }
	/**
	 * Request's seven features mix attributes and references, so each cast must match the kind
	 * created at that position: method 0, inputType 4 and outputType 6 are attributes, and the
	 * others are references.
	 */
	@Override
	public EAttribute getRequest_Method() { return (EAttribute)requestEClass.getEStructuralFeatures().get(0); }
	@Override
	public EReference getRequest_QueryParameters() { return (EReference)requestEClass.getEStructuralFeatures().get(1); }
	@Override
	public EReference getRequest_Headers() { return (EReference)requestEClass.getEStructuralFeatures().get(2); }
	@Override
	public EReference getRequest_Input() { return (EReference)requestEClass.getEStructuralFeatures().get(3); }
	@Override
	public EAttribute getRequest_InputType() { return (EAttribute)requestEClass.getEStructuralFeatures().get(4); }
	@Override
	public EReference getRequest_Output() { return (EReference)requestEClass.getEStructuralFeatures().get(5); }
	@Override
	public EAttribute getRequest_OutputType() { return (EAttribute)requestEClass.getEStructuralFeatures().get(6); }
	/**
	 * decodeQuery is Request's operation 0 and encodeQuery is operation 1.
	 */
	@Override
	public EOperation getRequest__DecodeQuery__String_boolean() { return requestEClass.getEOperations().get(0); }
	@Override
	public EOperation getRequest__EncodeQuery() { return requestEClass.getEOperations().get(1); }
	/**
	 * QueryParameter has no features of its own. Its content comes from NameValuePair and
	 * VariableDefinitionProvider, which initializePackageContents adds as supertypes.
	 */
	@Override
	public EClass getQueryParameter() { return queryParameterEClass; }
	@Override
	public EClass getQueryParameterVariableType() { return queryParameterVariableTypeEClass; }
	@Override
	public EClass getRepresentation() { return representationEClass; }
	/**
	 * Representation's features are type at 0, typeAttributes at 1 and the multiple attribute at
	 * 2.
	 */
	@Override
	public EReference getRepresentation_Type() { return (EReference)representationEClass.getEStructuralFeatures().get(0); }
	@Override
	public EReference getRepresentation_TypeAttributes() { return (EReference)representationEClass.getEStructuralFeatures().get(1); }
	@Override
	public EAttribute getRepresentation_Multiple() { return (EAttribute)representationEClass.getEStructuralFeatures().get(2); }
	@Override
	public EClass getRequestRepresentation() { return requestRepresentationEClass; }
	/**
	 * representations is RequestRepresentation's only own feature. RepresentationInput and
	 * RepresentationOutput inherit it, so they have no getters of their own.
	 */
	@Override
	public EReference getRequestRepresentation_Representations() { return (EReference)requestRepresentationEClass.getEStructuralFeatures().get(0); }
	@Override
	public EClass getRequestInput() { return requestInputEClass; }
	@Override
	public EClass getRepresentationInput() { return representationInputEClass; }
	@Override
	public EClass getBodyInput() { return bodyInputEClass; }
	/**
	 * BodyInput's features are content at 0, parametersEnabled at 1 and parameters at 2.
	 */
	@Override
	public EAttribute getBodyInput_Content() { return (EAttribute)bodyInputEClass.getEStructuralFeatures().get(0); }
	@Override
	public EAttribute getBodyInput_ParametersEnabled() { return (EAttribute)bodyInputEClass.getEStructuralFeatures().get(1); }
	@Override
	public EReference getBodyInput_Parameters() { return (EReference)bodyInputEClass.getEStructuralFeatures().get(2); }
	@Override
	public EClass getRequestOutput() { return requestOutputEClass; }
	@Override
	public EClass getRepresentationOutput() { return representationOutputEClass; }
	@Override
	public EClass getRedirectionOutput() { return redirectionOutputEClass; }
	/**
	 * RedirectionOutput's features are headers at 0 and output at 1.
	 */
	@Override
	public EReference getRedirectionOutput_Headers() { return (EReference)redirectionOutputEClass.getEStructuralFeatures().get(0); }
	@Override
	public EReference getRedirectionOutput_Output() { return (EReference)redirectionOutputEClass.getEStructuralFeatures().get(1); }
	@Override
	public EClass getVariableDefinitionProvider() { return variableDefinitionProviderEClass; }
	/**
	 * VariableDefinitionProvider has operations only, at 0 to 3 in the order
	 * getVariableDefinition, getRawValue, getObject, create.
	 */
	@Override
	public EOperation getVariableDefinitionProvider__GetVariableDefinition() { return variableDefinitionProviderEClass.getEOperations().get(0); }
	@Override
	public EOperation getVariableDefinitionProvider__GetRawValue() { return variableDefinitionProviderEClass.getEOperations().get(1); }
	@Override
	public EOperation getVariableDefinitionProvider__GetObject() { return variableDefinitionProviderEClass.getEOperations().get(2); }
	@Override
	public EOperation getVariableDefinitionProvider__Create() { return variableDefinitionProviderEClass.getEOperations().get(3); }
	@Override
	public EClass getMetadata() { return metadataEClass; }
	/**
	 * Metadata's six string-list attributes fill positions 0 to 5, paired as names then values for
	 * query parameters, headers and body parameters. The pathVariableTypes reference follows at 6.
	 */
	@Override
	public EAttribute getMetadata_QueryParameterNames() { return (EAttribute)metadataEClass.getEStructuralFeatures().get(0); }
	@Override
	public EAttribute getMetadata_QueryParameterValues() { return (EAttribute)metadataEClass.getEStructuralFeatures().get(1); }
	@Override
	public EAttribute getMetadata_HeaderNames() { return (EAttribute)metadataEClass.getEStructuralFeatures().get(2); }
	@Override
	public EAttribute getMetadata_HeaderValues() { return (EAttribute)metadataEClass.getEStructuralFeatures().get(3); }
	@Override
	public EAttribute getMetadata_BodyParameterNames() { return (EAttribute)metadataEClass.getEStructuralFeatures().get(4); }
	@Override
	public EAttribute getMetadata_BodyParameterValues() { return (EAttribute)metadataEClass.getEStructuralFeatures().get(5); }
	@Override
	public EReference getMetadata_PathVariableTypes() { return (EReference)metadataEClass.getEStructuralFeatures().get(6); }
	/**
	 * Metadata's operations are merge at 0, copyData at 1 and reset at 2.
	 */
	@Override
	public EOperation getMetadata__Merge__Metadata_boolean() { return metadataEClass.getEOperations().get(0); }
	@Override
	public EOperation getMetadata__CopyData__Root_boolean() { return metadataEClass.getEOperations().get(1); }
	@Override
	public EOperation getMetadata__Reset() { return metadataEClass.getEOperations().get(2); }
	@Override
	public EClass getVariableType() { return variableTypeEClass; }
	/**
	 * VariableType's features are variableName at 0, then the variableType and attribute
	 * references at 1 and 2.
	 */
	@Override
	public EAttribute getVariableType_VariableName() { return (EAttribute)variableTypeEClass.getEStructuralFeatures().get(0); }
	@Override
	public EReference getVariableType_VariableType() { return (EReference)variableTypeEClass.getEStructuralFeatures().get(1); }
	@Override
	public EReference getVariableType_Attribute() { return (EReference)variableTypeEClass.getEStructuralFeatures().get(2); }
	@Override
	public EEnum getHTTPMethod() { return hTTPMethodEEnum; }
	@Override
	public EEnum getRequestInputType() { return requestInputTypeEEnum; }
	@Override
	public EEnum getRequestOutputType() { return requestOutputTypeEEnum; }
	@Override
	public EDataType getStringArray() { return stringArrayEDataType; }
	@Override
	public EDataType getIOException() { return ioExceptionEDataType; }
	@Override
	public EDataType getVariableDefinition() { return variableDefinitionEDataType; }
	/**
	 * Returns the factory set on the package, which the constructor sets to APIFactory.eINSTANCE,
	 * cast to the API factory interface.
	 */
	@Override
	public APIFactory getAPIFactory() { return (APIFactory)getEFactoryInstance(); }
	/**
	 * Per-instance guard, so the contents are built at most once even if createPackageContents is
	 * called again.
	 */
	private boolean isCreated = false;
	/**
	 * Builds the bare metamodel objects with only their IDs. Each create call appends to its
	 * owner's list, so the order of calls within a class fixes the positions the getters above
	 * read. Names, types and supertypes come later from initializePackageContents.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;
		// Classes are created without names or types, so a class can be made before the classes
		// its features will point to. Types are wired in only during initialization.
		rootEClass = createEClass(ROOT);
		createEReference(rootEClass, ROOT__METADATA);
		createEReference(rootEClass, ROOT__PATHS);
		createEReference(rootEClass, ROOT__REFERENCED_METADATAS);
		createEOperation(rootEClass, ROOT___REFRESH_METADATA__BOOLEAN_BOOLEAN);
		metadataEClass = createEClass(METADATA);
		createEAttribute(metadataEClass, METADATA__QUERY_PARAMETER_NAMES);
		createEAttribute(metadataEClass, METADATA__QUERY_PARAMETER_VALUES);
		createEAttribute(metadataEClass, METADATA__HEADER_NAMES);
		createEAttribute(metadataEClass, METADATA__HEADER_VALUES);
		createEAttribute(metadataEClass, METADATA__BODY_PARAMETER_NAMES);
		createEAttribute(metadataEClass, METADATA__BODY_PARAMETER_VALUES);
		createEReference(metadataEClass, METADATA__PATH_VARIABLE_TYPES);
		createEOperation(metadataEClass, METADATA___MERGE__METADATA_BOOLEAN);
		createEOperation(metadataEClass, METADATA___COPY_DATA__ROOT_BOOLEAN);
		createEOperation(metadataEClass, METADATA___RESET);
		variableTypeEClass = createEClass(VARIABLE_TYPE);
		createEAttribute(variableTypeEClass, VARIABLE_TYPE__VARIABLE_NAME);
		createEReference(variableTypeEClass, VARIABLE_TYPE__VARIABLE_TYPE);
		createEReference(variableTypeEClass, VARIABLE_TYPE__ATTRIBUTE);
		pathEClass = createEClass(PATH);
		createEAttribute(pathEClass, PATH__VALUE);
		createEReference(pathEClass, PATH__REQUESTS);
		createEReference(pathEClass, PATH__PATHS);
		createEOperation(pathEClass, PATH___DECODE_VALUE);
		createEOperation(pathEClass, PATH___ENCODE_VALUE__STRING_STRING_STRING);
		createEOperation(pathEClass, PATH___COMPUTE_PARSED_ADDRESS);
		createEOperation(pathEClass, PATH___GET_VARIABLE_DEFINITION);
		// PathVariableType and QueryParameterVariableType get no features or operations here. All
		// their content is inherited once their supertypes are set.
		pathVariableTypeEClass = createEClass(PATH_VARIABLE_TYPE);
		requestEClass = createEClass(REQUEST);
		createEAttribute(requestEClass, REQUEST__METHOD);
		createEReference(requestEClass, REQUEST__QUERY_PARAMETERS);
		createEReference(requestEClass, REQUEST__HEADERS);
		createEReference(requestEClass, REQUEST__INPUT);
		createEAttribute(requestEClass, REQUEST__INPUT_TYPE);
		createEReference(requestEClass, REQUEST__OUTPUT);
		createEAttribute(requestEClass, REQUEST__OUTPUT_TYPE);
		createEOperation(requestEClass, REQUEST___DECODE_QUERY__STRING_BOOLEAN);
		createEOperation(requestEClass, REQUEST___ENCODE_QUERY);
		queryParameterEClass = createEClass(QUERY_PARAMETER);
		queryParameterVariableTypeEClass = createEClass(QUERY_PARAMETER_VARIABLE_TYPE);
		representationEClass = createEClass(REPRESENTATION);
		createEReference(representationEClass, REPRESENTATION__TYPE);
		createEReference(representationEClass, REPRESENTATION__TYPE_ATTRIBUTES);
		createEAttribute(representationEClass, REPRESENTATION__MULTIPLE);
		requestRepresentationEClass = createEClass(REQUEST_REPRESENTATION);
		createEReference(requestRepresentationEClass, REQUEST_REPRESENTATION__REPRESENTATIONS);
		requestInputEClass = createEClass(REQUEST_INPUT);
		representationInputEClass = createEClass(REPRESENTATION_INPUT);
		bodyInputEClass = createEClass(BODY_INPUT);
		createEAttribute(bodyInputEClass, BODY_INPUT__CONTENT);
		createEAttribute(bodyInputEClass, BODY_INPUT__PARAMETERS_ENABLED);
		createEReference(bodyInputEClass, BODY_INPUT__PARAMETERS);
		requestOutputEClass = createEClass(REQUEST_OUTPUT);
		representationOutputEClass = createEClass(REPRESENTATION_OUTPUT);
		redirectionOutputEClass = createEClass(REDIRECTION_OUTPUT);
		createEReference(redirectionOutputEClass, REDIRECTION_OUTPUT__HEADERS);
		createEReference(redirectionOutputEClass, REDIRECTION_OUTPUT__OUTPUT);
		variableDefinitionProviderEClass = createEClass(VARIABLE_DEFINITION_PROVIDER);
		createEOperation(variableDefinitionProviderEClass, VARIABLE_DEFINITION_PROVIDER___GET_VARIABLE_DEFINITION);
		createEOperation(variableDefinitionProviderEClass, VARIABLE_DEFINITION_PROVIDER___GET_RAW_VALUE);
		createEOperation(variableDefinitionProviderEClass, VARIABLE_DEFINITION_PROVIDER___GET_OBJECT);
		createEOperation(variableDefinitionProviderEClass, VARIABLE_DEFINITION_PROVIDER___CREATE);
		// The enums and data types are created empty; their Java classes and literals are set in
		// initializePackageContents.
		hTTPMethodEEnum = createEEnum(HTTP_METHOD);
		requestInputTypeEEnum = createEEnum(REQUEST_INPUT_TYPE);
		requestOutputTypeEEnum = createEEnum(REQUEST_OUTPUT_TYPE);
		// Data types are made in the order IOException, VariableDefinition, StringArray. Each
		// getter reads its own field, so this order does not affect them.
		ioExceptionEDataType = createEDataType(IO_EXCEPTION);
		variableDefinitionEDataType = createEDataType(VARIABLE_DEFINITION);
		stringArrayEDataType = createEDataType(STRING_ARRAY);
	}
	private boolean isInitialized = false;
	/**
	 * Fills in what createPackageContents left out: package name, prefix and URI, then supertypes,
	 * each class's Java interface, feature types and bounds, operation signatures, enum literals
	 * and data type classes. It needs createPackageContents to have run and needs the common, type
	 * and XML type packages in the registry. A second call returns at once.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		// init registers the common, type and XML type packages before this runs.
		CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI);
		TypePackage theTypePackage = (TypePackage)EPackage.Registry.INSTANCE.getEPackage(TypePackage.eNS_URI);
		XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);
		// Supertypes are set for every class before any initEClass call. Root gets NamedObject.
		// Path combines BaseObject with VariableDefinitionProvider, Request combines NamedObject
		// with UniqueName, and QueryParameter combines NameValuePair with
		// VariableDefinitionProvider.
		rootEClass.getESuperTypes().add(theCommonPackage.getNamedObject());
		metadataEClass.getESuperTypes().add(theCommonPackage.getBaseObject());
		pathEClass.getESuperTypes().add(theCommonPackage.getBaseObject());
		pathEClass.getESuperTypes().add(this.getVariableDefinitionProvider());
		pathVariableTypeEClass.getESuperTypes().add(this.getVariableType());
		requestEClass.getESuperTypes().add(theCommonPackage.getNamedObject());
		requestEClass.getESuperTypes().add(theCommonPackage.getUniqueName());
		queryParameterEClass.getESuperTypes().add(theCommonPackage.getNameValuePair());
		queryParameterEClass.getESuperTypes().add(this.getVariableDefinitionProvider());
		queryParameterVariableTypeEClass.getESuperTypes().add(this.getVariableType());
		representationEClass.getESuperTypes().add(theCommonPackage.getBaseObject());
		requestRepresentationEClass.getESuperTypes().add(theCommonPackage.getBaseObject());
		requestInputEClass.getESuperTypes().add(theCommonPackage.getBaseObject());
		// RepresentationInput and RepresentationOutput each inherit the representations list from
		// RequestRepresentation, plus the abstract input or output base type, so a Request's input
		// or output slot can hold them.
		representationInputEClass.getESuperTypes().add(this.getRequestRepresentation());
		representationInputEClass.getESuperTypes().add(this.getRequestInput());
		bodyInputEClass.getESuperTypes().add(this.getRequestInput());
		requestOutputEClass.getESuperTypes().add(theCommonPackage.getBaseObject());
		representationOutputEClass.getESuperTypes().add(this.getRequestRepresentation());
		representationOutputEClass.getESuperTypes().add(this.getRequestOutput());
		redirectionOutputEClass.getESuperTypes().add(this.getRequestOutput());
		initEClass(rootEClass, Root.class, "Root", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// metadata is exactly one, contained, transient and not changeable. Not changeable means
		// generated code offers no setter for it, and transient means it is left out when the Root
		// is saved.
		initEReference(getRoot_Metadata(), this.getMetadata(), null, "metadata", null, 1, 1, Root.class, IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// paths has lower bound 1 and upper bound -1, Ecore's mark for unbounded, so a valid Root
		// holds at least one Path. Because the reference is composite, each Path in it has this
		// Root as its container.
		initEReference(getRoot_Paths(), this.getPath(), null, "paths", null, 1, -1, Root.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// referencedMetadatas points to Metadata objects without containing them, and resolves
		// proxies, so the targets can live in other resources.
		initEReference(getRoot_ReferencedMetadatas(), this.getMetadata(), null, "referencedMetadatas", null, 0, -1, Root.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A null return type makes an operation void. refreshMetadata takes two booleans and
		// declares the IOException data type as the exception it can throw.
		EOperation op = initEOperation(getRoot__RefreshMetadata__boolean_boolean(), null, "refreshMetadata", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "loadDefaultMetadata", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "syncRootMetadata", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, this.getIOException());
		initEClass(metadataEClass, Metadata.class, "Metadata", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The six string lists are unbounded and unique, so one list cannot hold the same string
		// twice. Names and values are kept in separate lists.
		initEAttribute(getMetadata_QueryParameterNames(), ecorePackage.getEString(), "queryParameterNames", null, 0, -1, Metadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetadata_QueryParameterValues(), ecorePackage.getEString(), "queryParameterValues", null, 0, -1, Metadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetadata_HeaderNames(), ecorePackage.getEString(), "headerNames", null, 0, -1, Metadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetadata_HeaderValues(), ecorePackage.getEString(), "headerValues", null, 0, -1, Metadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetadata_BodyParameterNames(), ecorePackage.getEString(), "bodyParameterNames", null, 0, -1, Metadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMetadata_BodyParameterValues(), ecorePackage.getEString(), "bodyParameterValues", null, 0, -1, Metadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// pathVariableTypes refers to Type objects from the type package without containing them,
		// and resolves proxies to them.
		initEReference(getMetadata_PathVariableTypes(), theTypePackage.getType(), null, "pathVariableTypes", null, 0, -1, Metadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// merge and copyData are void and each takes a prepend flag after its source argument: a
		// Metadata for merge and a Root for copyData.
		op = initEOperation(getMetadata__Merge__Metadata_boolean(), null, "merge", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getMetadata(), "metadata", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "prepend", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = initEOperation(getMetadata__CopyData__Root_boolean(), null, "copyData", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRoot(), "root", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "prepend", 0, 1, IS_UNIQUE, IS_ORDERED);
		initEOperation(getMetadata__Reset(), null, "reset", 0, 1, IS_UNIQUE, IS_ORDERED);
		// VariableType is abstract and an interface, so it has no instances of its own;
		// PathVariableType and QueryParameterVariableType are its concrete subtypes. variableName
		// is required (1..1), while variableType and attribute are optional references into the
		// type package.
		initEClass(variableTypeEClass, VariableType.class, "VariableType", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getVariableType_VariableName(), ecorePackage.getEString(), "variableName", null, 1, 1, VariableType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getVariableType_VariableType(), theTypePackage.getType(), null, "variableType", null, 0, 1, VariableType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getVariableType_Attribute(), theTypePackage.getAttribute(), null, "attribute", null, 0, 1, VariableType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(pathEClass, Path.class, "Path", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// value is Path's only attribute and is required.
		initEAttribute(getPath_Value(), ecorePackage.getEString(), "value", null, 1, 1, Path.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPath_Requests(), this.getRequest(), null, "requests", null, 0, -1, Path.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A Path's paths list contains further Paths, so Paths form a tree under the Root's
		// top-level list. The lower bound of 0 lets leaf Paths have no children.
		initEReference(getPath_Paths(), this.getPath(), null, "paths", null, 0, -1, Path.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// decodeValue and computeParsedAddress both return the StringArray data type, which maps
		// to String[].
		initEOperation(getPath__DecodeValue(), this.getStringArray(), "decodeValue", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = initEOperation(getPath__EncodeValue__String_String_String(), null, "encodeValue", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "segments", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "query", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "fragment", 0, 1, IS_UNIQUE, IS_ORDERED);
		initEOperation(getPath__ComputeParsedAddress(), this.getStringArray(), "computeParsedAddress", 0, 1, IS_UNIQUE, IS_ORDERED);
		initEOperation(getPath__GetVariableDefinition(), this.getVariableDefinition(), "getVariableDefinition", 0, 1, IS_UNIQUE, IS_ORDERED);
		initEClass(pathVariableTypeEClass, PathVariableType.class, "PathVariableType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(requestEClass, Request.class, "Request", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// method is required and typed by the HTTPMethod enum whose literals are added below.
		initEAttribute(getRequest_Method(), this.getHTTPMethod(), "method", null, 1, 1, Request.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRequest_QueryParameters(), this.getQueryParameter(), null, "queryParameters", null, 0, -1, Request.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRequest_Headers(), theCommonPackage.getNameValuePair(), null, "headers", null, 0, -1, Request.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRequest_Input(), this.getRequestInput(), null, "input", null, 0, 1, Request.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// inputType and outputType are derived, volatile, transient and not changeable. No value
		// is stored, each read is answered by the implementation class, and nothing is saved. They
		// are typed by RequestInputType and RequestOutputType.
		initEAttribute(getRequest_InputType(), this.getRequestInputType(), "inputType", null, 0, 1, Request.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getRequest_Output(), this.getRequestOutput(), null, "output", null, 0, 1, Request.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRequest_OutputType(), this.getRequestOutputType(), "outputType", null, 0, 1, Request.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		op = initEOperation(getRequest__DecodeQuery__String_boolean(), null, "decodeQuery", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "query", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "replace", 0, 1, IS_UNIQUE, IS_ORDERED);
		initEOperation(getRequest__EncodeQuery(), ecorePackage.getEString(), "encodeQuery", 0, 1, IS_UNIQUE, IS_ORDERED);
		initEClass(queryParameterEClass, QueryParameter.class, "QueryParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(queryParameterVariableTypeEClass, QueryParameterVariableType.class, "QueryParameterVariableType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(representationEClass, Representation.class, "Representation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRepresentation_Type(), theTypePackage.getType(), null, "type", null, 1, 1, Representation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRepresentation_TypeAttributes(), theTypePackage.getAttribute(), null, "typeAttributes", null, 0, -1, Representation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// multiple uses the XML type boolean with the default literal "false" and is unsettable,
		// so an explicit false can be told apart from a value that was never set.
		initEAttribute(getRepresentation_Multiple(), theXMLTypePackage.getBoolean(), "multiple", "false", 0, 1, Representation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// RequestRepresentation is abstract, and its representations list is composite with bounds
		// 1..-1, so each concrete input or output of this kind must contain at least one
		// Representation.
		initEClass(requestRepresentationEClass, RequestRepresentation.class, "RequestRepresentation", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRequestRepresentation_Representations(), this.getRepresentation(), null, "representations", null, 1, -1, RequestRepresentation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(requestInputEClass, RequestInput.class, "RequestInput", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(representationInputEClass, RepresentationInput.class, "RepresentationInput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(bodyInputEClass, BodyInput.class, "BodyInput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBodyInput_Content(), ecorePackage.getEString(), "content", null, 1, 1, BodyInput.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// parametersEnabled is transient, so it is not saved. parameters is transient, derived and
		// composite, so its name-value pairs are contained but likewise not saved.
		initEAttribute(getBodyInput_ParametersEnabled(), ecorePackage.getEBoolean(), "parametersEnabled", null, 0, 1, BodyInput.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBodyInput_Parameters(), theCommonPackage.getNameValuePair(), null, "parameters", null, 0, -1, BodyInput.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEClass(requestOutputEClass, RequestOutput.class, "RequestOutput", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(representationOutputEClass, RepresentationOutput.class, "RepresentationOutput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(redirectionOutputEClass, RedirectionOutput.class, "RedirectionOutput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRedirectionOutput_Headers(), theCommonPackage.getNameValuePair(), null, "headers", null, 0, -1, RedirectionOutput.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A redirection's output is typed as RepresentationOutput, not the abstract RequestOutput.
		// It can therefore contain a representation output but not another redirection.
		initEReference(getRedirectionOutput_Output(), this.getRepresentationOutput(), null, "output", null, 0, 1, RedirectionOutput.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// VariableDefinitionProvider is an abstract interface holding only the four operations.
		// Path and QueryParameter gain them through their supertypes.
		initEClass(variableDefinitionProviderEClass, VariableDefinitionProvider.class, "VariableDefinitionProvider", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEOperation(getVariableDefinitionProvider__GetVariableDefinition(), this.getVariableDefinition(), "getVariableDefinition", 0, 1, IS_UNIQUE, IS_ORDERED);
		initEOperation(getVariableDefinitionProvider__GetRawValue(), ecorePackage.getEString(), "getRawValue", 0, 1, IS_UNIQUE, IS_ORDERED);
		initEOperation(getVariableDefinitionProvider__GetObject(), theCommonPackage.getBaseObject(), "getObject", 0, 1, IS_UNIQUE, IS_ORDERED);
		initEOperation(getVariableDefinitionProvider__Create(), this.getVariableType(), "create", 0, 1, IS_UNIQUE, IS_ORDERED);
		// Literals are added in the order given, which is their order in the enum's literal list:
		// GET first, PATCH last.
		initEEnum(hTTPMethodEEnum, HTTPMethod.class, "HTTPMethod");
		addEEnumLiteral(hTTPMethodEEnum, HTTPMethod.GET);
		addEEnumLiteral(hTTPMethodEEnum, HTTPMethod.POST);
		addEEnumLiteral(hTTPMethodEEnum, HTTPMethod.PUT);
		addEEnumLiteral(hTTPMethodEEnum, HTTPMethod.DELETE);
		addEEnumLiteral(hTTPMethodEEnum, HTTPMethod.PATCH);
		initEEnum(requestInputTypeEEnum, RequestInputType.class, "RequestInputType");
		addEEnumLiteral(requestInputTypeEEnum, RequestInputType.NONE);
		addEEnumLiteral(requestInputTypeEEnum, RequestInputType.REPRESENTATION);
		addEEnumLiteral(requestInputTypeEEnum, RequestInputType.BODY);
		initEEnum(requestOutputTypeEEnum, RequestOutputType.class, "RequestOutputType");
		addEEnumLiteral(requestOutputTypeEEnum, RequestOutputType.NONE);
		addEEnumLiteral(requestOutputTypeEEnum, RequestOutputType.REPRESENTATION);
		addEEnumLiteral(requestOutputTypeEEnum, RequestOutputType.REDIRECTION);
		// IOException and VariableDefinition are marked not serializable and StringArray
		// serializable. In this package all three serve only as operation return or exception
		// types. None has a generated instance class; each maps to an existing Java class.
		initEDataType(ioExceptionEDataType, IOException.class, "IOException", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(variableDefinitionEDataType, VariableDefinition.class, "VariableDefinition", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(stringArrayEDataType, String[].class, "StringArray", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		// Creates a resource for the package under its namespace URI, so the package has a
		// resource to belong to.
		createResource(eNS_URI);
		// Annotations are added last, after the classes they name have been fully initialized.
		createEcoreAnnotations();
	}
	/**
	 * Attaches Ecore-source annotations whose "constraints" key names the validation constraints
	 * for a class. The string array holds key-value pairs, and the value lists constraint names
	 * separated by spaces.
	 */
	protected void createEcoreAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/Ecore";	
		// Path gets three constraints: UniqueValueInContainment, NoVariablesInRootPath and
		// ValidURIAndEncoding.
		addAnnotation
		  (pathEClass, 
		   source, 
		   new String[] {
			 "constraints", "UniqueValueInContainment NoVariablesInRootPath ValidURIAndEncoding"
		   });	
		// Representation gets a single constraint, AttributesFromReferencedType.
		addAnnotation
		  (representationEClass, 
		   source, 
		   new String[] {
			 "constraints", "AttributesFromReferencedType"
		   });
	}
}
