/*
 * Turns the "items" value of an array schema into a single-item schema. The value is read as a
 * tree, and only a JSON object is accepted; it is passed, with the parser's ObjectMapper, to
 * JSONSchemaInstanceBuilder.getSchema, which resolves "$ref" or unknown types against the
 * dependent schemas.
 */
package oracle.eclipse.tools.util.type.instancebuilder;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.module.jsonSchema.types.ArraySchema;

import java.io.IOException;

import org.eclipse.osgi.util.NLS;

/**
 * Deserializes the "items" of an array schema as a single item schema,
 * resolving references where needed.
 */
class ArrayItemsDeserializer extends JsonDeserializer<ArraySchema.Items> {

	@Override
	public ArraySchema.Items deserialize(JsonParser jp, DeserializationContext ctxt)
			throws IOException, JsonProcessingException {
		TreeNode node = jp.readValueAsTree();
		if (node instanceof ObjectNode) {
			ObjectNode objNode = (ObjectNode) node;
			// getSchema needs an ObjectMapper to re-parse nodes and referred schemas, so the codec
			// is cast to one.
			ObjectMapper mapper = (ObjectMapper) jp.getCodec();

			try {
				return new ArraySchema.SingleItems(JSONSchemaInstanceBuilder.getSchema(objNode, mapper, ctxt));
			} catch (Exception e) {

				throw e;
			}

		}

		// Any non-object node, such as an array of schemas, ends here with its text in the
		// message.
		throw new JsonMappingException(
				NLS.bind(Messages.ArrayItemsDeserializer_error_arrayItemDeserializer, node.toString()));
	}

}
