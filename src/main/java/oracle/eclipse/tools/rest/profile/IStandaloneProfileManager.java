package oracle.eclipse.tools.rest.profile;

import java.net.URI;
import java.util.List;

import oracle.eclipse.tools.profile.Profile;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.type.Domain;

/**
 * Handles standalone profiles of one kind. It finds, creates and deletes IRESTProfile instances
 * for a REST model root and domain, and each profile it manages returns it from getManager. By its
 * own contract, canCreateProfile indicates whether createProfile can be used for a root and
 * domain, and supportsMultiInstance indicates whether several profiles may run at once for the
 * same REST API descriptions. getUniqueSourceId identifies the source those profiles reference.
 */
public interface IStandaloneProfileManager {

   /**
    * A name by which to identify all or most profile items using this manager
    * @return Simple name of the manager
    */
   String getName();
   
   /**
    * Return a description of the purpose of this manager and any pertinent descriptive information for the users to consider.
    * @return The description
    */
   String getDescription();
   
   /**
    * Return an image for this profile type.
    * @return an image for this profile type
    */
   Object getImage();

   /**
    * Indicate whether this type of profile can be used with the URI passed.
    * @param uri The URI to check
    * @return true if the profile could be used with the URI, false otherwise
    */
   boolean appliesTo(URI uri);

   /**
    * Indicates whether the manager supports multiple profiles running at the same time for the same REST API descriptions.
    * @return true if it does, and false otherwise
    */
   boolean supportsMultiInstance();

   /**
    * Return the profiles to be used against the root and domain being passed.
    * @param root The REST model root
    * @param domain The model domain
    * @return The profiles for the root and domain
    */
   List<? extends IRESTProfile> getProfiles( Root root, Domain domain );

   /**
    * Indicate whether this manager can create a profile based on the parameters provided.
    * @param root The root of the REST model
    * @param domain The domain of the REST model
    * @return true if a profile can be created, and false otherwise
    */
   boolean canCreateProfile( Root root, Domain domain );
   
   /**
    * Create a Profile for the root/domain combination.
    * @param root The root model of REST API
    * @param domain The domain of the REST API
    * @param profile The model Profile
    * @return The created Profile
    */
   IRESTProfile createProfile( Root root, Domain domain, Profile profile );
   
   /**
    * Delete the profile specified from the root and domain specified.
    * @param root The REST model root
    * @param domain The model domain
    * @param restProfile Profile to be deleted
    * @return true if it was deleted, and false otherwise
    */
   boolean deleteProfile( Root root, Domain domain, IRESTProfile restProfile );
   
   /**
    * Return a unique identifier of the source referenced by the profiles managed by this manager.
    * @return The unique id for the source of the profiles
    */
   String getUniqueSourceId();

}
