package oracle.eclipse.tools.util.rest.client;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.rest.api.BodyInput;
import oracle.eclipse.tools.rest.api.HTTPMethod;
import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.QueryParameter;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.rest.client.ClientObject;
import oracle.eclipse.tools.rest.runtime.address.AddressUtil;
import oracle.eclipse.tools.rest.runtime.client.ResponseObject;
import oracle.eclipse.tools.rest.runtime.util.ConnectionURIUtil;
import oracle.eclipse.tools.rest.runtime.util.Pair;
import oracle.eclipse.tools.rest.runtime.util.RuntimeUtil;
import oracle.eclipse.tools.rest.runtime.util.StringUtil;
import oracle.eclipse.tools.util.OEPEUtil;
import oracle.eclipse.tools.util.ProgressMonitorUtil;
import oracle.eclipse.tools.util.rest.api.APIUtil;
import oracle.eclipse.tools.util.rest.client.security.AuthenticationInformation;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.osgi.util.NLS;

/**
 *
 * Some static class methods.
 *
 */
public final class ClientUtil {
    private static final Logger LOGGER = Logger.getLogger(ClientUtil.class.getName());

    /**
     * Constant used for JSON Schema media type.
     */
    public static final String MEDIATYPE_JSON_SCHEMA = "schema+json";
    /**
     * Constant used for JSON media type.
     */
    public static final String MEDIATYPE_JSON = "json";

    /**
     * ContentTypeHandlers.
     */
    public static final List<ContentTypeHandler<?>> DEFAULT_CONTENT_TYPE_HANDLERS = Collections.unmodifiableList(Arrays.asList(
            JSONContentTypeHandler.INSTANCE, SimpleXMLContentTypeHandler.INSTANCE,
            HTMLContentTypeHandler.INSTANCE, ImageContentTypeHandler.INSTANCE));

    /**
     * Constructor
     */
    private ClientUtil() {
        // nothing to do
    }

    /**
     * Create a client object from a request.
     *
     * @param request the request.
     * @return the client object
     */
    public static ClientObject createClientObject(Request request) {
        // The address is built from the containing Path, so a request without a method or not held
        // by a Path gives no client object.
        if(request == null || request.getMethod() == null || !(request.eContainer() instanceof Path))
            return null;

        Path path = (Path) request.eContainer();

        String[] parsedAddress = path.computeParsedAddress();
        String address = AddressUtil.toAddress(parsedAddress);

        if(address == null)
            return null;

        ClientObject clientObject = new ClientObject();
        clientObject.setAddress(address);

        // create a copy of the request
        clientObject.setRequest(EcoreUtil.copy(request));
        
        // EcoreUtil.copy returns a detached copy, so the client object owns its own request and
        // edits to it never touch the API model.
        assert clientObject.getRequest().eContainer() == null;

        return clientObject;
    }

