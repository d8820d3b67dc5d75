package oracle.eclipse.tools.rest.profile;

import java.util.List;

/**
 * Types that implement ProfileRoot are components that have access to some number of ProfileObjects
 *
 */
public interface ProfileRoot extends ProfileObject
{
    
    /**
     * Get the child roots available for this profiling root.
     * 
     * @return  the available child roots
     */
	List<? extends ProfileObject> getRoots();
	
}
