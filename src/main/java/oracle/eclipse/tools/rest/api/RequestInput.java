package oracle.eclipse.tools.rest.api;

import oracle.eclipse.tools.common.BaseObject;

/**
 * Input of a request.
 * 
 * @see RequestOutput
 */
public interface RequestInput
    extends BaseObject
{

}
