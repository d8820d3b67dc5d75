/*
 * Presents a profile's source, name and description from either a Profile model object or an
 * annotation's details, whichever the item was built with. Each constructor sets one of the two
 * fields. The getters prefer the Profile and otherwise read the detail keys declared below. The
 * setters change only a Profile-backed item.
 */
package oracle.eclipse.tools.rest.profile;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.profile.Profile;

import org.eclipse.emf.ecore.EObject;

public final class ProfileRegistryItem {
    
    protected static final String PROFILE_SOURCE = "source";
        
    protected static final String PROFILE_NAME = "name";
    
    protected static final String PROFILE_DESCRIPTION = "description";
    
    private Annotation profileAnnotation;
    
    private Profile eProfile;
    
    public static boolean isProfilesRegistry(Annotation annotation) {
        
        // True only for an annotation whose source equals the fixed profile namespace string; a
        // null annotation or null source gives false.
        return (annotation != null && annotation.getSource() != null && annotation.getSource().equals("http://xmlns.oracle.com/oepe/rest/profile/1.0"));
    }
    
    public static ProfileRegistryItem createProfileRegistryItem(EObject eObject) {
        
        // instanceof is false both for null and for any other EObject type, so both cases return
        // null.
        if (eObject instanceof Profile) {
            
            return new ProfileRegistryItem((Profile) eObject);
        }
        return null;
    }

    ProfileRegistryItem(Annotation profileAnnotation) {
    
        this.profileAnnotation = profileAnnotation;
    }
    
    ProfileRegistryItem(Profile eProfile) {
        
        this.eProfile = eProfile;
    }
    
    public void dispose() {
        
        profileAnnotation = null;
        eProfile = null;
    }
    
    /**
     * @return the profileAnnotation
     */
    public Annotation getProfileAnnotation() {
        return profileAnnotation;
    }
    
    /**
     * @return the eProfile
     */
    public Profile getEProfile() {
        return eProfile;
    }
    
    public String getSourceURI() {
        
        // The annotation branch is taken only when no Profile is set, and it then needs
        // profileAnnotation to be non-null.
        return (eProfile != null ? eProfile.getSource() : profileAnnotation.getDetails().get(PROFILE_SOURCE));
    }

    public String getName() {
        
        return (eProfile != null ? eProfile.getName() : profileAnnotation.getDetails().get(PROFILE_NAME));
    }
    
    public String getDescription() {
        
        return (eProfile != null ? eProfile.getDescription() : profileAnnotation.getDetails().get(PROFILE_DESCRIPTION));
    }
    
    /**
     * An annotation-backed item ignores the new name and leaves its details unchanged;
     * setDescription behaves the same way.
     */
    public void setName(String name) {
        
        if (eProfile != null) {
            eProfile.setName(name);
        }
    }
    
    public void setDescription(String description) {
        
        if (eProfile != null) {
            eProfile.setDescription(description);
        }
    }
}