    /**
     * Find API path matching the given client path.
     *
     * @param root the root
     * @param clientObject the client object
     * @return the API object match
     */
    public static APIObjectMatch findAPIObject(Root root, ClientObject clientObject) {
        if(root == null || root.getPaths().isEmpty() || clientObject == null || clientObject.getAddress() == null)
            return null;

        // The parsed client address is used as path, query and fragment in elements 0, 1 and 2.
        String[] clientParsedAddress = AddressUtil.parsePath(clientObject.getAddress());

        if(clientParsedAddress[0] == null)
            return null;

        Path foundPath = null;
        // Starting from an empty string lets the first matching prefix of any length be taken,
        // because the length test below uses "<=".
        String foundValue = "";
        boolean found = false;

        // Depth-first walk over the model. Children are visited only below a Path whose address is
        // a prefix of the client path; every other subtree is pruned.
        TreeIterator<EObject> i = root.eAllContents();

        while(i.hasNext()) {
            EObject eObject = i.next();
            if(eObject instanceof Path) {
                Path path = (Path) eObject;
                String[] apiParsedAddress = path.computeParsedAddress();
                String address = AddressUtil.toAddress(apiParsedAddress);

                // An exact match on the full address ends the search and becomes a perfect match.
                if(clientObject.getAddress().equals(address)) {
                    foundPath = path;
                    found = true;
                    break;
                }
                else if(apiParsedAddress.length > 0 && apiParsedAddress[0] != null && foundValue.length() <= apiParsedAddress[0].length() &&
                        clientParsedAddress[0].startsWith(apiParsedAddress[0])) {
                    // Only a strictly longer prefix replaces the current candidate, so for
                    // "/a/b/c" a path "/a/b" wins over "/a", and of two equal-length prefixes the
                    // first one found stays.
                    if(foundValue.length() < apiParsedAddress[0].length()) {
                        foundPath = path;
                        foundValue = apiParsedAddress[0];
                    }
                    // descend into the children of a matching prefix
                    continue;
                }
            }
            // Reached for non-Path objects and for paths that do not prefix the client path;
            // pruning skips their children.
            i.prune();
        }

        if(foundPath != null) {
            APIObjectMatch objectMatch = new APIObjectMatch();
            objectMatch.setRoot(root);
            objectMatch.setPath(foundPath);
            objectMatch.setClientQuery(clientParsedAddress[1]);
            objectMatch.setClientFragment(clientParsedAddress[2]);

            if(found) {
                objectMatch.setPerfectMatch(true);
                Request request = clientObject.getRequest();

                if(request != null) {
                    // The request name is set to each candidate's name in turn so EcoreUtil.equals
                    // compares everything but the name. The original name is restored afterwards.
                    String name = request.getName();
                    for(Request r: foundPath.getRequests()) {
                        request.setName(r.getName());
                        if(EcoreUtil.equals(clientObject.getRequest(), r)) {
                            objectMatch.setRequest(r);
                            break;
                        }
                    }
                    request.setName(name);
                }
            }
            else {
                // Not a perfect match: whatever follows the longest prefix becomes unmatched
                // segments. For client "/a/b/c" and prefix "/a" the rest is "/b/c", then "b/c",
                // which is split into segments.
                String segments = clientParsedAddress[0];

                // An empty client path leaves the unmatched segments unset, and the getter then
                // returns an empty array.
                if(segments.length() > 0) {
                    // A rest equal to the whole prefix becomes null, meaning the path matched
                    // completely and only the query or fragment made the full address differ.
                    if(foundValue.length() > 0 && segments.startsWith(foundValue))
                        segments = !segments.equals(foundValue) ? segments.substring(foundValue.length()) : null;

                    if(segments != null) { // there are still some strings left
                        if(segments.charAt(0) == '/' && segments.length() > 1)
                            segments = segments.substring(1);

                        objectMatch.setClientUnmatchedSegments(AddressUtil.splitSegments(segments));
                    }
                    else { // no unmatched segments
                        // The path part matched fully, so only the query or fragment can have made
                        // the address comparison fail.
                        assert objectMatch.getClientQuery() != null || objectMatch.getClientFragment() != null;

                        // fallback to the parent
                        if(!(objectMatch.getPath().eContainer() instanceof Path))
                            return null;

                        // Falls back to the parent path and keeps the last segment with its query
                        // and fragment as the single unmatched segment. For "/a/b?x=1" matched at
                        // "/a/b", the result is path "/a" with unmatched {"b?x=1"}.
                        String[] segmentArray = AddressUtil.splitSegments(clientParsedAddress[0]);
                        StringBuilder lastSegment = new StringBuilder(segmentArray[segmentArray.length - 1]);

                        if(objectMatch.getClientQuery() != null)
                            lastSegment.append('?').append(objectMatch.getClientQuery());
                        if(objectMatch.getClientFragment() != null)
                            lastSegment.append('#').append(objectMatch.getClientFragment());

                        objectMatch.setClientUnmatchedSegments(new String[] {lastSegment.toString()});
                        objectMatch.setPath((Path) objectMatch.getPath().eContainer());
                    }
                }
            }

            return objectMatch;
        }

        return null;
    }

