package oracle.eclipse.tools.rest.api;

import oracle.eclipse.tools.common.BaseObject;

/**
 * Output of a request.
 * 
 * @see RequestInput
 */
public interface RequestOutput
    extends BaseObject
{

}
