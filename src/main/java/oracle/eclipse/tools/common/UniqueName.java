package oracle.eclipse.tools.common;

/**
 * A representation of the model object '<em><b>Unique Name</b></em>': a named object whose name
 * must be unique among its siblings in the containing feature.
 * @model abstract="true" annotation="http://www.eclipse.org/emf/2002/Ecore constraints='UniqueNameInContainment'"
 * @generated
 */
public interface UniqueName extends NamedObject
{
}