    /**
     * Validate address.
     *
     * @param address the address string
     * @param connectionHelper the connection helper
     * @return status
     */
    public static IStatus validateAddress(String address, ConnectionHelper connectionHelper) {
        if(StringUtil.isEmpty(address))
            return OEPEUtil.createErrorStatus(Messages.emptyAddress);

        String message = AddressUtil.validateAddress(address);

        if(message != null)
            return OEPEUtil.createErrorStatus(message);

        // An address written as a connection URI is valid only if its scheme and authority match
        // the connection URI string of a registered connection name.
        if(connectionHelper != null && ConnectionURIUtil.isConnectionURI(address)) {
            List<String> connections = connectionHelper.getURLConnectionNames().stream().
                    map(n -> ConnectionURIUtil.toConnectionURIString(n)).collect(Collectors.toList());

            if(!connections.contains(AddressUtil.getSchemeAuthority(address)))
                return OEPEUtil.createErrorStatus(NLS.bind(Messages.connectionNotFound, address));
        }

        return Status.OK_STATUS;
    }

    /**
     * Send request for the given client object.
     *
     * @param clientObject the client object describing the request
     * @param connectionHelper the helper
     * @param authenticationInformation authentication
     * @param monitor the progress monitor
     * @return the response object
     */
    public static ResponseObject sendRequest(ClientObject clientObject, ConnectionHelper connectionHelper,
            AuthenticationInformation authenticationInformation, IProgressMonitor monitor) throws Exception {

        // clientObject and its request must be non-null; both are dereferenced here.
        return sendRequest(new URI(clientObject.computeFullAddress()), clientObject.getRequest().getMethod(), clientObject.getRequest().getHeaders(),
                getBody(clientObject.getRequest()), connectionHelper, authenticationInformation, monitor);
    }

    private static String getBody(Request request) {
        // Only a BodyInput carries a body; any other input, or none, sends no body.
        return request != null && request.getInput() instanceof BodyInput ? ((BodyInput) request.getInput()).getContent() : null;
    }

    /**
     * Send request.
     *
     * @param uri the uri
     * @param method the method
     * @param headers the headers
     * @param body the body content
     * @param connectionHelper the connection helper
     * @param authenticationInformation authentication information
     * @param monitor the progress monitor
     * @return the response object
     */
    public static ResponseObject sendRequest(URI uri, HTTPMethod method, Iterable<? extends NameValuePair> headers, String body,
            ConnectionHelper connectionHelper, AuthenticationInformation authenticationInformation, IProgressMonitor monitor) throws Exception {

        ProgressMonitorUtil.beginTask(monitor, NLS.bind(Messages.sendingRequest, method.getLiteral(), uri), IProgressMonitor.UNKNOWN);

        if(connectionHelper != null) {
            URI resolvedURI = connectionHelper.resolveConnectionURI(uri);
            // resolveConnectionURI returns the same instance for non-connection URIs, so the URI
            // is swapped only when a connection was actually resolved.
            if(resolvedURI != uri)
                uri = resolvedURI;
        }

        // send request
        ResponseObject responseObject = JerseyClient.sendRequest(Objects.requireNonNull(uri), Objects.requireNonNull(method),
                headers, StringUtil.toNotEmptyString(body), authenticationInformation, ProgressMonitorUtil.submon(monitor, 1));

        // Reached only on success; an exception from the send propagates before done is called.
        ProgressMonitorUtil.done(monitor);

        return responseObject;
    }

    /**
     * Return a list of variables. This list may contain duplicates.
     *
     * @param clientObject the client object or null
     * @return the list of variables. Duplicates are possible.
     */
    public static List<String> getVariablesWithDuplicates(ClientObject clientObject) {
        if(clientObject != null)
            return AddressUtil.getVariables(clientObject.computeFullAddress());

        return Collections.emptyList();
    }

