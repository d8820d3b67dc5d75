/*
 * Recognizes byte-array bodies whose media-type array holds "image" at index 1 and wraps them in a
 * content holder that exposes the bytes but supports no type inference or merging. The handler is
 * a stateless singleton, and computeContent returns null for any input it does not accept.
 */
package oracle.eclipse.tools.util.rest.client;

import java.util.Collection;
import java.util.Objects;

import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.util.type.inferencer.DataTypeAnalyser;
import oracle.eclipse.tools.util.type.inferencer.JSONDataAnalyser;

import org.eclipse.core.runtime.IProgressMonitor;

public final class ImageContentTypeHandler extends AbstractContentTypeHandler<byte[]> {
    
    /**
     * Holds the raw bytes until dispose clears the reference; from then on getRawContent returns
     * null.
     */
    private static class ImageContent implements Content<byte[]> {

        private byte[] data;

        public ImageContent(byte[] data) {
            // A null array fails here with a NullPointerException, so the content holds bytes from
            // construction until dispose.
            this.data = Objects.requireNonNull(data);
        }
        
        @Override
        public void dispose() {
            this.data = null;
        }
        
        @Override
        public byte[] getRawContent() {        
            return this.data;
        }

        @Override
        public String getContentTypeLabel() {
            return Messages.imageContent;
        }

        @Override
        public boolean canInferTypes() {
            // Callers that honour this flag never reach inferTypes or mergeTypes, which both throw
            // UnsupportedOperationException.
            return false;
        }

        @Override
        public DataTypeAnalyser inferTypes(Domain domain, JSONDataAnalyser.NameHandler nameHandler, String defaultName, IProgressMonitor monitor) throws Exception {
            throw new UnsupportedOperationException();
        }

        @Override
        public Collection<? extends Type> mergeTypes(DataTypeAnalyser dataTypeAnalyser, IProgressMonitor monitor) throws Exception {
            throw new UnsupportedOperationException();
        }
    };
    
    public static final ImageContentTypeHandler INSTANCE = new ImageContentTypeHandler();
    
    /**
     * Private, so INSTANCE is the only handler object.
     */
    private ImageContentTypeHandler() {
        
    };

    @Override
    public Content<byte[]> computeContent(final Object object, final String[] mediaType, final IProgressMonitor monitor) throws Exception {
        // The length check guards the index 1 read. For example, a byte[] with {"a", "image"} is
        // wrapped, while a String body or a one-element array yields null.
        if(object instanceof byte[] && mediaType.length > 1 && "image".equals(mediaType[1])) { //$NON-NLS-1$
            return new ImageContent((byte[]) object);
        }
        return null;
    }
}
