package oracle.eclipse.tools.rest.profile;

import java.util.List;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.BaseObject;

/**
 * Types that implement ProfileObject are nodes of the Profiler tree.
 *
 */
public interface ProfileObject
{
    /**
     * Get the parent ProfileObject of this object.
     * 
     * @return	  parent object
     */
    public ProfileObject getParent();
    
    /**
     * Get the children of this object.
     * 
     * @return  the child objects
     */
    public List<? extends ProfileChildObject> getChildren();
    
    /**
     * Get the base object associated with this object.
     *  
     * @return  the base object 
     */
    public BaseObject getBaseObject();
    
    /**
     * Get the Annotation associated with this object.
     * 
     * @return the Annotation of the object
     */
    public Annotation getProfileAnotation();

    /**
     * Disposes this object.
     */
    public void dispose();
}
