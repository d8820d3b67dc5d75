package oracle.eclipse.tools.util.type.domainhelper;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import oracle.eclipse.tools.rest.runtime.util.StringUtil;
import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.util.common.CommonUtil;

/**
 * Base class for helping with type domains.
 */
public abstract class DomainHelper {
	
	/**
	 * Fixed at construction and never null.
	 */
	private Domain domain;
	
	/**
	 * Name-to-type lookup, set by initialize(Collection) and unmodifiable afterwards.
	 */
	private Map<String, Type> map;
	
    /**
     * Protected constructor. Subclasses must be created with the domain whose types should be handled. 
     *  
     * @param domain The domain. Can not be <code>null</code>.
     * 
     * @throws NullPointerException In cases of <code>domain</code> is <code>null</code>.
     */
    protected DomainHelper(Domain domain) {
    	// The subclasses pass the result of a domain load here, which is null when the resource
    	// set is null or the domain is absent. That turns into this NullPointerException.
    	this.domain = Objects.requireNonNull(domain);
    	// Runs the subclass override before the subclass's own instance fields are set. Overrides
    	// may rely only on static state, as the shown subclasses do with TYPE_NAMES.
    	initialize();
    }

    /**
     * Checks if the specified type is named by any of the type names.
     * 
     * @param typeNames The type names.
     * @param type The type.
     * 
     * @return <code>true</code> if <code>typeNames</code> contains the name of <code>type</code>;
     * <code>false</code> otherwise.
     */
    protected static boolean mayApply(Collection<String> typeNames, Type type) {
        // Null names or a null type give false.
        if(typeNames != null && type != null) {
        	return typeNames.contains(type.getName());
        }
        return false;
    }
    
    /**
     * Returns the domain.
     * @return The domain.
     */
    public final Domain getDomain() {
    	return this.domain;
    }
    
    /**
     * Translates a type to an instance of the domain.
     * 
     * @param type The type to be translated.
     * 
     * @return An instance of the type belonging to this domain, or <code>null</code> if <code>type</code>
     * doesn't represent a known type belonging to the domain.
     */
    public final Type toKnonwType(Type type) {
    	if(type != null) {
    		
	    	final Domain domain = type.getDomain();
	    	// A type without a domain name never matches.
	    	if(domain != null && StringUtil.isNotEmpty(domain.getName())) {
		    	final Type knownType = this.map.get(type.getName());
		    	// Matches on name, then requires the same domain name and the same EClass. The
		    	// helper's own instance is returned, so callers can compare results with ==.
		    	if(knownType != null && knownType.getDomain() != null && domain.getName().equals(knownType.getDomain().getName()) && knownType.eClass() == type.eClass()) {
		    		return knownType;
		    	}
	    	}
    	}
    	
    	return null;
    }
    
    /**
     * Initialization block method to be implemented by subclasses and that should call the protected method {@link #initialize(Collection)}.
     * 
     * @see DomainHelper#initialize(Collection)
     */
    protected abstract void initialize();
    
    /**
     * Called by subclasses to initialize.
     * @param typeNames The names of the types defined by domain to translate the type to.
     * @throws IllegalArgumentException If <code>typeNames</code> is <code>null</code> or empty, or a name is unknown in domain. 
     */
    protected final void initialize(Collection<String> typeNames) {
    	if(typeNames == null || typeNames.size() == 0) {
    		throw new IllegalArgumentException("typeNames cannot be null nor empty");
    	}
    	
    	// Filled locally and published only after every name resolved. If a name fails, this.map
    	// stays unset.
    	final Map<String, Type> map = new HashMap<>(typeNames.size());
		for(String typeName : typeNames) {
			final Type type = CommonUtil.findFirst(typeName, this.domain.getTypes());
			if(type == null) {
				throw new IllegalArgumentException(String.format("Unknown type: '%s'", typeName));
			}
			map.put(typeName, type);
		}
		this.map = Collections.unmodifiableMap(map);
    }
    
    /**
     * Returns a specified type from domain given its name.
     * @param typeName The name of the type.
     * @return The type from domain having the specified name.
     * @throws NullPointerException In cases of a unknown name occurs.
     */
	protected final Type type(String typeName) {
		// An unregistered name fails here with its name in the message rather than returning null.
		return Objects.requireNonNull(this.map.get(typeName), String.format("Unknown type: '%s'", typeName));
	}
}
