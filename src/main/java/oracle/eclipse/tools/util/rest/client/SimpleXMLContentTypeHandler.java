/*
 * Turns an XML string into an Instance wrapped as content. computeContent checks that the object
 * is a String and that the third media-type segment is "xml", has SimpleXMLInstanceBuilder compute
 * data from it, builds the Instance in a new ResourceSetImpl and wraps it in a SimpleXMLContent.
 * The wrapper holds the instance until dispose and reports that it cannot infer types.
 */
package oracle.eclipse.tools.util.rest.client;

import java.util.Collection;
import java.util.Objects;

import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.Instance;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.util.type.inferencer.DataTypeAnalyser;
import oracle.eclipse.tools.util.type.inferencer.JSONDataAnalyser;
import oracle.eclipse.tools.util.type.instancebuilder.SimpleXMLInstanceBuilder;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * {@link ContentTypeHandler} capable of understanding an XML content type.
 * The content is turned into an {@link Instance} via the
 * {@link SimpleXMLInstanceBuilder}.
 */
public final class SimpleXMLContentTypeHandler extends AbstractContentTypeHandler<Instance> {
    /**
     * Content holding the built {@link Instance}
     */
    private static class SimpleXMLContent implements ContentTypeHandler.Content<Instance> {
        private Instance instance;

        /**
         * Hidden constructor
         * 
         * @param instance the {@link Instance} to associate this
         *     {@link ContentTypeHandler.Content} with
         * @throws NullPointerException if the {@code instance} parameter is
         *     {@code null}
         */
        public SimpleXMLContent(Instance instance) {
            this.instance = Objects.requireNonNull(instance);
        }

        @Override
        public void dispose() {
            // After dispose, getRawContent returns null.
            instance = null;
        }

        @Override
        public Instance getRawContent() {
            return instance;
        }
        
        @Override
        public String getContentTypeLabel() {
            return Messages.xmlContent;
        }
        
        @Override
        public boolean canInferTypes() {
            // Callers should check this first, because inferTypes and mergeTypes here always throw
            // UnsupportedOperationException.
            return false;
        }
        
        @Override
        public DataTypeAnalyser inferTypes(Domain domain, JSONDataAnalyser.NameHandler nameHandler, String defaultName, IProgressMonitor monitor)
        throws Exception {
            throw new UnsupportedOperationException();
        }

        @Override
        public Collection<? extends Type> mergeTypes(DataTypeAnalyser dataTypeAnalyser, IProgressMonitor monitor)
        throws Exception {
            throw new UnsupportedOperationException();
        }
    }
    
    
	/**
	 * Singleton instance
	 */
	public final static SimpleXMLContentTypeHandler INSTANCE = new SimpleXMLContentTypeHandler();


	/**
	 * Hidden constructor
	 */
	private SimpleXMLContentTypeHandler() {
	}


	@Override
	public ContentTypeHandler.Content<Instance> computeContent(
		Object object,
		String[] mediaType,
		IProgressMonitor monitor
	) throws Exception {
		// The length check guards the index-2 read. Because && short-circuits, mediaType is only
		// read when object is a String.
		if( object instanceof String && mediaType.length > 2 && "xml".equals(mediaType[2]) ) { //$NON-NLS-1$
			Object data = SimpleXMLInstanceBuilder.INSTANCE.computeData(object);
			// A null from computeData means nothing could be built, so the method falls through
			// and returns null.
			if( data != null ) {
				// Each call uses a fresh ResourceSetImpl, so instances built by separate calls
				// share no resource set.
				Instance instance = SimpleXMLInstanceBuilder.INSTANCE.build(new ResourceSetImpl(), data, monitor);
				return new SimpleXMLContent(instance);
			}
		}

		// Returns null for a non-String object, a media type other than xml, or data that cannot
		// be computed.
		return null;
	}

}
