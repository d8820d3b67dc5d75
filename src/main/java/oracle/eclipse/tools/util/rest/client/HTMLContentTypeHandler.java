/*
 * Recognises string entities whose media sub type is html or xhtml and wraps them in a content
 * object that only exposes the raw text. Type inference is refused. One shared instance serves
 * every call, while each accepted response gets its own HTMLContent.
 */
package oracle.eclipse.tools.util.rest.client;

import java.util.Collection;
import java.util.Objects;

import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.util.type.inferencer.DataTypeAnalyser;
import oracle.eclipse.tools.util.type.inferencer.JSONDataAnalyser;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A content type handler for HTML file content, returns the content, no
 * inferencing support
 */
public final class HTMLContentTypeHandler extends AbstractContentTypeHandler<String> {
    /**
     * Holds the HTML text until dispose clears it; after that, getRawContent returns null.
     */
    private static class HTMLContent implements ContentTypeHandler.Content<String> {
        private String html;

        public HTMLContent(String html) {
            // Null text is rejected at construction, so an undisposed content object always holds
            // a string.
            this.html = Objects.requireNonNull(html);
        }

        @Override
        public void dispose() {
            html = null;
        }

        @Override
        public String getRawContent() {
            return html;
        }

        @Override
        public String getContentTypeLabel() {
            return Messages.htmlContent;
        }

        @Override
        public boolean canInferTypes() {
            // Returning false tells callers to skip inferTypes and mergeTypes, both of which throw
            // UnsupportedOperationException.
            return false;
        }

        @Override
        public DataTypeAnalyser inferTypes(Domain domain, JSONDataAnalyser.NameHandler nameHandler, String defaultName,
                IProgressMonitor monitor) throws Exception {
            throw new UnsupportedOperationException();
        }

        @Override
        public Collection<? extends Type> mergeTypes(DataTypeAnalyser dataTypeAnalyser, IProgressMonitor monitor)
                throws Exception {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * The instance.
     */
    public static final HTMLContentTypeHandler INSTANCE = new HTMLContentTypeHandler();

    /**
     * Constructor.
     */
    private HTMLContentTypeHandler() {
        // nothing to do
    }

    @Override
    public Content<String> computeContent(Object entity, String[] mediaType, IProgressMonitor monitor) throws Exception {
        // Non-string entities and arrays lacking a sub type element return null, so the next
        // handler in a list can try. For example, a String with {"text/html", "text", "html"}
        // passes this check.
        if (!(entity instanceof String) || mediaType.length <= 2)
            return null;

        // The comparison is exact and case-sensitive.
        if ("html".equals(mediaType[2]) || "xhtml".equals(mediaType[2])) {
            return new HTMLContent((String) entity);
        }

        return null;
    }
}
