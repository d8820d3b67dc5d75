/*
 * A mutable holder for one HTTP response. Each getter returns the last value its setter stored,
 * and unset fields keep Java defaults (null, 0, false), except the headers map and the media type
 * array, which start non-null. Setters store the reference they are given without checking or
 * copying it. Getters return the same headers map and media type array objects the holder keeps,
 * not copies.
 */
package oracle.eclipse.tools.impl.rest.runtime.client;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.eclipse.tools.rest.runtime.client.ResponseObject;
import oracle.eclipse.tools.rest.runtime.restapi.HTTPMethod;
import oracle.eclipse.tools.rest.runtime.util.StringUtil;

/**
 * A response object filled through its setters.
 */
public class BasicResponseObject implements ResponseObject {
	private URI requestURI;
	private HTTPMethod requestMethod;
	/**
	 * Stored as given with no range check, and it stays 0 until set.
	 */
	private int statusCode;
	private String statusReason;
	/**
	 * CASE_INSENSITIVE_ORDER makes "Content-Type" and "content-type" the same key and orders
	 * iteration by name regardless of case. The map is final and created once, so it is filled in
	 * place and never replaced.
	 */
	private final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	/**
	 * Starts as the shared empty array so callers can read its length without a null check.
	 */
	private String[] mediaType = StringUtil.EMPTY_STRING_ARRAY;
	private boolean hasEntity;
	private boolean bufferedEntity;
	private Object entity;
	private Object originalEntity;
	private URI location;

	@Override
	public URI getRequestURI() {
		return requestURI;
	}

	public void setRequestURI(URI requestURI) {
		this.requestURI = requestURI;
	}

	@Override
	public HTTPMethod getRequestMethod() {
		return requestMethod;
	}

	public void setRequestMethod(HTTPMethod requestMethod) {
		this.requestMethod = requestMethod;
	}

	@Override
	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	@Override
	public String getStatusReason() {
		return statusReason;
	}

	public void setStatusReason(String statusReason) {
		this.statusReason = statusReason;
	}

	/**
	 * @return the headers, by name ignoring case; callers may add to them
	 */
	@Override
	public Map<String, List<String>> getHeaders() {
		return headers;
	}

	@Override
	public String[] getMediaType() {
		return mediaType;
	}

	/**
	 * @param mediaType {full media type, primary type, sub type}
	 */
	public void setMediaType(String[] mediaType) {
		// Null is mapped to the same empty array, which keeps the non-null rule after
		// construction. A non-null array is kept as given and is not checked for three elements.
		this.mediaType = mediaType != null ? mediaType : StringUtil.EMPTY_STRING_ARRAY;
	}

	@Override
	public boolean hasEntity() {
		return hasEntity;
	}

	public void setHasEntity(boolean hasEntity) {
		this.hasEntity = hasEntity;
	}

	@Override
	public boolean isBufferedEntity() {
		return bufferedEntity;
	}

	public void setBufferedEntity(boolean bufferedEntity) {
		this.bufferedEntity = bufferedEntity;
	}

	@Override
	public Object getEntity() {
		return entity;
	}

	@Override
	public Object getOriginalEntity() {
		return originalEntity;
	}

	/**
	 * @param entity the entity read from the response
	 * @param originalEntity the entity object as the response gave it
	 */
	public void setEntity(Object entity, Object originalEntity) {
		// The parsed entity and the response's own entity object are set together. hasEntity and
		// bufferedEntity are separate flags and are not changed here.
		this.entity = entity;
		this.originalEntity = originalEntity;
	}

	@Override
	public URI getLocation() {
		return location;
	}

	public void setLocation(URI location) {
		this.location = location;
	}
}
