package oracle.eclipse.tools.type;

/**
 * A type without attributes.
 */
public interface SimpleType extends Type
{
}
