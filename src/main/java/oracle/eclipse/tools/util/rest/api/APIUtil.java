package oracle.eclipse.tools.util.rest.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.rest.api.APIFactory;
import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.BodyInput;
import oracle.eclipse.tools.rest.api.Metadata;
import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.PathVariableType;
import oracle.eclipse.tools.rest.api.QueryParameter;
import oracle.eclipse.tools.rest.api.RedirectionOutput;
import oracle.eclipse.tools.rest.api.Representation;
import oracle.eclipse.tools.rest.api.RepresentationInput;
import oracle.eclipse.tools.rest.api.RepresentationOutput;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.api.RequestInputType;
import oracle.eclipse.tools.rest.api.RequestOutputType;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.rest.api.VariableDefinitionProvider;
import oracle.eclipse.tools.rest.api.VariableType;
import oracle.eclipse.tools.rest.runtime.address.AddressUtil;
import oracle.eclipse.tools.rest.runtime.util.StringUtil;
import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.util.NotificationHandler;
import oracle.eclipse.tools.util.OEPEUtil;
import oracle.eclipse.tools.util.common.CommonUtil;
import oracle.eclipse.tools.util.rest.profile.ProfileUtil;
import oracle.eclipse.tools.util.type.TypeUtil;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.osgi.util.NLS;

/**
 * Utility methods for API-specific operations.
 *
 */
public final class APIUtil {

    /**
     * Content type for API-based documents
     */
    public static final String CONTENT_TYPE = "oracle.eclipse.tools.rest.api";

    /**
     * URI scheme for default metadata resource.
     */
    public static final String DEFAULT_METADATA_RESOURCE_URI_SCHEME = "oeperestapi";

    /**
     * URI of the default metadata resource.
     */
    public static final URI DEFAULT_METADATA_RESOURCE = URI.createURI(DEFAULT_METADATA_RESOURCE_URI_SCHEME + "://default");

    /**
     * Annotation source holding data types of path variables.
     */
    static final String VARIABLE_DATATYPE_SOURCE = "oepe://path/variable/datatype/restapi/1.0";

	/**
	 * Private constructor.
	 */
	private APIUtil()
	{
	}

    /**
     * Call this method before use of this model.
     */
    public static void initializeModel() {
        // Make sure that home of inherited EMFs is registered first.
        CommonUtil.initializeModel();
        // Dependent models are initialized before this package is touched.
        TypeUtil.initializeModel();
        ProfileUtil.initializeModel();
        // Register a factory to resolve resources of our content type.
        APIResourceFactoryImpl resourceFactory = new APIResourceFactoryImpl();

        // Registered both by content type and by the URI scheme, so DEFAULT_METADATA_RESOURCE
        // resolves through this factory.
        Resource.Factory.Registry.INSTANCE.getContentTypeToFactoryMap().put(CONTENT_TYPE, resourceFactory);
        Resource.Factory.Registry.INSTANCE.getProtocolToFactoryMap().put(DEFAULT_METADATA_RESOURCE.scheme(), resourceFactory);

        // Accessing the package instance forces its initialization and registration.
        APIPackage.eINSTANCE.eClass();
    }

    /**
     * Loads the default metadata resource.
     * @param resourceSet Resource set object.
     * @return First metadata object of the resource, <code>null</code> otherwise.
     */
    public static Metadata loadDefaultMetadata(final ResourceSet resourceSet) throws IOException {
        if (resourceSet != null) {
            // Loads on demand. Only the first Metadata among the contents is used, and null is
            // returned when there is none.
            Resource resource = resourceSet.getResource(DEFAULT_METADATA_RESOURCE, true);
            List<Metadata> metadatas = OEPEUtil.filter(Metadata.class, resource.getContents());
            return metadatas.isEmpty() ? null : metadatas.get(0);
        }
        return null;
    }

