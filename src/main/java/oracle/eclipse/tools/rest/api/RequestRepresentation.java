/*
 * Shared base of representation inputs and outputs: a list of Representation objects.
 */
package oracle.eclipse.tools.rest.api;

import oracle.eclipse.tools.common.BaseObject;

import org.eclipse.emf.common.util.EList;

public interface RequestRepresentation
    extends BaseObject
{

    EList<Representation> getRepresentations();

}
