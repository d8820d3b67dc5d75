/*
 * Adapts a response object to the entity-and-media-type form of computeContent, so subclasses only
 * need to implement the three-argument overload.
 */
package oracle.eclipse.tools.util.rest.client;

import oracle.eclipse.tools.rest.runtime.client.ResponseObject;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Abstract implementation of ContentTypeHandler.
 */
public abstract class AbstractContentTypeHandler<T> implements ContentTypeHandler<T> {
    @Override
    public ContentTypeHandler.Content<T> computeContent(ResponseObject responseObject, IProgressMonitor monitor) throws Exception {
        // A media type array with one element or none yields null, which ClientUtil.computeContent
        // treats as not handled before moving to the next handler.
        if(responseObject.getMediaType().length > 1) {
            return computeContent(responseObject.getEntity(), responseObject.getMediaType(), monitor);
        }
        return null;
    }
}