    /**
     * Refreshes metadata associated with the root object.
     * @param root The root object. Can be <code>null</code>.
     * @param loadDefaultMetadata Load default metadata file if enabled.
     * @param syncRootMetadata Enabled synchronization of metadata with root object.
     * @throws IOException Any of the metadata files couldn't be loaded.
     */
    public static void refreshMetadata(final Root root, final boolean loadDefaultMetadata,
            final boolean syncRootMetadata) throws IOException {
        if (root != null) {
            // Changes are made inside the handler's scope, which is closed even when loading the
            // default metadata throws.
            try (NotificationHandler handler = new NotificationHandler(root);) {
                // merge all referenced metadata into the root metadata
                root.getMetadata().reset();
                for (Metadata referencedMetadata : root.getReferencedMetadatas()) {
                    // Appended in reference order; default metadata is merged after these, so its
                    // entries come last.
                    root.getMetadata().merge(referencedMetadata, false);
                }
                // lastly merge default metadata
                if (loadDefaultMetadata) {
                    ResourceSet resourceSet = OEPEUtil.getResourceSet(root);
                    // A root outside any resource set still gets the default metadata, loaded into
                    // a throwaway set.
                    if (resourceSet == null) {
                        resourceSet = new ResourceSetImpl();
                    }
                    root.getMetadata().merge(loadDefaultMetadata(resourceSet), false);
                }
                // synchronize root metadata
                if (syncRootMetadata) {
                    root.getMetadata().copyData(root, true);
                    // The handler is attached at most once, so repeated refreshes don't stack
                    // adapters.
                    if (EcoreUtil.getAdapter(root.eAdapters(), RootMetadataHandler.class) == null) {
                        root.eAdapters().add(new RootMetadataHandler());
                    }
                }
            }
        }
    }

    /**
     * Copies all data from given root of the model into this metadata.
     * <p>
     * <strong>Note:</strong> The existing data are all preserved.
     * <p>
     * <strong>Note:</strong> The call also ensures unique of values.
     * @param root Root of the model.
     * @param metadata Target metadata field.
     * @param prepend Insert new data at the beginning of the lists.
     */
    public static void copyData(final Root root, final Metadata metadata, final boolean prepend) {
        // A root without paths leaves the metadata unchanged.
        if (metadata != null && root != null && !root.getPaths().isEmpty()) {
            // Sets drop duplicates across requests; strings are collator-sorted in addData anyway,
            // so only type order depends on insertion.
            Set<String> headerNames = new LinkedHashSet<>();
            Set<String> headerValues = new LinkedHashSet<>();
            Set<String> queryParameterNames = new LinkedHashSet<>();
            Set<String> queryParameterValues = new LinkedHashSet<>();
            Set<String> bodyParameterNames = new LinkedHashSet<>();
            Set<String> bodyParameterValues = new LinkedHashSet<>();
            Set<Type> pathVariableTypes = new LinkedHashSet<>();
            for (Path path : root.getPaths()) {
                // eAllContents visits requests and the variable types held in annotations at any
                // depth below the path, but not the path itself.
                for (TreeIterator<EObject> iterator = path.eAllContents(); iterator.hasNext();) {
                    Object obj = iterator.next();
                    if (obj instanceof Request) {
                        Request request = (Request) obj;
                        CommonUtil.collectNamesAndValues(request.getHeaders(), headerNames, headerValues);
                        CommonUtil.collectNamesAndValues(request.getQueryParameters(), queryParameterNames, queryParameterValues);
                        if (request.getInput() instanceof BodyInput) {
                            BodyInput input = (BodyInput) request.getInput();
                            // Body parameters count only while parameters are enabled on the
                            // input.
                            if (input.isParametersEnabled()) {
                                CommonUtil.collectNamesAndValues(input.getParameters(), bodyParameterNames, bodyParameterValues);
                            }
                        }
                    } else if (obj instanceof PathVariableType && ((PathVariableType) obj).getVariableType() != null) {
                        pathVariableTypes.add(((PathVariableType) obj).getVariableType());
                    }
                }
            }
            try (NotificationHandler handler = new NotificationHandler(metadata)) {
                addData(metadata, metadata.getHeaderNames(), headerNames, prepend);
                addData(metadata, metadata.getHeaderValues(), headerValues, prepend);
                addData(metadata, metadata.getQueryParameterNames(), queryParameterNames, prepend);
                addData(metadata, metadata.getQueryParameterValues(), queryParameterValues, prepend);
                addData(metadata, metadata.getBodyParameterNames(), bodyParameterNames, prepend);
                addData(metadata, metadata.getBodyParameterValues(), bodyParameterValues, prepend);
                addTypeData(metadata, metadata.getPathVariableTypes(), pathVariableTypes, prepend);
            }
        }
    }

