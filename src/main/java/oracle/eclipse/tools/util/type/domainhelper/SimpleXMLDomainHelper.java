package oracle.eclipse.tools.util.type.domainhelper;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.util.type.TypeUtil;

import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Helper for interacting with the Simple XML Type domain.
 */
public class SimpleXMLDomainHelper extends DomainHelper {

	/**
	 * Each name must equal a type name in the Simple XML domain. Otherwise construction fails with
	 * IllegalArgumentException.
	 */
	private static final String STRING = "simplexml.String";
	private	static final String ELEMENT = "simplexml.Element";
	private	static final String COMMENT = "simplexml.Comment";
	private	static final String TEXT = "simplexml.Text";
	private	static final String CDATA = "simplexml.CDATA";
	private	static final String DOCUMENT = "simplexml.Document";
	
	/**
     * Simple XML type names.
     */
    private static final Set<String> TYPE_NAMES;
    
    static {
        // Must list every constant above. A name left out here makes its accessor throw
        // NullPointerException.
        Set<String> set = new HashSet<>();
        set.add(STRING);
        set.add(ELEMENT);
        set.add(COMMENT);
        set.add(TEXT);
        set.add(CDATA);
        set.add(DOCUMENT);
        TYPE_NAMES = Collections.unmodifiableSet(set);
    }

    /**
     * Checks if <code>type</code> is named by one of the Simple XML type names.
     * 
     * @param type The type.
     * 
     * @return <code>true</code> if the name of <code>type</code> is one of the Simple XML type names;
     * <code>false</code> otherwise.
     */
    public static boolean mayApply(Type type) {
        // Only the name is checked; the type's domain is not.
        return mayApply(TYPE_NAMES, type);
    }
    
    /**
     * Constructor.
     * 
     * @param resourceSet The resource set from where the Simple XML Domain should be obtained
     * 
     * @throws NullPointerException In cases of <code>resourceSet</code> is <code>null</code>.
	 * @throws IOException In cases of failures to get the Domain are found.
     */
    public SimpleXMLDomainHelper(ResourceSet resourceSet) throws IOException {
    	// A null domain from the load, for a null resource set or a missing Simple XML domain,
    	// raises NullPointerException in the superclass.
    	super(TypeUtil.loadSimpleXMLDomain(resourceSet));
    }

	@Override
	protected void initialize() {
		// Called from the superclass constructor. The static TYPE_NAMES is already set by then.
		super.initialize(TYPE_NAMES);
	}

	/**
     * Returns the Simple XML String type.
     * 
     * @return The Simple XML String type.
     */
    public Type typeString() {
    	return type(STRING);
    }
    
    /**
     * Returns the Simple XML Element type.
     *  
     * @return The Simple XML Element type.
     */
    public Type typeElement() {
    	return type(ELEMENT);
    }
    
    /**
     * Returns the Simple XML Comment type.
     *  
     * @return The Simple XML Comment type.
     */
    public Type typeComment() {
    	return type(COMMENT);
    }
    
    /**
     * Returns the Simple XML Text type.
     *  
     * @return The Simple XML Text type.
     */
    public Type typeText() {
    	return type(TEXT);
    }
    
    /**
     * Returns the Simple XML CDATA type.
     *  
     * @return The Simple XML CDATA type.
     */
    public Type typeCDATA() {
    	return type(CDATA);
    }
    
    /**
     * Returns the Simple XML Document type.
     *  
     * @return The Simple XML Document type.
     */
    public Type typeDocument() {
    	return type(DOCUMENT);    	
    }
}
