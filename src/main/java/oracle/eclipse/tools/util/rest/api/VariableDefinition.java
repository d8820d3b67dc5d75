package oracle.eclipse.tools.util.rest.api;

import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.Type;

/**
 * This interface provides accessors for properties of a variable definition. The type information of the variables
 * is kept in an annotation on the annotation container.
 *  
 * @param <T> the annotation container - the container of the annotation holding the variable types.
 *
 */
public interface VariableDefinition<T extends BaseObject> {

    /**
     * Returns the object containing the annotation from which this variable definition is derived.
     * 
     * @return the object containing the annotation from which this variable definition is derived
     */
    public T getObject();
    
    /**
     * Returns the number of variables that may have type information defined. The caller should account for the
     * possibility that a class defining variables may not provide type information for all of the variables defined.
     * 
     * @return the number of variables that may have type information defined
     */
    public int size();
    
    /**
     * Returns the name of the variable at the specified position in the variable definition.
     * 
     * @param index the position of the variable name
     * @return the name of the variable at the specified position in the variable definition; may be null
     * @throws IndexOutOfBoundsException if the index is out of range (index < 0 || index >= size())
     */
    public String getName( int index ) throws IndexOutOfBoundsException;
    
    /**
     * Returns the variable type for for the variable at the specified position in the variable definition. If there
     * are duplicate variable names (variable names appearing more than once in the variable definition), the call may 
     * not return the type actually requested.
     * <p>
     * If the variable type is not supported, the call returns null.
     * 
     * @param index the position of the variable
     * @return the variable type defined for the variable at the specified position; may be null
     * @throws IndexOutOfBoundsException if the index is out of range (index < 0 || index >= size())
     */
    public Type getType( int index ) throws IndexOutOfBoundsException;
    
    /**
     * Returns the variable type from the annotation in the model object. 
     * 
     * @param index the position of the variable
     * @return the variable type defined in the annotation
     * @throws IndexOutOfBoundsException if the index is out of range (index < 0 || index >= size())
     */
    public Type getRawType( int index ) throws IndexOutOfBoundsException;
    
    /**
     * Sets the variable type for the variable at the specified position in the variable definition.
     * <p> 
     * A variable type of null clears the type specified in the raw variable definition.
     * 
     * @param index the position of the variable
     * @param type the variable type
     * @throws IndexOutOfBoundsException if the index is out of range (index < 0 || index >= size())
     * @throws IllegalArgumentException if the type is not supported in the class hierarchy in which the variable
     *      definition exists 
     * @throws IllegalStateException if the type is not null and a variable with this name appears at another position
     */
    public void setType( int index, Type type ) throws IndexOutOfBoundsException, IllegalArgumentException, 
                    IllegalStateException;
    
    /**
     * Returns the attribute for the variable at the specified position in the variable definition. If there
     * are duplicate variable names (variable names appearing more than once in the variable definition), the call may 
     * not return the attribute actually requested.
     * <p>
     * If the attribute is not specified, the call returns null.
     * 
     * @param index the position of the variable
     * @return the attribute for the variable at the specified position in the variable definition; may be null
     * @throws IndexOutOfBoundsException if the index is out of range (index < 0 || index >= size())
     */
    public Attribute getAttribute( int index ) throws IndexOutOfBoundsException;
    
    /**
     * Sets the attribute for the variable at the specified position in the variable definition.
     * <p>
     * If the attribute is null, any attribute for the variable in the annotation will be cleared.
     * 
     * @param index the position of the variable
     * @param attribute the attribute to be set for the variable; if null, the possible attribute for the variable is
     * removed 
     * @throws IndexOutOfBoundsException if the index is out of range (index < 0 || index >= size())
     */
    public void setAttribute( int index, Attribute attribute ) throws IndexOutOfBoundsException;
    
}
