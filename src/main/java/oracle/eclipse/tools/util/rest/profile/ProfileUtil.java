package oracle.eclipse.tools.util.rest.profile;

import java.net.URI;
import java.net.URISyntaxException;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.profile.ProfilePackage;
import oracle.eclipse.tools.rest.profile.IRESTProfile;
import oracle.eclipse.tools.rest.runtime.util.Pair;
import oracle.eclipse.tools.util.common.CommonUtil;
import oracle.eclipse.tools.util.profile.ProfileResourceFactoryImpl;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Utility class associated with profile annotation handling.
 */
public final class ProfileUtil {
    
    /**
     * Key in the global EMF content-type registry under which the profile resource factory is
     * stored.
     */
    public static final String CONTENT_TYPE = "oracle.eclipse.tools.rest.profile";
    
    private ProfileUtil() {} // Not instantiatable
    
    /**
     * Registers into a process-wide registry. A second call replaces the earlier factory with a
     * new instance under the same key.
     */
    public static void initializeModel() {
        CommonUtil.initializeModel();
        ProfileResourceFactoryImpl resourceFactory = new ProfileResourceFactoryImpl();
        Resource.Factory.Registry.INSTANCE.getContentTypeToFactoryMap().put(CONTENT_TYPE, resourceFactory);
        // Call eClass() to force initialization of the profile package.
        ProfilePackage.eINSTANCE.eClass();    
    }
    
    /**
     * Extract URI and fragment information from the specified source string.
     * 
     * @param source
     * @return <String, String> (uri, fragment)
     */
    public static Pair<String, String> getURIAndFragment(String source) {
        // A malformed string yields null instead of an exception. A null string still throws,
        // because the URI constructor rejects null.
        try {
            return getURIAndFragment(new URI(source));
        } catch (URISyntaxException e) {
            return null;
        }
    }
    
    /**
     * Extract URI and fragment information from the specified source URI.
     * 
     * @param source
     * @return <String, String> (uri, fragment)
     */
    public static Pair<String, String> getURIAndFragment(URI source) {
        if (source != null) {
            String uri = source.toString();
            String fragment = source.getFragment();
            if (fragment != null) {
                // toString() keeps the fragment encoded, so search for the raw form
                uri = uri.substring(0, uri.indexOf("#" + source.getRawFragment()));
            }
            // The fragment in the pair is the decoded form, not the raw one.
            return new Pair<>(uri, fragment);
        }
        return null;
    }
    
    /**
     * Return annotation containing profile information in baseobject
     *
     * @param profile
     * @param baseobject
     */
    public static Annotation getProfileAnnotation(IRESTProfile profile, BaseObject baseobject) {
        if (profile != null && baseobject != null) {
            // Looked up by profile id, whereas ProfileObjectModelUtil looks annotations up by
            // profile source.
            return baseobject.getAnnotation(profile.getId());
        }
        return null;
    }
    
    /**
     * Any failure, including null or malformed input, yields null.
     */
    public static URI makeURI(String uri) {
        try {
            return new URI(uri);
        }
        catch (Exception e) {
            return null;
        }
    }
}
