/*
 * Model object that binds a variable name to a Type and an Attribute, each with its own getter and
 * setter.
 */
package oracle.eclipse.tools.rest.api;

import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.Type;

import org.eclipse.emf.ecore.EObject;

public interface VariableType
    extends EObject
{

    public String getVariableName();

    public void setVariableName( String name );

    public Type getVariableType();

    public void setVariableType( Type type );

    public Attribute getAttribute();

    public void setAttribute( Attribute attribute );

}