    /**
     * Replace variables in client object. This method may return the given client object if nothing changes.
     *
     * @param clientObject the client object
     * @param variableReplacements the replacements for the variables
     * @param valueConverter the value converter or null
     * @return the client object
     */
    public static <R> ClientObject replaceVariables(ClientObject clientObject, List<Pair<String, R>> variableReplacements,
            Function<? super R, String> valueConverter) {

        // With nothing to replace, the given object itself is returned and no copy is made.
        if(clientObject == null || variableReplacements == null || variableReplacements.isEmpty())
            return clientObject;

        ClientObject newClientObject = new ClientObject();
        boolean returnNewObject = false;

        String address = AddressUtil.replaceAddressVariables(clientObject.getAddress(), variableReplacements, valueConverter, true);

        newClientObject.setAddress(address);
        returnNewObject |= !Objects.equals(address, clientObject.getAddress());

        // replace the variables if there is
        if(clientObject.getRequest() != null) {
            if(!clientObject.getRequest().getQueryParameters().isEmpty()) { // this path has query parameters, create new query parameters
                // replace query variables
                Request request = copyRequestWithoutQueryParams(clientObject.getRequest());

                // Precondition: the query parameter variables are the last entries of
                // variableReplacements, in order. Walking parameters and their variables backwards
                // takes entries from the end. With [(id,1),(q,"x"),(p,"y")] and query parameters q
                // and p, p takes index 2 and q takes index 1. Too few entries makes the index
                // negative and get throws.
                int variableIndex = variableReplacements.size();

                for(int i = clientObject.getRequest().getQueryParameters().size() - 1; i >= 0; i--) {
                    QueryParameter queryParameter = clientObject.getRequest().getQueryParameters().get(i);

                    if(queryParameter.getVariableDefinition().size() > 0) { // 1 or more variables
                        for(int j = queryParameter.getVariableDefinition().size() - 1; j >= 0; j--) {
                            // Any variable query parameter forces a new object, even if the
                            // replaced value equals the old one.
                            returnNewObject = true;

                            variableIndex--;
                            String name = queryParameter.getVariableDefinition().getName(j);

                            assert variableReplacements.get(variableIndex).getElement1().equals(name);

                            R value = variableReplacements.get(variableIndex).getElement2();
                            // Inserting at index 0 while iterating backwards keeps the original
                            // parameter order. Without a converter, R must be String or the cast
                            // throws ClassCastException.
                            request.getQueryParameters().add(0, APIUtil.createQueryParameter(queryParameter.getName(),
                                    valueConverter != null ? valueConverter.apply(value) : (String) value));
                        }
                    }
                    else { // not variable, just copy the query parameter
                        request.getQueryParameters().add(0, EcoreUtil.copy(queryParameter));
                    }
                }

                newClientObject.setRequest(request);
            }
            else { // this path has no query parameters, just copy everything
                // This copy is returned only if the address changed; otherwise the original object
                // is returned.
                newClientObject.setRequest(EcoreUtil.copy(clientObject.getRequest()));
            }
        }

        return returnNewObject ? newClientObject : clientObject;
    }

    private static Request copyRequestWithoutQueryParams(Request request) {
        Request copy = EcoreUtil.copy(request);
        // The query parameters are cleared so the loop above can rebuild them in their original
        // order.
        copy.getQueryParameters().clear();
        return copy;
    }

    /**
     * Compute content.
     *
     * @param handlers the handlers
     * @param responseObject the response object
     * @param monitor the progress monitor
     * @return the content or null if no handler can be found
     */
    public static ContentTypeHandler.Content<?> computeContent(Iterable<? extends ContentTypeHandler<?>> handlers,
            ResponseObject responseObject, IProgressMonitor monitor) throws InterruptedException {

        // Handlers are tried in iteration order and the first non-null content wins, so a more
        // specific handler must come before a generic one. A handler that throws is logged and
        // skipped.
        if(handlers == null || responseObject == null)
            return null;

        ProgressMonitorUtil.beginTask(monitor, IProgressMonitor.UNKNOWN);

        for(ContentTypeHandler<?> handler: handlers) {
            try {
                ContentTypeHandler.Content<?> content = handler.computeContent(responseObject, ProgressMonitorUtil.submon(monitor, 1));

                if(content != null) {
                    ProgressMonitorUtil.done(monitor);
                    return content;
                }
            }
            catch(Exception e) {
                RuntimeUtil.logIgnoredException(LOGGER, e);
            }

            // Cancellation is checked after each handler that produced nothing.
            ProgressMonitorUtil.checkIfCanceled(monitor);
        }

        ProgressMonitorUtil.done(monitor);

        return null;
    }

