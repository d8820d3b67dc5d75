/*
 * Singleton factory that picks a content type handler from the sub type, the third element of a
 * media type array. Only the JSON schema and JSON sub types are mapped, and inputString is not
 * consulted.
 */
package oracle.eclipse.tools.util.rest.client;

import oracle.eclipse.tools.type.Instance;

import org.eclipse.osgi.util.NLS;

/**
 * Implementation of the content type handler factory.
 */
public class ContentTypeHandlerFactoryImpl implements ContentTypeHandlerFactory {
    private ContentTypeHandlerFactoryImpl() {
        // empty
    }

    /**
     * The instance of this factory.
     */
    public static final ContentTypeHandlerFactoryImpl INSTANCE = new ContentTypeHandlerFactoryImpl();

    @Override
    public ContentTypeHandler<Instance> getContentTypeHandler(String inputString, String[] mediaType) {
        // Arrays of two or fewer elements have no sub type. For example, {"application/json",
        // "application", "json"} gives "json" and the JSON handler.
        String subMediaType = mediaType.length > 2 ? mediaType[2] : null;

        if (subMediaType != null) {
            switch (subMediaType) {
            case ClientUtil.MEDIATYPE_JSON_SCHEMA:
                return JSONSchemaContentTypeHandler.INSTANCE;
            case ClientUtil.MEDIATYPE_JSON:
                return JSONContentTypeHandler.INSTANCE;
            }
        }

        // A missing sub type, a null sub type or any other sub type ends here; for example,
        // {"text/plain"} throws.
        throw new IllegalArgumentException(NLS.bind(Messages.ContentTypeHandlerFactory_error_mediaTypeNotSupported, mediaType));
    }
}
