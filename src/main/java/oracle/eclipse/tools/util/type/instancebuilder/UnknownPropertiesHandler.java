/*
 * Lets Jackson read a schema that has properties the target class lacks, by skipping each value
 * instead of failing.
 */
package oracle.eclipse.tools.util.type.instancebuilder;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.DeserializationProblemHandler;

import java.io.IOException;

/**
 * Skips schema keywords that have no matching property, so that they are
 * ignored.
 */
class UnknownPropertiesHandler extends DeserializationProblemHandler {

	@Override
	public boolean handleUnknownProperty(DeserializationContext ctxt, JsonParser p,
			JsonDeserializer<?> deserializer, Object beanOrClass, String propertyName) throws IOException {
		// skipChildren moves past a whole object or array value so parsing resumes at the next
		// field; returning true tells Jackson the property was handled.
		p.skipChildren();
		return true;
	}

}
