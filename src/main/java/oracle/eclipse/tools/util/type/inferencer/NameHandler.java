package oracle.eclipse.tools.util.type.inferencer;

/**
 * Allows customers of this class to handle the base name
 * of the created types using coding standards.
 * 
 */
public interface NameHandler
{
    /**
     * Change the name of a type according to client's requirements.
     * 
     * @param baseName the base name of the type, which could be
     *          a name from a JSON object or a constant.
     * @param isComplex true if the type is complex, otherwise false
     * 
     * @return the new name for the type.
     */
    String adjustBaseName( String baseName, boolean isComplex );
}
