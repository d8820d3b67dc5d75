/*
 * Follows the JSON handler's flow for bodies whose media-type array has "schema+json" at index 2.
 * It accepts either a String or a Map, builds the Instance with JSONSchemaInstanceBuilder, and
 * returns content that analyses with JSONSchemaDataAnalyser. It extends AbstractContentTypeHandler
 * directly, so its getInstanceBuilder is its own method rather than an override of the JSON
 * handler's.
 */
package oracle.eclipse.tools.util.rest.client;

import java.util.Map;

import oracle.eclipse.tools.type.Instance;
import oracle.eclipse.tools.util.type.inferencer.JSONDataAnalyser;
import oracle.eclipse.tools.util.type.inferencer.JSONSchemaDataAnalyser;
import oracle.eclipse.tools.util.type.instancebuilder.InstanceBuilder;
import oracle.eclipse.tools.util.type.instancebuilder.JSONSchemaInstanceBuilder;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class JSONSchemaContentTypeHandler extends AbstractContentTypeHandler<Instance> {

	public static final String JSON_SCHEMA = "jsonSchemaToBuild";

	public static final String JSON_DEPENDENT_SCHEMAS = "jsonDependentSchemas";

	public static final JSONSchemaContentTypeHandler INSTANCE = new JSONSchemaContentTypeHandler();

	/**
	 * Overrides only getDataAnalyser, so both inferTypes and mergeTypes run through
	 * JSONSchemaDataAnalyser.
	 */
	static class JSONSchemaContent extends JSONContentTypeHandler.JSONContent {

		public JSONSchemaContent(final Instance instance) {
			super(instance);
		}

		@Override
		protected JSONDataAnalyser getDataAnalyser() {
			return new JSONSchemaDataAnalyser();
		}

	}

	protected InstanceBuilder getInstanceBuilder() {
		return JSONSchemaInstanceBuilder.INSTANCE;
	}

	@Override
	public Content<Instance> computeContent(final Object object,
			final String[] mediaType, final IProgressMonitor monitor)
			throws Exception {
		// Unlike the JSON handler, a Map body is also accepted. For example, a Map with {"a", "b",
		// "schema+json"} passes both checks, while a plain "json" suffix returns null.
		if (object instanceof String || object instanceof Map<?, ?>) {
			if (mediaType.length > 2 && "schema+json".equals(mediaType[2])) {
				final InstanceBuilder instanceBuilder = this
						.getInstanceBuilder();
				Object data = instanceBuilder.computeData(object);
				if (data != null) {
					Instance instance = instanceBuilder.build(
							new ResourceSetImpl(), data, monitor);
					// Builds JSONSchemaContent directly, because wrapInstance would give plain
					// JSON analysis.
					return new JSONSchemaContent(instance);
				}
			}
		}
		return null;
	}
}
