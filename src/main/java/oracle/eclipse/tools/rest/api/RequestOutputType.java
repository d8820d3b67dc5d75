package oracle.eclipse.tools.rest.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Request Output Type</b></em>',
 * and utility methods for working with them.
 * @see oracle.eclipse.tools.rest.api.APIPackage#getRequestOutputType()
 * @model
 * @generated
 */
public enum RequestOutputType implements Enumerator
{
	/**
	 * The '<em><b>NONE</b></em>' literal object.
	 * @see #NONE_VALUE
	 * @generated
	 * @ordered
	 */
	NONE(0, "NONE", "NONE"),

	/**
	 * The '<em><b>REPRESENTATION</b></em>' literal object.
	 * @see #REPRESENTATION_VALUE
	 * @generated
	 * @ordered
	 */
	REPRESENTATION(1, "REPRESENTATION", "REPRESENTATION"),

	/**
	 * The '<em><b>REDIRECTION</b></em>' literal object.
	 * @see #REDIRECTION_VALUE
	 * @generated
	 * @ordered
	 */
	REDIRECTION(2, "REDIRECTION", "REDIRECTION");

	/**
	 * The '<em><b>NONE</b></em>' literal value.
	 * @see #NONE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int NONE_VALUE = 0;

	/**
	 * The '<em><b>REPRESENTATION</b></em>' literal value.
	 * @see #REPRESENTATION
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int REPRESENTATION_VALUE = 1;

	/**
	 * The '<em><b>REDIRECTION</b></em>' literal value.
	 * @see #REDIRECTION
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int REDIRECTION_VALUE = 2;

	/**
	 * An array of all the '<em><b>Request Output Type</b></em>' enumerators.
	 * @generated
	 */
	private static final RequestOutputType[] VALUES_ARRAY =
		new RequestOutputType[] {
			NONE,
			REPRESENTATION,
			REDIRECTION,
		};

	/**
	 * A public read-only list of all the '<em><b>Request Output Type</b></em>' enumerators.
	 * @generated
	 */
	public static final List<RequestOutputType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Request Output Type</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static RequestOutputType get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			RequestOutputType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Request Output Type</b></em>' literal with the specified name.
	 * @generated
	 */
	public static RequestOutputType getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			RequestOutputType result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Request Output Type</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static RequestOutputType get(int value)
	{
		switch (value)
		{
			case NONE_VALUE: return NONE;
			case REPRESENTATION_VALUE: return REPRESENTATION;
			case REDIRECTION_VALUE: return REDIRECTION;
		}
		return null;
	}

	/**
	 * @generated
	 */
	private final int value;

	/**
	 * @generated
	 */
	private final String name;

	/**
	 * @generated
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 * @generated
	 */
	private RequestOutputType(int value, String name, String literal)
	{
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * @generated
	 */
	public int getValue()
	{
		return value;
	}

	/**
	 * @generated
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @generated
	 */
	public String getLiteral()
	{
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * @generated
	 */
	@Override
	public String toString()
	{
		return literal;
	}

} //RequestOutputType
