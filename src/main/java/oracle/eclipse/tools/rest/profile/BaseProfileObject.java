/*
 * Wraps a model object of type T as a node of the profile tree and reads and writes that node's
 * profile annotation. Reads call ProfileUtil.getProfileAnnotation with the profile and base
 * object, and fall back to caller-supplied defaults when the annotation or key is absent. Writes
 * decide here whether to clear or store a value, and pass the edit itself to an
 * IProfileObjectModelHandler that is created lazily. An annotation left empty by a clear is
 * removed. dispose runs the subclass hook and then drops every reference, after which the getters
 * return null.
 */
package oracle.eclipse.tools.rest.profile;

import java.util.Collections;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.common.NamedObject;
import oracle.eclipse.tools.util.rest.profile.ProfileUtil;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public abstract class BaseProfileObject<T extends BaseObject> implements ProfileChildObject {
    
    private IRESTProfile profile;
    
    private ProfileObject parent;
    
    private T baseObject;
    
    /**
     * Null until first requested or set; getProfileObjectModelHandler fills it with a
     * ProfileObjectModelHandler on demand.
     */
    private IProfileObjectModelHandler profileObjectModelHandler;

    public BaseProfileObject(IRESTProfile profile, ProfileObject parent, T baseObject) {
        super();
        
        this.profile = profile;
        this.parent = parent;
        this.baseObject = baseObject;
    }
    
    /**
     * Returns the model handler, creating a default one on first use.
     */
    public IProfileObjectModelHandler getProfileObjectModelHandler() {
        if (profileObjectModelHandler == null) {
            profileObjectModelHandler = new ProfileObjectModelHandler();
        }
        return profileObjectModelHandler;
    }
    
    /**
     * Returns this so the call can be chained after construction; passing null makes the next
     * getter create a default handler again.
     */
    public BaseProfileObject<T> setProfileObjectModelHandler(IProfileObjectModelHandler profileObjectModelHandler) {
        this.profileObjectModelHandler = profileObjectModelHandler;
        
        return this;
    }
    
    @Override
    public final void dispose() {
        // The hook runs before the fields are cleared, so subclasses can still reach the profile,
        // parent and base object while disposing.
        doDispose();
        profile = null;
        parent = null;
        baseObject = null;
        profileObjectModelHandler = null;
    }
    
    protected void doDispose() {
    }
    
    public final IRESTProfile getProfile() {
        return profile;
    }
    
    @Override
    public final T getBaseObject() {
        return baseObject;
    }
    
    @Override
    public final ProfileObject getParent() {
        return parent;
    }
    
    public final boolean hasProfileAnnotation() {
        // Each call repeats the annotation lookup; nothing is cached between calls.
        if (getProfileAnotation() != null) {
            return true;
        }
        return false;
    }
    
    @Override
    public final Annotation getProfileAnotation() {
        return ProfileUtil.getProfileAnnotation(profile, baseObject);
    }
    
    public final String getStringValue(String key, String defaultValue) {
        // The test is on the key, not the value: a key mapped to null returns null rather than the
        // default. Example: details {path=x} give x for key path and the default for key verb. The
        // annotation is looked up again on each of up to three calls.
        return (getProfileAnotation() != null && getProfileAnotation().getDetails().keySet().contains(key)) ? 
            getProfileAnotation().getDetails().get(key) : defaultValue;
    }
    
    public final Boolean getBooleanValue(String key, Boolean defaultValue) {
        // The default goes through String.valueOf, so a null default becomes the text null and
        // parses to false; any stored text other than true, ignoring case, also gives false, and
        // the result is never null.
        return Boolean.parseBoolean(getStringValue(key, String.valueOf(defaultValue)));
    }
    
    /**
     * Returns the first referenced object stored under the key, null if the entry is empty,
     * or the default value if there is no such entry.
     */
    public EObject getReferenceValue(String key, EObject defaultValue) {
        // Example: an entry mapping the key to [a, b] yields a; an entry mapping it to null or to
        // an empty list yields null; no entry, or no annotation, yields the default.
        return (getProfileAnotation() != null && getProfileAnotation().getReferenceMap().keySet().contains(key)) ? 
            (getProfileAnotation().getReferenceMap().get(key) == null) ? null :
                (getProfileAnotation().getReferenceMap().get(key).isEmpty()) ? null : getProfileAnotation().getReferenceMap().get(key).get(0) : defaultValue;
    }
    
    public EList<EObject> getReferenceListValue(String key, EList<EObject> defaultValue) {
        // A key mapped to null yields a new empty list instead of null; otherwise the list held in
        // the reference map is returned, and an absent key or annotation yields the default.
        return (getProfileAnotation() != null && getProfileAnotation().getReferenceMap().keySet().contains(key)) ? 
            (getProfileAnotation().getReferenceMap().get(key) == null) ? new BasicEList<>(Collections.emptyList()) :
                getProfileAnotation().getReferenceMap().get(key) : defaultValue;
    }
    
    /**
     * Stores the value, or clears the entry when the value is blank or equal to the default.
     * An annotation left without contents is removed.
     */
    public final <N extends BaseProfileObject<T>, O extends String> void setStringValue(IAnnotationProperty<N, O> profileObjectProperty, O value, O defaultValue) {
        // The blank test trims first, so whitespace-only text counts as blank and clears the
        // entry; isEqual treats two nulls as equal.
        if (value == null || value.trim().equals("") || isEqual(value, defaultValue)) {
            // The cast to N is unchecked; the handler receives this object typed as the property's
            // bean type.
            getProfileObjectModelHandler().handleClearAnnotationPropertyEntry((N)this, profileObjectProperty);
            // eContents is checked after the clear, so an annotation emptied by this call is
            // deleted rather than left behind.
            if (hasProfileAnnotation() && getProfileAnotation().eContents().size() == 0) {
                getProfileObjectModelHandler().handleRemoveProfileAnnotation((N) this);
            }
        } else {
            // There is no separate create step here; the default handler's set method fetches the
            // annotation with its third argument true.
            getProfileObjectModelHandler().handleSetAnnotationPropertyEntryValue((N)this, profileObjectProperty, value);
        }
    }
    
    public final void setReferenceMapValue(IAnnotationProperty profileObjectProperty, EObject value, EObject defaultValue) {
        // EcoreUtil.equals compares structurally, so a distinct object equal in content to the
        // default still clears the entry.
        if (value == null || EcoreUtil.equals(value, defaultValue)) {
            getProfileObjectModelHandler().handleClearAnnotationPropertyEntry(this, profileObjectProperty);
            if (hasProfileAnnotation() && getProfileAnotation().eContents().size() == 0) {
                getProfileObjectModelHandler().handleRemoveProfileAnnotation(this);
            }
        } else {
            if (! hasProfileAnnotation()) {
                // Ensures an annotation exists before the entry is written.
                getProfileObjectModelHandler().handleCreateProfileAnnotation(this);
            }
            // A single reference is stored as a one-element list, the shape getReferenceValue
            // reads back with get(0).
            getProfileObjectModelHandler().handleSetAnnotationPropertyEntryValue(this, profileObjectProperty, new BasicEList<EObject>(Collections.singletonList(value)));
        }
    }
    
    public final void setReferenceMapValue(IAnnotationProperty profileObjectProperty, EList<EObject> value, EList<EObject> defaultValue) {
        // For lists EcoreUtil.equals compares element by element, structurally; a list equal to
        // the default clears the entry just as the single-value setter does.
        if (value == null || EcoreUtil.equals(value, defaultValue)) {
            getProfileObjectModelHandler().handleClearAnnotationPropertyEntry(this, profileObjectProperty);
            if (hasProfileAnnotation() && getProfileAnotation().eContents().size() == 0) {
                getProfileObjectModelHandler().handleRemoveProfileAnnotation(this);
            }
        } else {
            if (! hasProfileAnnotation()) {
                getProfileObjectModelHandler().handleCreateProfileAnnotation(this);
            }
            getProfileObjectModelHandler().handleSetAnnotationPropertyEntryValue(this, profileObjectProperty, value);
        }
    }
    
    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not.
     */
    private boolean isEqual(String value1, String value2) {
        if (value1 != null) {
            return value1.equals(value2);
        }
        else if (value2 == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hash and equality use the same three fields (base object, parent, profile), so equal
        // instances hash alike. dispose nulls all three and so changes the hash; an instance held
        // in a hashed collection must be removed from it before disposal.
        result = prime * result + ((baseObject == null) ? 0 : baseObject.hashCode());
        result = prime * result + ((parent == null) ? 0 : parent.hashCode());
        result = prime * result + ((profile == null) ? 0 : profile.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass rather than instanceof: wrappers of different subclasses are never equal, even
        // around the same base object.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseProfileObject<?> other = (BaseProfileObject<?>) obj;
        if (baseObject == null) {
            if (other.baseObject != null) {
                return false;
            }
        } else if (!baseObject.equals(other.baseObject)) {
            return false;
        }
        if (parent == null) {
            if (other.parent != null) {
                return false;
            }
        } else if (!parent.equals(other.parent)) {
            return false;
        }
        if (profile == null) {
            if (other.profile != null) {
                return false;
            }
        } else if (!profile.equals(other.profile)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[").append(getClass().getSimpleName()).append("] ");
        // Requires a non-null parent and requires both the parent's base object and this object's
        // base object to be NamedObject instances; otherwise the dereference or cast throws.
        // Output looks like [Sub] parentName:childName.
        stringBuilder.append(((NamedObject)getParent().getBaseObject()).getName()).append(":");
        stringBuilder.append(((NamedObject)getBaseObject()).getName());
        return stringBuilder.toString();
    }
}
