package oracle.eclipse.tools.util.type.instancebuilder;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.cfg.ContextAttributes;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatTypes;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.module.jsonSchema.JsonSchema;
import com.fasterxml.jackson.module.jsonSchema.types.ArraySchema;
import com.fasterxml.jackson.module.jsonSchema.types.LinkDescriptionObject;
import com.fasterxml.jackson.module.jsonSchema.types.ObjectSchema;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import oracle.eclipse.tools.type.Instance;
import oracle.eclipse.tools.type.TypeFactory;
import oracle.eclipse.tools.util.ProgressMonitorUtil;
import oracle.eclipse.tools.util.type.domainhelper.JSONDomainHelper;
import oracle.eclipse.tools.util.type.jsonschema.JSONSchemaUtils;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * A helper class that is used to parse a JSON schema and convert it to an
 * instance tree. The operations of the data has two steps
 *
 * 1. parse JSON data into a {@link JsonSchema}
 *
 * 2. build instance tree {@link Instance}
 *
 * When the data is a Map, these steps are done first
 *
 * 1. get the value of "jsonSchemaToBuild" as String S. This JSON string is used
 * to build instance later
 *
 * 2. get the value of "jsonDependentSchemas" that is used to get the dependent
 * schema for $ref field
 *
 */
public final class JSONSchemaInstanceBuilder extends InstanceBuilder {
	/**
	 * The dependent schemas provided by the data map can be the root node which
	 * can be referred by $ref field. Given a value of $ref field,
	 * {@link #findReferredSchema(String, DeserializationContext)} method will find
	 * the matching schema from these schemas and return the string representation
	 * of schema
	 */
	private Collection<?> otherJsonSchemas;

	/**
	 * These are package-visible so the mixins and the items deserializer use the same names;
	 * IgnoreRequiredMixin reads JSON_PROPERTY_REQUIRED.
	 */
	static final String JSON_PROPERTY_$REF = "$ref"; //$NON-NLS-1$
	static final String JSON_PROPERTY_ADDITIONALPROPERTIES = "additionalProperties"; //$NON-NLS-1$
	static final String JSON_PROPERTY_REQUIRED = "required"; //$NON-NLS-1$

	/**
	 * This instance is shared, but otherJsonSchemas is stored on it. Dependent schemas set by one
	 * call stay in place for later calls.
	 */
	public static final JSONSchemaInstanceBuilder INSTANCE = new JSONSchemaInstanceBuilder();

	private JSONSchemaInstanceBuilder() {
		super();
	}

	@Override
	protected Object doComputeData(Object content) throws Exception {
		String jsonSchema = null;
		// Map content supplies the schema text under "jsonSchemaToBuild" and the dependent schemas
		// under "jsonDependentSchemas". A non-String schema value leads to a null result.
		if (content instanceof Map) {
			Map<?, ?> dataMap = (Map<?, ?>) content;
			Object jsonSchemaObject = dataMap.get("jsonSchemaToBuild"); //$NON-NLS-1$
			Object dependentSchemasObject = dataMap.get("jsonDependentSchemas"); //$NON-NLS-1$
			if (jsonSchemaObject instanceof String) {
				jsonSchema = (String) jsonSchemaObject;
			}
			// The field is replaced only when the map holds a Collection; otherwise it keeps the
			// value from an earlier call.
			if (dependentSchemasObject instanceof Collection) {
				otherJsonSchemas = (Collection<?>) dependentSchemasObject;
			}
		}
		// A plain String is parsed without changing otherJsonSchemas.
		if (content instanceof String) {
			jsonSchema = (String) content;
		}
		if (jsonSchema != null) {
			// A fresh mapper is made on every call so its shared attribute holds the current
			// otherJsonSchemas.
			ObjectMapper mapper = new ObjectMapper();
			configureMapper(mapper);
			return mapper.readValue(jsonSchema, JsonSchema.class);
		}
		return null;
	}

	private void configureMapper(ObjectMapper mapper) {
		mapper.addMixIn(JsonSchema.class, IgnoreRequiredMixin.class);
		mapper.addMixIn(ObjectSchema.class, ObjectSchemaMixin.class);
		// The mixin annotates the "items" field, so every "items" value goes through
		// ArrayItemsDeserializer.
		mapper.addMixIn(ArraySchema.class, ArraySchemaItemsMixin.class);
		mapper.addMixIn(LinkDescriptionObject.class, LinkDescriptionMixin.class);
		// Deserializers only receive a DeserializationContext. The shared attribute is how the
		// static findReferredSchema reaches the dependent schemas.
		ContextAttributes attributes = mapper.getDeserializationConfig().getAttributes()
				.withSharedAttribute("jsonDependentSchemas", otherJsonSchemas); //$NON-NLS-1$
		mapper.setConfig(mapper.getDeserializationConfig().with(attributes));
		// Unknown properties, ignored properties and unresolvable subtypes do not stop parsing.
		mapper.disable(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES);
		mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
		mapper.disable(DeserializationFeature.FAIL_ON_INVALID_SUBTYPE);
		mapper.addHandler(new UnknownPropertiesHandler());
	}

