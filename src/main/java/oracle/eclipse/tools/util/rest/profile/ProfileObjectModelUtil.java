package oracle.eclipse.tools.util.rest.profile;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.rest.profile.IRESTProfile;
import oracle.eclipse.tools.util.common.CommonUtil;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Object model utils for rest profile annotations
 * <p>
 * NB:  setValue() only supports certain value types (String, Boolean).
 */
public final class ProfileObjectModelUtil {

    private ProfileObjectModelUtil() {} // Not instantiatable

    public static boolean getBooleanValue(IRESTProfile profile, BaseObject baseObject, String key, boolean defaultValue) {
        // Boolean.valueOf gives true only for "true" in any case, so any other stored text reads
        // as false, not as the default.
        return Boolean.valueOf(getStringValue(profile, baseObject, key,
                                               Boolean.toString(defaultValue)));
    }

    /**
     * Get current string value of specified extension element detail
     *
     * @param profile
     * @param baseObject
     * @param key
     * @param defaultValue
     * @return
     */
    public static String getStringValue(IRESTProfile profile, BaseObject baseObject, String key, String defaultValue) {
        // The annotation is found by the profile source alone; the key only selects a detail
        // inside it.
        Annotation profileAnnotation = getProfileAnnotation(profile, baseObject, key);
        if (profileAnnotation != null) {
            // A key that is present but mapped to null returns null rather than the default.
            if (profileAnnotation.getDetails().keySet().contains(key)) {
                return profileAnnotation.getDetails().get(key);
            }
        }
        return defaultValue;
    }

    /**
     * Set specified extension element detail
     *
     * @param profile
     * @param baseObject
     * @param key
     * @param valueType
     * @param value
     * @param defaultValue
     */
    public static void setValue(IRESTProfile profile, BaseObject baseObject, String key,
                                 Class<?> valueType, Object value, Object defaultValue) {

        if (valueType == String.class) {
            setStringValue(profile, baseObject, key, value == null ? null : String.valueOf(value), (String)defaultValue);
        }
        else if (valueType == Boolean.class) {
            // The value is unboxed, so it must be a non-null Boolean. The default goes through
            // String.valueOf, so it is compared as the text "true" or "false".
            setStringValue(profile, baseObject, key, String.valueOf(((Boolean)value).booleanValue()), String.valueOf(defaultValue));
        }
        else {
            // Only String.class and Boolean.class are accepted; the primitive boolean.class is a
            // different Class and also ends here.
            throw new UnsupportedOperationException("Unknown value type");
        }
    }

    /**
     * Return annotation containing profile extension element value information in baseobject
     *
     * @param profile
     * @param baseobject
     * @param key
     */
    private static Annotation getProfileAnnotation(IRESTProfile profile, BaseObject baseobject, String key) {
        if (profile != null && baseobject != null) {
            return baseobject.getAnnotation(profile.getSource());
        }
        return null;
    }

    /**
     * Set the detail to the value, or remove it when the value is empty or equals the default.
     *
     * @param profile
     * @param baseobject
     * @param key
     * @param value
     * @param defaultValue
     */
    private static void setStringValue(IRESTProfile profile, BaseObject baseobject, String key, String value,
                                       String defaultValue) {

        // A value equal to its default, or blank after trimming, is removed rather than stored, so
        // getStringValue falls back to the default for it.
        if (value == null || value.trim().equals("") ||
            isEqual(value, defaultValue)) {
            clearAnnotationDetail(profile, baseobject, key);
        }
        else {
            setAnnotationDetail(profile, baseobject, key, value);
        }
    }

    /**
     * Add specified detail key/informationValue to profile extension element value information in baseObject
     *
     * @param profile
     * @param baseObject
     * @param key
     * @param value
     */
    private static void setAnnotationDetail(IRESTProfile profile, BaseObject baseObject, String key, String value) {

        // Writes under the same profile source that getProfileAnnotation reads, so getStringValue
        // sees this value.
        Annotation annotation = CommonUtil.getAnnotation(baseObject, profile.getSource(), true);
        annotation.getDetails().put(key, value);
    }

    /**
     * Remove specified detail key/informationValue from profile extension element value information in baseObject
     *
     * @param profile
     * @param baseobject
     * @param key
     */
    private static void clearAnnotationDetail(IRESTProfile profile, BaseObject baseobject, String key) {

        Annotation annotation = CommonUtil.getAnnotation(baseobject, profile.getSource(), false);
        // A null annotation means there is nothing to clear.
        if (annotation != null) {
            annotation.getDetails().remove(key);
            // Once removing the detail leaves the annotation with no contained objects,
            // EcoreUtil.delete removes the annotation from its container.
            if (annotation.eContents().isEmpty()) {
                EcoreUtil.delete(annotation);
            }
        }
    }

    /**
     * Static equality check.
     *
     * @param value1
     * @param value2
     * @return true if both null or equal
     */
    private static boolean isEqual(String value1, String value2) {
        // Null-safe equality: two nulls are equal, and null never equals a non-null value.
        if (value1 != null) {
            return value1.equals(value2);
        }
        else if (value2 == null) {
            return true;
        }
        return false;
    }
}
