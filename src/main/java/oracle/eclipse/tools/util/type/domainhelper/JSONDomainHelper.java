package oracle.eclipse.tools.util.type.domainhelper;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.util.type.TypeUtil;

import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Helper for interacting with the JSON Type domain.
 */
public class JSONDomainHelper extends DomainHelper {

	/**
	 * Each name must equal a type name in the JSON domain. Otherwise construction fails with
	 * IllegalArgumentException.
	 */
	private static final String STRING = "json.String";
	private	static final String NUMBER = "json.Number";
	private	static final String TRUE = "json.TRUE";
	private	static final String FALSE = "json.FALSE";
	private	static final String NULL = "json.NULL";
	private	static final String ARRAY = "json.Array";
	private	static final String OBJECT = "json.Object";
	
	/**
     * JSON type names.
     */
    private static final Set<String> TYPE_NAMES;
    
    static {
        // The unmodifiable set is shared by mayApply and initialize, so the names checked and the
        // names loaded are always the same.
        Set<String> set = new HashSet<>();
        set.add(STRING);
        set.add(NUMBER);
        set.add(TRUE);
        set.add(FALSE);
        set.add(NULL);
        set.add(ARRAY);
        set.add(OBJECT);
        TYPE_NAMES = Collections.unmodifiableSet(set);
    }

    /**
     * Checks if <code>type</code> is named by one of the JSON type names.
     * 
     * @param type The type.
     * 
     * @return <code>true</code> if the name of <code>type</code> is one of the JSON type names;
     * <code>false</code> otherwise.
     */
    public static boolean mayApply(Type type) {
        // Only the name is checked; the type's domain is not.
        return mayApply(TYPE_NAMES, type);
    }
    
    /**
     * Constructor.
     * 
     * @param resourceSet The resource set from where the JSON Domain should be obtained
     * 
     * @throws NullPointerException In cases of <code>resourceSet</code> is <code>null</code>.
	 * @throws IOException In cases of failures to get the Domain are found.
     */
    public JSONDomainHelper(ResourceSet resourceSet) throws IOException {
    	// A null domain from the load, for a null resource set or a missing JSON domain, raises
    	// NullPointerException in the superclass.
    	super(TypeUtil.loadJSONDomain(resourceSet));
    }

	@Override
	protected void initialize() {
		// Called from the superclass constructor. The static TYPE_NAMES is already set by then.
		super.initialize(TYPE_NAMES);
	}

	/**
     * Returns the JSON String type.
     * 
     * @return The json String type.
     */
    public Type typeString() {
    	return type(STRING);
    }
    
    /**
     * Returns the JSON Number type.
     *  
     * @return The json Number type.
     */
    public Type typeNumber() {
    	return type(NUMBER);
    }
    
    /**
     * Returns the JSON TRUE type.
     *  
     * @return The json TRUE type.
     */
    public Type typeTrue() {
    	return type(TRUE);
    }
    
    /**
     * Returns the JSON FALSE type.
     *  
     * @return The json FALSE type.
     */
    public Type typeFalse() {
    	return type(FALSE);
    }
    
    /**
     * Returns the JSON NULL type.
     *  
     * @return The json NULL type.
     */
    public Type typeNull() {
    	return type(NULL);
    }
    
    /**
     * Returns the JSON Array type.
     *  
     * @return The json Array type.
     */
    public Type typeArray() {
    	return type(ARRAY);
    }
    
    /**
     * Returns the JSON Object type.
     *  
     * @return The json Object type.
     */
    public Type typeObject() {
    	return type(OBJECT);    	
    }
    
	/**
	 * Checks if <code>type</code> is a boolean type.
	 * 
	 * @param type The type to check.
	 * 
	 * @return <code>true</code> if <code>t==typeFalse() || t==typeTrue()</code>; <code>false</code> otherwise.
	 */
	public boolean isBooleanType(Type type) {
		// Normalizes to this helper's own instance so the identity checks below work. An unknown
		// type becomes null and yields false.
		type = toKnonwType(type); 
		if(type == typeFalse() || type == typeTrue()) {
			return true;
		}
		return false;
	}
}
