package oracle.eclipse.tools.rest.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Request Input Type</b></em>',
 * and utility methods for working with them.
 * @see oracle.eclipse.tools.rest.api.APIPackage#getRequestInputType()
 * @model
 * @generated
 */
public enum RequestInputType implements Enumerator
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
	 * The '<em><b>BODY</b></em>' literal object.
	 * @see #BODY_VALUE
	 * @generated
	 * @ordered
	 */
	BODY(2, "BODY", "BODY");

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
	 * The '<em><b>BODY</b></em>' literal value.
	 * @see #BODY
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int BODY_VALUE = 2;

	/**
	 * An array of all the '<em><b>Request Input Type</b></em>' enumerators.
	 * @generated
	 */
	private static final RequestInputType[] VALUES_ARRAY =
		new RequestInputType[] {
			NONE,
			REPRESENTATION,
			BODY,
		};

	/**
	 * A public read-only list of all the '<em><b>Request Input Type</b></em>' enumerators.
	 * @generated
	 */
	public static final List<RequestInputType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Request Input Type</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static RequestInputType get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			RequestInputType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Request Input Type</b></em>' literal with the specified name.
	 * @generated
	 */
	public static RequestInputType getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			RequestInputType result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Request Input Type</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static RequestInputType get(int value)
	{
		switch (value)
		{
			case NONE_VALUE: return NONE;
			case REPRESENTATION_VALUE: return REPRESENTATION;
			case BODY_VALUE: return BODY;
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
	private RequestInputType(int value, String name, String literal)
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

} //RequestInputType
