package oracle.eclipse.tools.util.type.instancebuilder;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.module.jsonSchema.types.ArraySchema;

/**
 * Mixin that routes deserialization of array schema items to
 * {@link ArrayItemsDeserializer}.
 */
abstract class ArraySchemaItemsMixin {
	@JsonDeserialize(using = ArrayItemsDeserializer.class)
	protected ArraySchema.Items items;
}
