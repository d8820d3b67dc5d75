/*
 * Model object that describes a representation through its Type, the type's attributes and a
 * multiple flag.
 */
package oracle.eclipse.tools.rest.api;

import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.Type;

import org.eclipse.emf.common.util.EList;

public interface Representation
    extends BaseObject
{

    public Type getType();

    public void setType( Type type );

    public EList<Attribute> getTypeAttributes();

    boolean isMultiple();

    void setMultiple( boolean multiple );

    /**
     * The unsetMultiple and isSetMultiple pair lets callers tell an explicitly set flag from one
     * never set.
     */
    void unsetMultiple();

    boolean isSetMultiple();

}
