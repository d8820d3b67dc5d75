package oracle.eclipse.tools.rest.profile;

import java.util.List;

/**
 * Types that implement Profiles can be interrogated to yield each of the
 * profiles defined on them.
 *
 */
public interface Profiles {
	
    /**
     * Returns the current set of profiles defined on this parent.
     * @return The current set of profiles
     */
    public List<? extends IRESTProfile> getProfiles();

}
