package oracle.eclipse.tools.util.type.instancebuilder;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.module.jsonSchema.JsonSchema;

import java.io.IOException;
import java.util.Map;

/**
 * Mixin that routes the property schemas of an object schema through
 * {@link JSONSchemaInstanceBuilder#getSchema}, resolving references where
 * needed.
 */
abstract class ObjectSchemaMixin {

	@JsonDeserialize(contentUsing = PropertySchemaDeserializer.class)
	private Map<String, JsonSchema> properties;

	static class PropertySchemaDeserializer extends JsonDeserializer<JsonSchema> {

		@Override
		public JsonSchema deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
			return JSONSchemaInstanceBuilder.getSchema((JsonNode) p.readValueAsTree(), (ObjectMapper) p.getCodec(),
					ctxt);
		}

		@Override
		public Object deserializeWithType(JsonParser p, DeserializationContext ctxt, TypeDeserializer typeDeserializer)
				throws IOException {
			// JsonSchema is polymorphic; without this Jackson would resolve the type itself.
			return deserialize(p, ctxt);
		}
	}

}
