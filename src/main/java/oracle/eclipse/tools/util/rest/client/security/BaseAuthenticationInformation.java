package oracle.eclipse.tools.util.rest.client.security;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The base class for Authentications
 * @param <T> the class type
 */
public abstract class BaseAuthenticationInformation<T extends BaseAuthenticationInformation<T>>
	implements AuthenticationInformation, AuthenticationInformation.ICustomHeaderConnection<T> {

	/**
	 * The values assigned with this instance
	 */
	@SuppressWarnings("rawtypes")
	private Map<String, Object> attributes;

	/**
	 * Data assigned to this instance
	 */
	private Map<String, Object> dataMap;

	/**
	 * Hidden constructor
	 */
	@SuppressWarnings("rawtypes")
	protected BaseAuthenticationInformation() {
		// dataMap stays null until setData stores a value.
		this.attributes = new HashMap<>();
	}

	/**
	 * Copy constructor
	 * @param other the reference instance
	 */
	@SuppressWarnings("rawtypes")
	protected BaseAuthenticationInformation(BaseAuthenticationInformation<T> other) {
		// Collection values are copied one level deep, so editing the copy's lists, sets or maps
		// (such as the scopes list) leaves the original untouched. Their elements and all other
		// values are shared, and dataMap is not copied.
		this.attributes = new HashMap<>(other.attributes.size());
		other.attributes.forEach((k, v) -> {
			if( v instanceof List ) {
				// A LinkedList becomes an ArrayList here; getScopes relies only on List.
				this.attributes.put(k, new ArrayList<>((List)v));
			} else if( v instanceof Set ) {
				this.attributes.put(k, new HashSet<>((Set)v));
			} else if( v instanceof Map ) {
				this.attributes.put(k, new HashMap<>((Map)v));
			} else {
				this.attributes.put(k, v);
			}
		});
	}

	@Override
	public void dispose() {
		// After dispose, getValue and getData return null.
		if( this.attributes != null ) {
			this.attributes.clear();
			this.attributes = null;
		}
		if( this.dataMap != null ) {
			this.dataMap.clear();
			this.dataMap = null;
		}
	}

	/**
	 * @return the value associated with the key parameter
	 * @param key the key parameter
	 */
	@SuppressWarnings("unchecked")
	protected final <V> V getValue(String key) {
		// The cast is unchecked, so a caller expecting the wrong type gets ClassCastException at
		// its assignment.
		return (V)((this.attributes != null) ? this.attributes.get(key) : null);
	}

	/**
	 * @return the value associated with the key parameter
	 * @param key the key parameter
	 */
	protected final boolean getBooleanValue(String key) {
		Boolean value = getValue(key);
		// An absent key reads as false.
		return Boolean.TRUE.equals(value);
	}

	/**
	 * Sets the value to be associated with the key parameter
	 * @param key the key parameter
	 * @param value the key value
	 * @return this instance
	 */
	protected final T setValue(String key, Object value) {
		// Null, empty strings and Boolean.FALSE are removed instead of stored, so they read back
		// as null (or false) and never affect equals or hashCode. For example, setting "" and
		// never setting give equal instances.
		if( value == null || (value instanceof String) && ((String)value).isEmpty() || Boolean.FALSE.equals(value) ) {
			this.attributes.remove(key);
		} else {
			this.attributes.put(key, value);
		}
		@SuppressWarnings("unchecked") T t = (T)this;
		return t;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final T setData(String key, Object data) {
		if( data != null ) {
			if( this.dataMap == null ) this.dataMap = new HashMap<>();
			this.dataMap.put(key, data);
		} else {
			if( this.dataMap != null ) {
				this.dataMap.remove(key);
				// The map is dropped once empty, so it exists only while data is held.
				if( this.dataMap.isEmpty() ) this.dataMap = null;
			}
		}
		return (T)this;
	}

	@Override
	public final Object getData(String key) {
		return (this.dataMap != null) ? this.dataMap.get(key) : null;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only attributes take part and dataMap does not, which matches equals.
		result = prime * result + ((this.attributes == null) ? 0 : this.attributes.hashCode());
		return result;
	}

	@Override
	public final boolean equals(Object obj) {
		if( this == obj ) return true;
		// The exact class comparison keeps different authentication types with the same attributes
		// unequal.
		if( obj == null || getClass() != obj.getClass() ) return false;
		BaseAuthenticationInformation<?> other = (BaseAuthenticationInformation<?>)obj;
		return Objects.deepEquals(this.attributes, other.attributes);
	}

	@Override
	public final IStatus validate() {
		if( shouldValidate() ) {
			IStatus status = doValidate();
			// A null from doValidate counts as OK.
			if( status != null ) return status;
		}

		return Status.OK_STATUS;
	}
	
	/**
	 * @return <b>true</b> if the instance should validate; <b>false</b> otherwise
	 */
	protected boolean shouldValidate() {
		return true;
	}

	/**
	 * Invoked when the instance needs to be validated.
	 * @return an error status or
	 *     {@link Status#OK_STATUS} otherwise
	 */
	protected abstract IStatus doValidate();
}