	@Override
	public Instance build(ResourceSet rs, Object data, IProgressMonitor monitor)
			throws InterruptedException, Exception {
		if (rs == null) {
			return null;
		}

		if (data instanceof JsonSchema) {
			return build(new JSONDomainHelper(rs), (JsonSchema) data, monitor);
		}
		return null;
	}

	private Instance build(JSONDomainHelper domainHelper, JsonSchema schemaNode, IProgressMonitor monitor)
			throws InterruptedException {
		ProgressMonitorUtil.beginTask(monitor, 1);
		ProgressMonitorUtil.checkIfCanceled(monitor);
		Instance instance;
		if (schemaNode != null) {
			// A schema describes types, not values, so each leaf gets a fixed sample value:
			// "SomeValue", 1.1, 1 or false.
			switch (schemaNode.getType()) {
				// process value
				case STRING:
					instance = TypeFactory.eINSTANCE.createInstance();
					instance.setType(domainHelper.typeString());
					instance.setValue_2("SomeValue");
					ProgressMonitorUtil.worked(monitor, 1);
					break;
				case NUMBER:
					instance = TypeFactory.eINSTANCE.createInstance();
					instance.setType(domainHelper.typeNumber());
					instance.setValue_2(1.1d);
					ProgressMonitorUtil.worked(monitor, 1);
					break;
				// Integers use the number type too; only the sample value (Integer 1) tells them
				// apart.
				case INTEGER:
					instance = TypeFactory.eINSTANCE.createInstance();
					instance.setType(domainHelper.typeNumber());
					instance.setValue_2(1);
					ProgressMonitorUtil.worked(monitor, 1);
					break;
				case BOOLEAN:
					instance = TypeFactory.eINSTANCE.createInstance();
					// A boolean schema is always modelled as the false type with value false.
					instance.setType(domainHelper.typeFalse());
					instance.setValue_2(false);
					ProgressMonitorUtil.worked(monitor, 1);
					break;
				// process array and object
				case OBJECT:
					instance = build(domainHelper, (ObjectSchema) schemaNode, ProgressMonitorUtil.submon(monitor, 1));
					instance.setValue_2("Object");
					break;
				case ARRAY:
					instance = build(domainHelper, (ArraySchema) schemaNode, ProgressMonitorUtil.submon(monitor, 1));
					instance.setValue_2("Array");
					break;
				case NULL:
					// null and any both build a null instance
				case ANY:
					instance = TypeFactory.eINSTANCE.createInstance();
					instance.setType(domainHelper.typeNull());
					ProgressMonitorUtil.worked(monitor, 1);
					break;
				default:
					instance = null;
			}
		} else {
			// A null schema, for example an item schema that is absent, becomes a null-typed node
			// instead of an error.
			instance = TypeFactory.eINSTANCE.createInstance();
			instance.setType(domainHelper.typeNull());
			ProgressMonitorUtil.worked(monitor, 1);
		}

		if (instance == null || instance.getType() == null) {
			throw new IllegalArgumentException(
					String.format("'%s' cannot be converted to a JSON Schema", schemaNode));
		}

		ProgressMonitorUtil.done(monitor);
		return instance;

	}

	private Instance build(JSONDomainHelper domainHelper, ObjectSchema object, IProgressMonitor monitor)
			throws InterruptedException {
		Instance instance = TypeFactory.eINSTANCE.createInstance();
		instance.setType(domainHelper.typeObject());
		ProgressMonitorUtil.worked(monitor, 1);
		processSchemaProperties(domainHelper, instance, object.getProperties(), monitor);
		// The properties of an object-valued additionalProperties schema are merged into the same
		// node. A boolean additionalProperties adds nothing.
		if (object.getAdditionalProperties() instanceof ObjectSchema.SchemaAdditionalProperties) {
			ObjectSchema.SchemaAdditionalProperties additionalProperties = (ObjectSchema.SchemaAdditionalProperties) object
					.getAdditionalProperties();
			JsonSchema jsonSchema = additionalProperties.getJsonSchema();
			if (jsonSchema instanceof ObjectSchema) {
				ObjectSchema additionalPropertySchema = (ObjectSchema) jsonSchema;
				processSchemaProperties(domainHelper, instance, additionalPropertySchema.getProperties(), monitor);

			}
		}

		ProgressMonitorUtil.done(monitor);
		return instance;
	}

	private void processSchemaProperties(JSONDomainHelper domainHelper, Instance instance,
			Map<String, JsonSchema> properties, IProgressMonitor monitor) throws InterruptedException {
		if (properties != null) {
			ProgressMonitorUtil.beginTask(monitor, properties.size());
			for (Map.Entry<String, JsonSchema> property : properties.entrySet()) {
				JsonSchema value = property.getValue();
				String typeName = property.getKey();
				// Names already present are skipped, so the first definition wins. Declared
				// properties are processed before additional ones and take precedence on a clash.
				if (!exists(typeName, instance.getChildren())) {
					Instance propertySchemaInstance = build(domainHelper, value,
							ProgressMonitorUtil.submon(monitor, 1));
					propertySchemaInstance.setTypeName(typeName);

					instance.getChildren().add(propertySchemaInstance);
				}
			}
		}
	}

