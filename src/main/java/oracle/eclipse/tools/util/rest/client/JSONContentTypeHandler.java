/*
 * Turns a String body whose media-type array has "json" at index 2 into an Instance through an
 * InstanceBuilder, then wraps it in JSONContent. That content can infer types and merge them
 * through a JSONDataAnalyser. getInstanceBuilder and getDataAnalyser are protected hooks, and
 * JSONSchemaContentTypeHandler reuses JSONContent by overriding only the analyser hook. A null
 * return from computeContent means the body was not accepted or could not be turned into data.
 */
package oracle.eclipse.tools.util.rest.client;

import java.util.Collection;
import java.util.Objects;

import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.Instance;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.util.type.inferencer.DataTypeAnalyser;
import oracle.eclipse.tools.util.type.inferencer.JSONDataAnalyser;
import oracle.eclipse.tools.util.type.instancebuilder.InstanceBuilder;
import oracle.eclipse.tools.util.type.instancebuilder.JSONInstanceBuilder;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * A json content type handler uses the JSONInstanceBuilder to transform the text to an instance that is displayable.
 *
 */
public class JSONContentTypeHandler extends AbstractContentTypeHandler<Instance> {

    /**
     * Package-private and non-final, so the schema content in the same package can subclass it.
     */
    static class JSONContent implements Content<Instance> {

        /**
         * Protected so subclasses can read it; dispose sets it to null.
         */
        protected Instance instance;

        public JSONContent(final Instance instance) {
            this.instance = Objects.requireNonNull(instance);
        }

        @Override
        public void dispose() {
            this.instance = null;
        }

        @Override
        public Instance getRawContent() {
            return this.instance;
        }

        @Override
        public String getContentTypeLabel() {
            return Messages.jsonContent;
        }

        @Override
        public boolean canInferTypes() {
            return true;
        }

        @Override
        public DataTypeAnalyser inferTypes(final Domain domain,
                                           final JSONDataAnalyser.NameHandler nameHandler,
                                           final String defaultName,
                                           final IProgressMonitor monitor) throws Exception {
            // Each call builds a fresh analyser from getDataAnalyser, so no analyser state is kept
            // between inferTypes and mergeTypes. Overriding that one hook changes the analyser
            // used by both.
            final JSONDataAnalyser inferencer = this.getDataAnalyser();
            return inferencer.computeTypes(domain, this.instance, nameHandler, defaultName, monitor);
        }

        @Override
        public Collection<? extends Type> mergeTypes(final DataTypeAnalyser dataTypeAnalyser,
                                                     final IProgressMonitor monitor) throws Exception {
            final JSONDataAnalyser jsonDataAnalyser = this.getDataAnalyser();
            // The DataTypeAnalyser argument is merged by a new JSONDataAnalyser, the same kind
            // that inferTypes returns.
            return jsonDataAnalyser.merge(dataTypeAnalyser, monitor);
        }

        protected JSONDataAnalyser getDataAnalyser() {
            return new JSONDataAnalyser();
        }

    }

    public static final JSONContentTypeHandler INSTANCE = new JSONContentTypeHandler();

    /**
     * Wraps an already built Instance without parsing anything; a null instance throws
     * NullPointerException in the constructor.
     */
    public static Content<Instance> wrapInstance(final Instance instance) {
        return new JSONContent(instance);
    }

    /**
     * Protected rather than private, so subclasses can exist alongside the shared INSTANCE.
     */
    protected JSONContentTypeHandler() {

    }

    /**
     * @see ContentTypeHandler#computeContent(Object, String[], IProgressMonitor)
     */
    @Override
    public Content<Instance> computeContent(final Object object, // content
                                            final String[] mediaType, // content-type
                                            final IProgressMonitor monitor) throws Exception {
        // The length check must come before the index 2 read. For example, a String with {"a",
        // "b", "json"} is accepted, while a byte[] body or {"a", "b", "xml"} falls through to
        // null.
        if(object instanceof String && mediaType.length > 2 && "json".equals(mediaType[2])) { //$NON-NLS-1$
            final InstanceBuilder instanceBuilder = this.getInstanceBuilder();
            // When the builder yields null data, the method skips building and returns null.
            final Object data = instanceBuilder.computeData(object);

            if(data != null) {
                // Each call gets a new ResourceSetImpl, so every built instance lives in its own
                // resource set.
                final Instance instance = instanceBuilder.build(new ResourceSetImpl(), data, monitor);
                return JSONContentTypeHandler.wrapInstance(instance);
            }
        }
        return null;
    }

    /**
     * Hook for subclasses to supply a different builder.
     */
    protected InstanceBuilder getInstanceBuilder() {
        return JSONInstanceBuilder.INSTANCE;
    }
}
