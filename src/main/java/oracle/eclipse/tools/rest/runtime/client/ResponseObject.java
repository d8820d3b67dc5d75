package oracle.eclipse.tools.rest.runtime.client;

import java.net.URI;
import java.util.List;
import java.util.Map;

import oracle.eclipse.tools.rest.runtime.restapi.HTTPMethod;

/**
 * The response received for a request.
 */
public interface ResponseObject {
    /**
     * @return {full media type, primary type, sub type}, or an empty array when the response has no
     *         content type; never null
     */
    String[] getMediaType();

    /**
     * @return the entity read from the response: a String, a byte[] or null
     */
    Object getEntity();

    /**
     * @return the URI the request was sent to
     */
    URI getRequestURI();

    /**
     * @return the method the request was sent with
     */
    HTTPMethod getRequestMethod();

    /**
     * @return the HTTP status code
     */
    int getStatusCode();

    /**
     * @return the reason phrase of the status or null
     */
    String getStatusReason();

    /**
     * @return the response headers
     */
    Map<String, List<String>> getHeaders();

    /**
     * @return true if the response has an entity
     */
    boolean hasEntity();

    /**
     * @return the buffered-entity flag
     */
    boolean isBufferedEntity();

    /**
     * @return the entity object as the response gave it
     */
    Object getOriginalEntity();

    /**
     * @return the location of the response or null
     */
    URI getLocation();
}
