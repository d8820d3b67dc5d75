package oracle.eclipse.tools.util.type.instancebuilder;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Mixin that routes deserialization of array schema items to
 * {@link ArrayItemsDeserializer}.
 */
@JsonDeserialize(using = ArrayItemsDeserializer.class)
class ArraySchemaItemsMixin {
}