    /**
     * Adds sorted data uniquely into the modeled list.
     */
    static void addData(final Metadata metadata, final List<String> modeledList, final Iterable<String> data, final boolean prepend) {
        if (metadata != null && data != null) {
            // Index 0 when prepending, otherwise -1 for appending, as the prepend flag documents.
            // Strings are sorted before insertion.
            OEPEUtil.addAllUnique(modeledList, prepend ? 0 : -1, StringUtil.collatorSort(data));
        }
    }

    private static void addTypeData(final Metadata metadata, final List<Type> modeledList, final Iterable<Type> data, final boolean prepend) {
        if (metadata != null && data != null) {
            // Types are not sorted; they keep the given order.
            OEPEUtil.addAllUnique(modeledList, prepend ? 0 : -1, data);
        }
    }

    /**
     * Resets this metadata object.
     */
    public static void reset(final Metadata metadata) {
        if (metadata != null) {
            metadata.getHeaderNames().clear();
            metadata.getHeaderValues().clear();
            metadata.getQueryParameterNames().clear();
            metadata.getQueryParameterValues().clear();
            metadata.getBodyParameterNames().clear();
            metadata.getBodyParameterValues().clear();
            metadata.getPathVariableTypes().clear();
        }
    }

    /**
     * Create or modify metadata from given metadata.
     * @param metadataToModify Target metadata object.
     * @param metadata Source metadata object.
     * @param prepend Insert merged data at the beginning of the lists.
     */
    public static void merge(final Metadata metadataToModify, final Metadata metadata, final boolean prepend) {
        if (metadataToModify != null && metadata != null) {
            mergeMetadata(metadataToModify, metadata, APIPackage.Literals.METADATA__BODY_PARAMETER_NAMES, prepend);
            mergeMetadata(metadataToModify, metadata, APIPackage.Literals.METADATA__BODY_PARAMETER_VALUES, prepend);
            mergeMetadata(metadataToModify, metadata, APIPackage.Literals.METADATA__HEADER_NAMES, prepend);
            mergeMetadata(metadataToModify, metadata, APIPackage.Literals.METADATA__HEADER_VALUES, prepend);
            mergeMetadata(metadataToModify, metadata, APIPackage.Literals.METADATA__QUERY_PARAMETER_NAMES, prepend);
            mergeMetadata(metadataToModify, metadata, APIPackage.Literals.METADATA__QUERY_PARAMETER_VALUES, prepend);
            mergeMetadata(metadataToModify, metadata, APIPackage.Literals.METADATA__PATH_VARIABLE_TYPES, prepend);
        }
    }

    /**
     * Merges two metadata objects together.
     * <p>
     * Assures uniqueness.
     * @param metadataToModify Target metadata object.
     * @param metadata Source metadata object.
     * @param multiple Feature to merge.
     * @param prepend Insert merged data at the beginning of the list.
     */
    private static void mergeMetadata(final Metadata metadataToModify, final Metadata metadata, final EStructuralFeature multiple,
            final boolean prepend) {
        // eGet of a many-valued feature yields a list, hence the unchecked cast.
        @SuppressWarnings("unchecked")
        final List<? extends Object> otherList = (List<? extends Object>) metadata.eGet(multiple);
        // Nothing to add, so no handler is opened on the target.
        if (!otherList.isEmpty()) {
            @SuppressWarnings("unchecked")
            List<Object> thisList = (List<Object>) metadataToModify.eGet(multiple);
            try (NotificationHandler handler = new NotificationHandler(metadataToModify)) {
                OEPEUtil.addAllUnique(thisList, prepend ? 0 : -1, otherList);
            }
        }
    }

