package oracle.eclipse.tools.util.rest.client;

import java.util.Collection;

import oracle.eclipse.tools.rest.runtime.client.ResponseObject;
import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.util.type.inferencer.DataTypeAnalyser;
import oracle.eclipse.tools.util.type.inferencer.JSONDataAnalyser;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A ContentTypeHandler provides method for understanding responses for different content types.
 */
public interface ContentTypeHandler<T> {
    /**
     * Compute content handle this response. Return null if it cannot
     * handle this response.
     *
     * @param responseObject
     *            the response object
     * @param monitor
     *            the progress monitor or null
     * @return the content or null
     * @throws Exception if this could be handled but an error occurred
     */
    public Content<T> computeContent(ResponseObject responseObject, IProgressMonitor monitor) throws Exception;

    /**
     * Compute content handle this response. Return null if it cannot handle this
     * response and throw an exception if this could be handled but an error
     * occurred.
     *
     * @param entity
     *            the entity
     * @param mediaType
     *            the the media type
     * @param monitor
     *            the progress monitor or null
     * @return the content or null
     * @throws Exception
     *             if the content could be handled but an error occurred
     */
    public Content<T> computeContent(Object entity, String[] mediaType, IProgressMonitor monitor) throws Exception;

    /**
     * Content.
     *
     */
    public interface Content<T> {
        /**
         * Dispose this content object.
         */
        public void dispose();

        /**
         * Return the content.
         *
         * @return the content
         */
        public T getRawContent();

        /**
         * Return the content type label.
         *
         * @return the label
         */
        public String getContentTypeLabel();

        /**
         * Return true if this content can infer types.
         *
         * @return true if it can infer types
         */
        public boolean canInferTypes();

        /**
         * Infer the types.
         *
         * @param domain
         *            the domain
         * @param nameHandler
         *            the application name handler
         * @param defaultName
         *            the default name
         * @param monitor
         *            the progress monitor
         * @return the data type analyser
         * @throws Exception
         *             if types could not be computed or
         *             an error occurred. If this occurred because of
         *             an invalid content (unsupported format, etc.) an
         *             ServiceEcoreUtil.InvalidDataException must be thrown.
         *             If types cannot be inferred a UnsupportedOperationException
         *             should be thrown.
         */
        public DataTypeAnalyser inferTypes(Domain domain, JSONDataAnalyser.NameHandler nameHandler, String defaultName,
                IProgressMonitor monitor) throws Exception;

        /**
         * Merge types.
         *
         * @param dataTypeAnalyser
         *            the data type analyser
         * @param monitor
         *            the progress monitor
         * @return the list of type containers
         */
        public Collection<? extends Type> mergeTypes(DataTypeAnalyser dataTypeAnalyser, IProgressMonitor monitor)
                throws Exception;
    }
}
