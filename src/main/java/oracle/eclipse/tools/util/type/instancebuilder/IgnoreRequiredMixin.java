package oracle.eclipse.tools.util.type.instancebuilder;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.module.jsonSchema.types.ObjectSchema;

/**
 * Mixin that ignores the 'required' and 'format' properties of a schema and
 * falls back to {@link ObjectSchema} when the type cannot be resolved.
 */
@JsonIgnoreProperties({ JSONSchemaInstanceBuilder.JSON_PROPERTY_REQUIRED, "format" })
@JsonTypeInfo(defaultImpl = ObjectSchema.class, property = "type", include = JsonTypeInfo.As.PROPERTY, visible = false, use = JsonTypeInfo.Id.CUSTOM)
interface IgnoreRequiredMixin {
}