    /**
     * Return the media type from a mimeType. A String array containing three elements will always be returned. The
     * first element is the mime type, the second the primary type and third the sub type, e.g. text/xml returns { "text/xml", "text", "xml" }. If
     * the mimeType cannot be parsed correctly the primary and sub type elements are null.
     *
     * @param mimeType the mime type
     * @return the media type
     */
    public static String[] getMediaType(String mimeType) {
        String[] array = new String[3];
        array[0] = mimeType;

        // mimeType must be non-null. Without a slash, or with nothing before or after it (for
        // example "text/" or "/xml"), elements 1 and 2 stay null.
        int index = mimeType.indexOf('/');

        if(index > 0 && index < mimeType.length() - 1) {
            array[1] = mimeType.substring(0, index);
            array[2] = mimeType.substring(index + 1);
        }

        return array;
    }

    /**
     * Convert rest API HTTP method to runtime HTTP method.
     *
     * @param method the HTTP method
     * @return the runtime HTTP method
     */
    public static oracle.eclipse.tools.rest.runtime.restapi.HTTPMethod toRuntimeHTTPMethod(HTTPMethod method) {
        if(method == null)
            return null;

        switch(method) {
        case GET:
            return oracle.eclipse.tools.rest.runtime.restapi.HTTPMethod.GET;
        case POST:
            return oracle.eclipse.tools.rest.runtime.restapi.HTTPMethod.POST;
        case PUT:
            return oracle.eclipse.tools.rest.runtime.restapi.HTTPMethod.PUT;
        case DELETE:
            return oracle.eclipse.tools.rest.runtime.restapi.HTTPMethod.DELETE;
        case PATCH:
            return oracle.eclipse.tools.rest.runtime.restapi.HTTPMethod.PATCH;
        // Any other constant has no runtime counterpart and is rejected.
        default:
            throw new IllegalArgumentException(method.toString());
        }
    }

    /**
     * Result from findAPIObject(Root, ClientObject).
     */
    public static class APIObjectMatch {
        private Root root;
        private Path path;
        private Request request;
        private boolean perfectMatch;
        private String[] clientUnmatchedSegments;
        private String clientQuery;
        private String clientFragment;

        APIObjectMatch() {
            // nothing to do
        }

        /**
         * @param root the root to set
         */
        public void setRoot(Root root) {
            this.root = root;
        }

        /**
         * @return the root
         */
        public Root getRoot() {
            return root;
        }

        /**
         * @param path the path to set
         */
        public void setPath(Path path) {
            this.path = path;
        }

        /**
         * @return the path
         */
        public Path getPath() {
            return path;
        }

        /**
         * @param request the request to set
         */
        public void setRequest(Request request) {
            this.request = request;
        }

        /**
         * @return the request
         */
        public Request getRequest() {
            return request;
        }

        /**
         * @param perfectMatch true if the address could be matched exactly.
         */
        public void setPerfectMatch(boolean perfectMatch) {
            this.perfectMatch = perfectMatch;
        }

        /**
         * @return true if the address could be matched exactly.
         */
        public boolean isPerfectMatch() {
            return perfectMatch;
        }

        /**
         * @param clientUnmatchedSegments the clientUnmatchedSegments to set
         */
        public void setClientUnmatchedSegments(String[] clientUnmatchedSegments) {
            this.clientUnmatchedSegments = clientUnmatchedSegments;
        }

        /**
         * @return the clientUnmatchedSegments
         */
        public String[] getClientUnmatchedSegments() {
            // Never returns null, so callers can iterate without a check.
            return clientUnmatchedSegments != null ? clientUnmatchedSegments : StringUtil.EMPTY_STRING_ARRAY;
        }

        /**
         * @param clientQuery the clientQuery to set
         */
        public void setClientQuery(String clientQuery) {
            this.clientQuery = clientQuery;
        }

        /**
         * @return the clientQuery
         */
        public String getClientQuery() {
            return clientQuery;
        }

        /**
         * @param clientFragment the clientFragment to set
         */
        public void setClientFragment(String clientFragment) {
            this.clientFragment = clientFragment;
        }

        /**
         * @return the clientFragment
         */
        public String getClientFragment() {
            return clientFragment;
        }
    }
}
