package oracle.eclipse.tools.rest.runtime.restapi;

/**
 * The HTTP methods a request can be sent with, in the order of the model enum.
 */
public enum HTTPMethod {
    GET, POST, PUT, DELETE, PATCH
}
