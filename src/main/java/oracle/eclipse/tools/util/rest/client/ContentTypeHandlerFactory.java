package oracle.eclipse.tools.util.rest.client;

import oracle.eclipse.tools.type.Instance;

/**
 * Factory for creating ContentTypeHandler.
 */
public interface ContentTypeHandlerFactory {
    /**
     * Return the content type handler for the given input and mediaType.
     *
     * @param inputString the input string to create the type for or null
     * @param mediaType the media type
     * @return the content type handler
     * @throws IllegalArgumentException if this factory does not
     * support the given mediaType
     */
    public ContentTypeHandler<Instance> getContentTypeHandler(String inputString, String[] mediaType);
}