	/**
	 * This is a linear scan per property, so n properties cost about n²/2 comparisons.
	 */
	private boolean exists(String typeName, EList<Instance> children) {
		if (children != null) {
			for (Instance child : children) {
				if (typeName.equals(child.getTypeName())) {
					return true;
				}
			}
		}
		return false;
	}

	private Instance build(JSONDomainHelper domainHelper, ArraySchema array, IProgressMonitor monitor)
			throws InterruptedException {
		Instance instance = TypeFactory.eINSTANCE.createInstance();
		instance.setType(domainHelper.typeArray());
		if (array.getItems() != null) {
			// A single item schema gives one child describing every element. A list of item
			// schemas gives one child per position.
			if (array.getItems().isSingleItems()) {
				ArraySchema.SingleItems singleItems = array.getItems().asSingleItems();
				Instance element = build(domainHelper, singleItems.getSchema(), ProgressMonitorUtil.submon(monitor, 1));
				instance.getChildren().add(element);
			} else if (array.getItems().isArrayItems()) {
				ArraySchema.ArrayItems arrayItems = array.getItems().asArrayItems();
				JsonSchema[] value = arrayItems.getJsonSchemas();
				ProgressMonitorUtil.beginTask(monitor, value.length);
				for (JsonSchema child : value) {
					Instance element = build(domainHelper, child, ProgressMonitorUtil.submon(monitor, 1));
					instance.getChildren().add(element);
				}
			}
		}
		ProgressMonitorUtil.done(monitor);
		return instance;
	}

	/**
	 * Only a List attribute is searched. Any other value gives null, and getSchema then parses the
	 * node as it stands.
	 */
	static String findReferredSchema(String refValue, DeserializationContext ctxt) {
		Object otherSchemas = ctxt.getConfig().getAttributes()
				.getAttribute("jsonDependentSchemas"); //$NON-NLS-1$
		if (otherSchemas instanceof List) {
			return JSONSchemaUtils.getRootLevelSchema(refValue, (List<?>) otherSchemas);
		}
		return null;
	}

	/*
	 *
	 * Function to return JSON schema built from a given JsonNode. If the node
	 * represents a reference then we need to search through the "other" JSON
	 * schemas collection to find the referred schema by name.
	 */
	static JsonSchema getSchema(JsonNode childNode, ObjectMapper mapper, DeserializationContext ctx)
			throws IOException {
		// If a $ref or an unknown type is found, the referred schema is used;
		// otherwise the node is parsed as a plain schema
		JsonSchema childSchema = null;
		// path() returns a missing node rather than null for absent fields. "$ref" is checked
		// before "type" and wins when both are present.
		JsonNode refNode = childNode.path(JSONSchemaInstanceBuilder.JSON_PROPERTY_$REF);
		JsonNode typeNode = childNode.path("type"); //$NON-NLS-1$
		// the below block replaces any detected refs with the global schemas
		// version.
		if (refNode != null && !(refNode.isMissingNode())) {
			String key = refNode.asText();
			// The "$ref" text is passed as it is to the lookup, without any splitting.
			childSchema = processReferenceSchema(key, childNode, mapper, ctx);
		} else if (typeNode != null && !typeNode.isMissingNode()) {
			// When type node is defined, it can be a pre-defined JsonFormatTypes
			// OR
			//
			// defined as a reference to another schema which needs to be resolved
			// from the dependent schemas
			try {
				JsonFormatTypes.forValue(typeNode.asText());

				// treeToValue runs through the same mapper, so nested "items" come back through
				// ArrayItemsDeserializer.
				childSchema = mapper.treeToValue(childNode, JsonSchema.class);
			} catch (IllegalArgumentException e) {
				// node is not a pre-defined JsonFormatType. Parse it again by treating the
				// type as a reference
				childSchema = processReferenceSchema(typeNode.asText(), childNode, mapper, ctx);
			}
		}

		// This is reached when there is no "$ref" or "type", or when the reference lookup found
		// nothing.
		if (childSchema == null) {
			// no reference schema or $ref encountered. This node is a real schema, so make
			// it so.
			childSchema = mapper.treeToValue(childNode, JsonSchema.class);
		}
		return childSchema;
	}

	/*
	 * Looks up the schema referred to by the given key in the dependent schemas
	 * and parses it. Returns null if the node is not an object or nothing is found.
	 */
	static JsonSchema processReferenceSchema(String referenceKey, JsonNode referringNode, ObjectMapper mapper,
			DeserializationContext ctx) throws IOException {
		// Only object nodes are looked up. A null return tells the caller to fall back to plain
		// parsing.
		if (referringNode instanceof ObjectNode) {
			String referredSchema = findReferredSchema(referenceKey, ctx);
			if (referredSchema != null) {
				// Dependent schemas are held as text and parsed with the same mapper, so mixins
				// and reference resolution also apply inside them.
				JsonNode schemaNode = mapper.readTree(referredSchema);
				return mapper.treeToValue(schemaNode, JsonSchema.class);
			}
		}
		return null;
	}

}
