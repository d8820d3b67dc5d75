package oracle.eclipse.tools.util.type.instancebuilder;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.module.jsonSchema.types.LinkDescriptionObject;

/**
 * Mixin that ignores the "schema" attribute of link description objects.
 */
@JsonIgnoreProperties({ "schema" })
abstract class LinkDescriptionMixin extends LinkDescriptionObject {

}