    /**
     * Trims slashes from the front and end of given string.
     * @param string String to trim.
     * @return Returns new string.
     */
    public static String trimSlashes(String string) {
        // Null and empty input come back unchanged. For example, "//a/b/" becomes "a/b", "///"
        // becomes "", and inner slashes are kept.
        if (StringUtil.isNotEmpty(string)) {
            StringBuilder sb = new StringBuilder(string);
            while (sb.length() > 0 && sb.charAt(0) == '/') {
                sb.deleteCharAt(0);
            }
            while (sb.length() > 0 && sb.charAt(sb.length() - 1) == '/') {
                sb.deleteCharAt(sb.length() - 1);
            }
            string = sb.toString();
        }
        return string;
    }

    /**
     * Returns list of path variables.
     * <p>
     * <strong>Note:</strong> Returned collection is immutable.
     * @param nameValuePairs Name-value pairs.
     * @return List of variables.
     */
    public static List<String> getVariables(final Iterable<? extends NameValuePair> nameValuePairs) {
        if (nameValuePairs != null) {
            Set<String> set = new LinkedHashSet<>();
            for (NameValuePair nameValuePair : nameValuePairs) {
                // Both names and values are scanned. The set keeps each variable once, in order of
                // first occurrence.
                set.addAll(AddressUtil.getVariables(nameValuePair.getName()));
                set.addAll(AddressUtil.getVariables(nameValuePair.getValue_2()));
            }
            if (!set.isEmpty()) {
                return Collections.unmodifiableList(new ArrayList<>(set));
            }
        }
        return Collections.emptyList();
    }

