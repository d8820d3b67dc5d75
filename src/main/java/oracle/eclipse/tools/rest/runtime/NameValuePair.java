package oracle.eclipse.tools.rest.runtime;

import java.util.Objects;

/**
 * An immutable name and value, equal to another pair with the same name and value.
 */
public final class NameValuePair {
    private final String name;
    private final String value;

    /**
     * @param name the name
     * @param value the value, may be null
     */
    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the value or null
     */
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof NameValuePair))
            return false;
        NameValuePair other = (NameValuePair) obj;
        return Objects.equals(name, other.name) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }
}
