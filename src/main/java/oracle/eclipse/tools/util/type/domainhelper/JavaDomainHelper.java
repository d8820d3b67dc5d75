package oracle.eclipse.tools.util.type.domainhelper;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.util.type.TypeUtil;

import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Helper for interacting with the Java Type domain.
 */
public class JavaDomainHelper extends DomainHelper {

	/**
	 * Primitive names use the "java." prefix, while class types use their fully qualified names.
	 * Each must equal a type name in the Java domain, or construction fails with
	 * IllegalArgumentException.
	 */
	private	static final String BOOLEAN = "java.boolean";
	private	static final String BYTE = "java.byte";
	private	static final String CHAR = "java.char";
	private	static final String DOUBLE = "java.double";
	private	static final String FLOAT = "java.float";
	private	static final String INT = "java.int";
	private	static final String LONG = "java.long";
	private	static final String SHORT = "java.short";
	private	static final String STRING = "java.lang.String";
	private static final String BIG_INTEGER = "java.math.BigInteger";
	private static final String BIG_DECIMAL = "java.math.BigDecimal";
	private static final String UTIL_DATE = "java.util.Date";
	private static final String URI = "java.net.URI";
	/**
	 * Object, List and Map are registered by these plain names only.
	 */
	private	static final String OBJECT = "java.lang.Object";
	private	static final String LIST = "java.util.List";
	private	static final String MAP = "java.util.Map";
	private static final String LOCAL_DATE_TIME = "java.time.LocalDateTime";
	private static final String LOCAL_DATE = "java.time.LocalDate";
	private static final String LOCAL_TIME = "java.time.LocalTime";
	
	/**
     * Java type names.
     */
    private static final Set<String> TYPE_NAMES;
    
    static {
        // Must list every constant above. A name left out here makes its typeXxx() accessor throw
        // NullPointerException, because only the set's names enter the lookup map.
        Set<String> set = new HashSet<>();
        set.add(BOOLEAN);
        set.add(BYTE);
        set.add(CHAR);
        set.add(DOUBLE);
        set.add(FLOAT);
        set.add(INT);
        set.add(LONG);
        set.add(SHORT);
        set.add(STRING);
        set.add(BIG_INTEGER);
        set.add(BIG_DECIMAL);
        set.add(UTIL_DATE);
        set.add(URI);
        set.add(OBJECT);
        set.add(LIST);
        set.add(MAP);
        set.add(LOCAL_DATE_TIME);
        set.add(LOCAL_DATE);
        set.add(LOCAL_TIME);
        TYPE_NAMES = Collections.unmodifiableSet(set);
    }

    /**
     * Checks if <code>type</code> is named by one of the Java type names.
     * 
     * @param type The type.
     * 
     * @return <code>true</code> if the name of <code>type</code> is one of the Java type names;
     * <code>false</code> otherwise.
     */
    public static boolean mayApply(Type type) {
    	// Only the name is checked; the type's domain is not.
    	return mayApply(TYPE_NAMES, type);
    }
    
    /**
     * Constructor.
     * 
     * @param resourceSet The resource set from where the Java Domain should be obtained
     * 
     * @throws NullPointerException In cases of <code>resourceSet</code> is <code>null</code>.
	 * @throws IOException In cases of failures to get the Domain are found.
     */
    public JavaDomainHelper(ResourceSet resourceSet) throws IOException {
    	// A null domain from the load, for a null resource set or a missing Java domain, raises
    	// NullPointerException in the superclass.
    	super(TypeUtil.loadJavaDomain(resourceSet));
    }

	@Override
	protected void initialize() {
		// Called from the superclass constructor. The static TYPE_NAMES is already set by then.
		super.initialize(TYPE_NAMES);
	}

    /**
     * Returns the java boolean type.
     * 
     * @return The java boolean type.
     */
    public Type typeBoolean() {
    	// Every accessor returns the single instance held in the lookup map, so results can be
    	// compared with ==.
    	return type(BOOLEAN);
    }
    
    /**
     * Returns the java byte type.
     * 
     * @return The java byte type.
     */
    public Type typeByte() {
    	return type(BYTE);
    }
    
    /**
     * Returns the java char type.
     * 
     * @return The java char type.
     */
    public Type typeChar() {
    	return type(CHAR);
    }
    
    /**
     * Returns the java double type.
     * 
     * @return The java double type.
     */
    public Type typeDouble() {
    	return type(DOUBLE);
    }
    
    /**
     * Returns the java float type.
     * 
     * @return The java float type.
     */
    public Type typeFloat() {
    	return type(FLOAT);
    }
    
    /**
     * Returns the java int type.
     * 
     * @return The java int type.
     */
    public Type typeInt() {
    	return type(INT);
    }
    
    /**
     * Returns the java long type.
     * 
     * @return The java long type.
     */
    public Type typeLong() {
    	return type(LONG);
    }
    
    /**
     * Returns the java short type.
     * 
     * @return The java short type.
     */
    public Type typeShort() {
    	return type(SHORT);
    }
    
    /**
     * Returns the java String type.
     * 
     * @return The java String type.
     */
    public Type typeString() {
    	return type(STRING);    	
    }
    
    /**
     * Returns the java BigInteger type.
     * 
     * @return The java BigInteger type.
     */
    public Type typeBigInteger() {
    	return type(BIG_INTEGER);    	
    }
    
    /**
     * Returns the java BigDecimal type.
     * 
     * @return The java BigDecimal type.
     */
    public Type typeBigDecimal() {
    	return type(BIG_DECIMAL);    	
    }
    
    /**
     * Returns the java util date type.
     * 
     * @return The java util date type.
     */
    public Type typeUtilDate() {
    	return type(UTIL_DATE);    	
    }
    
    /**
     * Returns the java net URI type.
     * 
     * @return The java net URI type.
     */
    public Type typeURI() {
    	return type(URI);    	
    }
    
    /**
     * Returns the java Object type.
     * 
     * @return The java Object type.
     */
    public Type typeObject() {
    	return type(OBJECT);    	
    }
    
    /**
     * Returns the java List type.
     * 
     * @return The java List type.
     */
    public Type typeList() {
    	return type(LIST);    	
    }
    
    /**
     * Returns the java Map type.
     * 
     * @return The java Map type.
     */
    public Type typeMap() {
    	return type(MAP);    	
    }
    
    /**
     * Returns the java LocalDateTime type.
     * 
     * @return The java LocalDateTime type.
     */
    public Type typeLocalDateTime() {
    	return type(LOCAL_DATE_TIME);    	
    }
    
    /**
     * Returns the java LocalDate type.
     * 
     * @return The java LocalDate type.
     */
    public Type typeLocalDate() {
    	return type(LOCAL_DATE);    	
    }
    
    /**
     * Returns the java LocalTime type.
     * 
     * @return The java LocalTime type.
     */
    public Type typeLocalTime() {
    	return type(LOCAL_TIME);    	
    }
}
