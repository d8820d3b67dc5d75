package oracle.eclipse.tools.rest.profile;

/**
 * Types that implement ProfileChildObject are child nodes in the Profiler tree.  These objects
 * provide access to their parent.
 *
 */
public interface ProfileChildObject extends ProfileObject
{

}
