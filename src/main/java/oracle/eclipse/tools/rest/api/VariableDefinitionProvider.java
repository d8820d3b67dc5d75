package oracle.eclipse.tools.rest.api;

import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.util.rest.api.VariableDefinition;

import org.eclipse.emf.ecore.EObject;

/**
 * Interface definition of an object that may have an associated variable definition to populate
 * value or attribute for that.
 * 
 * @param <T>
 *            base object type
 * @param <VT>
 *            variable type
 */
public interface VariableDefinitionProvider<T extends BaseObject, VT extends VariableType>
    extends EObject
{

    /**
     * Returns the variable definition associated with this object.
     */
    public VariableDefinition<T> getVariableDefinition();

    /**
     * Returns the raw value from representation of this object
     */
    public String getRawValue();

    /**
     * Returns the object itself
     */
    public T getObject();

    /**
     * Creates this implementing class' corresponding VariableType
     */
    public VT createVariableType();

    /**
     * Returns the variable type class for this implementing class
     */
    public Class<VT> getVariableTypeClass();
}