    /**
     * Substitutes path variables in given name-value pairs.
     * <p>
     * <strong>Note:</strong> Returned collection is immutable.
     * @param nameValuePairs Name-value pairs.
     * @param variableMap Variables definitions.
     * @param valueConverter Converts variable definitions into string values.
     * @return Returns list of substituted name-value pairs.
     */
    @SuppressWarnings("unchecked")
    public static <T extends NameValuePair, R> List<T> replaceVariables(final Iterable<T> nameValuePairs,
            final Map<String, R> variableMap, final Function<? super R, String> valueConverter) {
        if (nameValuePairs != null) {
            // Copied into a mutable list so substituted elements can be swapped in by index before
            // the list is wrapped.
            List<T> list = StreamSupport.stream(nameValuePairs.spliterator(), false).collect(Collectors.toList());
            if (!list.isEmpty()) {
                List<oracle.eclipse.tools.rest.runtime.NameValuePair> originalList = CommonUtil.toRuntimeNameValuePair(list);
                List<oracle.eclipse.tools.rest.runtime.NameValuePair> replacedList = AddressUtil.replaceVariables(originalList, variableMap,
                        valueConverter);
                // An empty substitution result leaves every original pair in place.
                if (!replacedList.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        // A pair is rebuilt only when its substituted form equals none of the
                        // original pairs; unchanged pairs keep their original model object. Index
                        // i is shared with replacedList, so the runtime call must return one pair
                        // per input, in the same order.
                        if (!originalList.contains(replacedList.get(i))) {
                            // Created from the element's own EClass, so the copy has the same
                            // concrete type as the pair it replaces; the description is taken from
                            // the original element.
                            NameValuePair newObject = (NameValuePair) EcoreUtil.create(list.get(i).eClass());
                            newObject.setName(replacedList.get(i).getName());
                            newObject.setValue(replacedList.get(i).getValue());
                            newObject.setDescription(list.get(i).getDescription());
                            list.set(i, (T) newObject);
                        }
                    }
                }
                return Collections.unmodifiableList(list);
            }
        }
        return Collections.emptyList();
    }

    /**
     * Decodes raw query string and populates Query Parameter in request.
     * @param request Request object.
     * @param query Query string.
     * @param replace Replace existing query parameters.
     */
    public static void decodeQuery(final Request request, final String query, final boolean replace) {
        // A null request or empty query changes nothing, even when replace is set.
        if (request != null && StringUtil.isNotEmpty(query)) {
            Map<String, List<String>> map = AddressUtil.decodeQuery(query, true, true);
            final List<QueryParameter> queryParameters = toQueryParams(map);
            // When decoding yields no parameters, existing ones stay even with replace set.
            if (!queryParameters.isEmpty()) {
                try (NotificationHandler notificationHandler = new NotificationHandler(request, true)) {
                    if (replace) {
                        request.getQueryParameters().clear();
                    }
                    request.getQueryParameters().addAll(queryParameters);
                }
            }
        }
    }

    /**
     * Creates a new instance of query parameter.
     * @param name Name of the parameter.
     * @param value Value of the parameter.
     * @return Returns instance of query parameter, otherwise <code>null</code> when name is <code>null</code> or empty.
     */
    public static QueryParameter createQueryParameter(String name, String value) {
        if (StringUtil.isNotEmpty(name)) {
            QueryParameter queryParameter = APIFactory.eINSTANCE.createQueryParameter();
            queryParameter.setName(name);
            if (value != null) {
                // With a null value the parameter's value is left at its default.
                queryParameter.setValue(value);
            }
            return queryParameter;
        }
        return null;
    }

    /**
     * Converts input map into list of query parameters.
     * @param map Raw map object.
     * @return Returns list of converted query parameters.
     */
    public static List<QueryParameter> toQueryParams(final Map<String, ? extends Iterable<String>> map) {
        if (map != null && !map.isEmpty()) {
            List<QueryParameter> list = new ArrayList<>(map.size());
            for (Map.Entry<String, ? extends Iterable<String>> entry : map.entrySet()) {
                // Entries with an empty key are dropped. A key whose values are all null or empty
                // still yields one parameter with no value. For example, {a:[1,2], b:[""]} gives
                // a=1, a=2, b.
                if (StringUtil.isNotEmpty(entry.getKey())) {
                    boolean added = false;
                    if (entry.getValue() != null) {
                        for (String value : entry.getValue()) {
                            if (StringUtil.isNotEmpty(value)) {
                                added = true;
                                addQueryParameter(list, entry.getKey(), value);
                            }
                        }
                    }
                    if (!added) {
                        list.add(APIUtil.createQueryParameter(entry.getKey(), null));
                    }
                }
            }
            return list;
        } else {
            // Returns a mutable empty list, unlike the other finders here.
            return new ArrayList<>(0);
        }
    }

    /**
     * Adds new query parameter into given list.
     * @param queryParameters List of query parameters.
     * @param name Name of the parameter.
     * @param value Value of the parameter.
     */
	public static void addQueryParameter(List<QueryParameter> queryParameters, String name, String value) {
		// Unlike createQueryParameter, no name check is made; an empty name is accepted.
		QueryParameter queryParameter = APIFactory.eINSTANCE.createQueryParameter();
		queryParameter.setName(name);
		if (value != null) {
			queryParameter.setValue(value);
		}
		queryParameters.add(queryParameter);
	}

    /**
     * Encodes query segment of given request.
     * @return Returns encoded query segment.
     */
    public static String encodeQuery(final Request request) {
        // Gives null rather than an empty string when there are no parameters.
        return request != null && !request.getQueryParameters().isEmpty() ? AddressUtil.encodeQuery(CommonUtil
                .toRuntimeNameValuePair(request.getQueryParameters())) : null;
    }

    /**
     * Merges address with query segment of this request.
     * @param address Address to merge into.
     * @param request The request object.
     */
    public static String mergeQuery(final String address, final Request request) {
        // Without a request the address is returned as is.
        return request != null ? AddressUtil.mergeQuery(address, request.encodeQuery()) : address;
    }

    /**
     * Computes an address for given path.
     * <p>
     * Address is created by joining all parent Paths for the one that was passed as argument of this method.
     * @param path Starting path. Can be {@code null}.
     * @return Returns parsed address.
     */
    public static String[] computeAddress(final Path path) {
        // An empty value on the starting path ignores its parents entirely.
        if (path != null && StringUtil.isNotEmpty(path.getValue_2())) {
            LinkedList<String> pathValues = new LinkedList<>();
            // Walks up while containers are Paths and stops at the first other container. addFirst
            // puts the outermost first; for example, path "b" inside path "a" gives ["a", "b"].
            for (EObject aux = path; aux instanceof Path; aux = aux.eContainer()) {
                pathValues.addFirst(((Path) aux).getValue_2());
            }
            return AddressUtil.computeParsedAddress(pathValues);
        } else {
            return AddressUtil.computeParsedAddress(null);
        }
    }

    /**
     * Finds request type for given request object.
     * @param request Request object to check.
     * @return Found type, {@link RequestInputType#NONE} when there is no input.
     */
    public static RequestInputType getRequestInputType(final Request request) {
        // A null request or a missing input maps to NONE; an input of any other class yields null
        // and throws below.
        RequestInputType type = request != null && request.getInput() != null ? (request.getInput() instanceof RepresentationInput ? RequestInputType.REPRESENTATION
                : request.getInput() instanceof BodyInput ? RequestInputType.BODY : null)
                : RequestInputType.NONE;
        if (request != null && type == null) {
            throw new IllegalArgumentException("Unknown request input: " + request.getInput());
        }
        return type;
    }

    /**
     * Returns localized label.
     * @param type The request type.
     * @return Returns localized label, otherwise <code>null</code>.
     */
    public static String getLocalizedName(final RequestInputType type) {
        if (type != null) {
            switch (type) {
                case NONE:
                    return Messages.noType;
                case REPRESENTATION:
                    return Messages.representationType;
                case BODY:
                    return Messages.bodyType;
            }
            // Reached only for a constant with no case above.
            throw new IllegalArgumentException("Unknown type: " + type);
        }
        return null;
    }

    /**
     * Finds request output type for given request object.
     * @param request Request object to check.
     * @return Found type, {@link RequestOutputType#NONE} when there is no output.
     */
    public static RequestOutputType getRequestOutputType(final Request request) {
        // Same rule as the input type: null means NONE, and an unknown output class throws.
        RequestOutputType type = request != null && request.getOutput() != null ? (request.getOutput() instanceof RepresentationOutput ? RequestOutputType.REPRESENTATION
                : request.getOutput() instanceof RedirectionOutput ? RequestOutputType.REDIRECTION : null)
                : RequestOutputType.NONE;
        if (request != null && type == null) {
            throw new IllegalArgumentException("Unknown request output: " + request.getOutput());
        }
        return type;
    }

    /**
     * Returns localized label.
     * @param type The request type.
     * @return Returns localized label, otherwise <code>null</code>.
     */
    public static String getLocalizedName(final RequestOutputType type) {
        if (type != null) {
            switch (type) {
                case NONE:
                    return Messages.noType;
                case REPRESENTATION:
                    return Messages.representationType;
                case REDIRECTION:
                    return Messages.redirectionType;
            }
            // Reached only for a constant with no case above.
            throw new IllegalArgumentException("Unknown type: " + type);
        }
        return null;
    }

    /**
     * Browses root object for all representations with certain type and returns found representations as a list.
     * <p>
     * Empty list when no representation is found. Returned list is immutable.
     * @param root Root object to browse.
     * @param type Type to check in representation.
     * @return Returns immutable list of all found representations.
     */
    public static List<Representation> findRepresentations(final Root root, final Type type) {
        if (root != null && type != null) {
            List<Representation> representations = new LinkedList<>();
            for (TreeIterator<?> iterator = root.eAllContents(); iterator.hasNext();) {
                EObject child = (EObject) iterator.next();
                if (child instanceof Representation) {
                    Representation representation = (Representation) child;
                    // Types are compared by identity, not equality.
                    if (representation.getType() == type) {
                        representations.add(representation);
                    }
                }
            }
            if (!representations.isEmpty()) {
                return Collections.unmodifiableList(representations);
            }
        }
        return Collections.emptyList();
    }

    /**
     * Browses root object for all representations with certain attribute and returns found representations as a list.
     * <p>
     * Empty list when no representation is found. Returned list is immutable.
     * @param root Root object to browse.
     * @param attribute Attribute to check in representation.
     * @return Returns immutable list of all found representations.
     */
    public static List<Representation> findRepresentations(final Root root, final Attribute attribute) {
        if (root != null && attribute != null && attribute.eContainer() instanceof Type) {
            List<Representation> representations = findRepresentations(root, (Type) attribute.eContainer());
            if (!representations.isEmpty()) {
                // Copied because the list from the type search is unmodifiable.
                representations = new ArrayList<>(representations);
                // Runs backwards so removals don't shift indices still to be visited.
                for (int i = representations.size() - 1; i >= 0; i--) {
                    List<Attribute> typeAttributes = representations.get(i).getTypeAttributes();
                    // A representation with no type attributes is kept; one listing attributes
                    // must include this one.
                    if (!typeAttributes.isEmpty() && !typeAttributes.contains(attribute)) {
                        representations.remove(i);
                    }
                }
                if (!representations.isEmpty()) {
                    return Collections.unmodifiableList(representations);
                }
            }
        }
        return Collections.emptyList();
    }

    /**
     * Evaluates request name and returns display-ready version.
     * <p>
     * The label consists of request method and request name.
     * @param request The request object.
     * @return Returns generated label as name.
     */
    public static String getLabel(final Request request) {
        if (request != null) {
            // Falls back to a label built from the EClass name when the request has no name; the
            // method is prefixed only when set.
            String name = StringUtil.isNotEmpty(request.getName()) ? request.getName() : NLS.bind(Messages.noLabel,
                request.eClass().getName());
            return request.getMethod() != null ? NLS.bind(Messages.requestMethodName, request.getMethod(), name) : name;
        }
        return null;
    }

    public static <T extends BaseObject, VT extends VariableType> VariableDefinition<T> getVariableDefinition(
            final VariableDefinitionProvider<T, VT> variableDefinitionProvider) {
        if (variableDefinitionProvider != null) {
            return new VariableDefinitionImpl<>(variableDefinitionProvider);
        }
        return null;
    }

    /**
     * Returns path variable types from metadata of the root containing given object.
     * @param path Object within the model.
     * @return Returns unmodifiable list of path variable types, empty list when the object is not contained in a root.
     */
    public static List<Type> getVariableTypes(final BaseObject path) {
        EObject eObject = EcoreUtil.getRootContainer(path);
        // The wrapper is a read-only view, so later changes to the metadata list show through it.
        return eObject instanceof Root ? Collections.unmodifiableList(((Root) eObject).getMetadata().getPathVariableTypes())
                : Collections.emptyList();
    }

    /**
     * Removes types of variables that no longer exist and clears types of duplicit variables.
     * @param variableDefinitionProvider Variable definition provider object.
     * @return Returns backup of removed variable types and types of variables that are duplicit but cannot be removed.
     */
    public static <T extends BaseObject, VT extends VariableType> List<Set<VT>> cleanUpVariableType(
            final VariableDefinitionProvider<T, VT> variableDefinitionProvider) {
        // The provider must not be null here, unlike getVariableDefinition, which returns null for
        // it.
        Annotation annotation = CommonUtil.getAnnotation(variableDefinitionProvider.getObject(), VARIABLE_DATATYPE_SOURCE);
        if (annotation != null) {
            // check for duplicit variables
            List<String> vars = AddressUtil.getVariables(variableDefinitionProvider.getRawValue());
            Set<String> dupVars = new HashSet<>();
            // Every name occurring more than once is recorded a single time; for example, vars
            // [id, x, id] gives dupVars {id}.
            for (int i = 0; i < vars.size(); i++) {
                String var = vars.get(i);
                for (int j = i + 1; j < vars.size(); j++) {
                    if (var.equals(vars.get(j))) {
                        dupVars.add(var);
                    }
                }
            }
            Set<VT> varsToDelete = new HashSet<>();
            Set<VT> alteredVars = new HashSet<>();
            for (EObject eObject : annotation.getContents()) {
                if (variableDefinitionProvider.getVariableTypeClass().isInstance(eObject)) {
                    VT varType = (VT) eObject;
                    String varName = varType.getVariableName();
                    // if variable does not exist, it must be removed
                    if (!vars.contains(varName)) {
                        varsToDelete.add(varType);
                    }
                    // a typed duplicit variable is removed without attribute, otherwise its type is cleared
                    if (dupVars.contains(varName) && varType.getVariableType() != null) {
                        // Only typed duplicates are touched. Without an attribute the entry is
                        // deleted; otherwise a detached copy is saved for undo before the live
                        // object loses its type, since the live object itself is changed.
                        if (varType.getAttribute() == null) {
                            varsToDelete.add(varType);
                        } else {
                            alteredVars.add(copyVariableType(variableDefinitionProvider, varType));
                            varType.setVariableType(null);
                        }
                    }
                }
            }
            if (!varsToDelete.isEmpty()) {
                annotation.getContents().removeAll(varsToDelete);
                if (annotation.getContents().isEmpty()) {
                    // An emptied annotation is detached from the object, so undo has to be able to
                    // obtain it again.
                    variableDefinitionProvider.getObject().getAnnotations().remove(annotation);
                }
            }
            if (!varsToDelete.isEmpty() || !alteredVars.isEmpty()) {
                // Index 0 holds deleted entries and index 1 holds backups of altered ones;
                // undoCleanUpVariableType reads them by these positions.
                List<Set<VT>> toRestore = new ArrayList<>(2);
                toRestore.add(varsToDelete);
                toRestore.add(alteredVars);
                return toRestore;
            }
        }
        // Also returned when there is no annotation or nothing changed, which undo treats as
        // nothing to restore.
        return Collections.emptyList();
    }

    private static <VT extends VariableType, T extends BaseObject> VT copyVariableType(
            final VariableDefinitionProvider<T, VT> variableDefinitionProvider, final VT vt) {
        // The copy is made by the provider, so it has the provider's variable type class and
        // belongs to no container.
        VT copy = variableDefinitionProvider.createVariableType();
        copy.setVariableName(vt.getVariableName());
        copy.setVariableType(vt.getVariableType());
        copy.setAttribute(vt.getAttribute());
        return copy;
    }

    /**
     * Restores variable data types changed by {@link #cleanUpVariableType(VariableDefinitionProvider)}.
     * @param variableDefinitionProvider Variable definition provider object.
     * @param toRestore Backup of removed and altered variable types.
     */
    public static <T extends BaseObject, VT extends VariableType> void undoCleanUpVariableType(
            final VariableDefinitionProvider<T, VT> variableDefinitionProvider, List<Set<VT>> toRestore) {
        if (toRestore == null || toRestore.isEmpty()) {
            return;
        }
        // Cleanup may have removed the annotation entirely. This call must still yield one,
        // because the loop below dereferences it without a null check.
        Annotation annotation = CommonUtil.getAnnotation(variableDefinitionProvider.getObject(), VARIABLE_DATATYPE_SOURCE, true);
        for (EObject eObject : annotation.getContents()) {
            if (eObject instanceof VariableType) {
                VariableType vt = (VariableType) eObject;
                // Matched by name, so all entries sharing a duplicated name get the saved type and
                // attribute back.
                for (VariableType original : toRestore.get(1)) {
                    if (vt.getVariableName().equals(original.getVariableName())) {
                        vt.setVariableType(original.getVariableType());
                        vt.setAttribute(original.getAttribute());
                    }
                }
            }
        }
        // Deleted entries are re-added only after the name loop, so they keep their own saved
        // values. They land at the end, hence the sort below.
        annotation.getContents().addAll(toRestore.get(0));
        ECollections.sort(annotation.getContents(), VariableTypeComparator.INSTANCE);
    }
}
