package oracle.eclipse.tools.util.type.jsonschema;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Helpers for JSON schemas.
 */
public final class JSONSchemaUtils {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	private JSONSchemaUtils() {
	}

	/**
	 * Returns the text of the root-level schema in <code>dependentSchemas</code> that
	 * <code>reference</code> names, or <code>null</code>. A schema whose "id" or "$id" equals
	 * the reference is preferred; otherwise one whose id ends in the same last segment is taken.
	 * 
	 * @param reference        a "$ref" value or a custom type name
	 * @param dependentSchemas schemas as JSON text, {@link JsonNode} or {@link Map}
	 */
	public static String getRootLevelSchema(String reference, List<?> dependentSchemas) {
		if (reference == null || reference.isEmpty() || dependentSchemas == null) {
			return null;
		}
		String ref = stripHash(reference);
		String refSegment = lastSegment(ref);
		String segmentMatch = null;
		for (Object schema : dependentSchemas) {
			String text = toText(schema);
			if (text == null) {
				continue;
			}
			String id;
			try {
				id = getId(MAPPER.readTree(text));
			} catch (IOException e) {
				continue;
			}
			if (id == null) {
				continue;
			}
			id = stripHash(id);
			if (id.equals(ref)) {
				return text;
			}
			if (segmentMatch == null && lastSegment(id).equals(refSegment)) {
				segmentMatch = text;
			}
		}
		return segmentMatch;
	}

	private static String toText(Object schema) {
		if (schema instanceof String) {
			return (String) schema;
		}
		if (schema instanceof JsonNode || schema instanceof Map) {
			try {
				return MAPPER.writeValueAsString(schema);
			} catch (IOException e) {
				return null;
			}
		}
		return null;
	}

	private static String getId(JsonNode node) {
		if (node == null || !node.isObject()) {
			return null;
		}
		JsonNode id = node.get("id"); //$NON-NLS-1$
		if (id == null || !id.isTextual()) {
			id = node.get("$id"); //$NON-NLS-1$
		}
		return id != null && id.isTextual() ? id.asText() : null;
	}

	private static String stripHash(String value) {
		return value.endsWith("#") ? value.substring(0, value.length() - 1) : value; //$NON-NLS-1$
	}

	private static String lastSegment(String value) {
		int index = Math.max(value.lastIndexOf(':'), Math.max(value.lastIndexOf('/'), value.lastIndexOf('#')));
		String segment = value.substring(index + 1);
		return segment.endsWith(".json") ? segment.substring(0, segment.length() - 5) : segment; //$NON-NLS-1$
	}

}
