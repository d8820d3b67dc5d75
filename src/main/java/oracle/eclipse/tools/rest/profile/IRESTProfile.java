package oracle.eclipse.tools.rest.profile;

import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.type.Domain;

import org.eclipse.core.runtime.IStatus;

/**
 * A REST API Profile with design time and runtime use and behavior.
 *
 */
public interface IRESTProfile {

    /**
     * Get the profile manager responsible for registering the source profile model file associated with the standalone profile.
     * @return The profile manager
     */
    IStandaloneProfileManager getManager();

    /**
     * Disposes the Profile and all associated resources.
     */
    void dispose();

    /**
     * Gets the unique string identifier of the Profile.
     * @return The unique string identifier 
     */
    String getId();

    /**
     * Get the profile name. 
     * @return The profile name 
     */
    String getName();

    /**
     * Sets the profile name.
     * @param name The profile name
     */
    void setName(String name);

    /**
     * Get the profile description. 
     * @return The profile description
     */
    String getDescription();

    /**
     * Sets the profile description
     * @param description The profile description
     */
    void setDescription(String description);

    /**
     * The Root object of the model assigned to this Profile as its context of profiling and evaluation. 
     * @return The Root of the model
     */
    Root getRoot();

    /**
     * The Domain object associated with the Profile. 
     * @return The Domain object
     */
    Domain getDomain();

    /**
     * Get the source of the Profile.
     * @return The Profile source
     */
    String getSource();

    /**
     * Gets the underlying model object of the profile.
     * @return The underlying model object of the profile
     */
    Object getProfileModel();

    /**
     * Performs validation of the profile and its resources.
     * @return IStatus for error and warning conditions.
     */
    IStatus validate();

    /**
     * Update the Profile to associate the parent object with a Profile annotation.
     * @param parentObject The parent object to register the Profile upon
     * @param childObject  The child object to associate with the annotation on the parent
     */
    IStatus handleRESTModelObjectAdd( BaseObject parentObject, BaseObject childObject );
    
    /**
     * Update the Profile to remove an associated entry in the Profile Annotation registry via the parent object.
     * @param parentObject The parent object to register the Profile upon
     */
    IStatus handleRESTModelObjectRemove( BaseObject parentObject );
}
