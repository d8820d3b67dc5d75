package oracle.eclipse.tools.rest.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>HTTP Method</b></em>',
 * and utility methods for working with them.
 * @see oracle.eclipse.tools.rest.api.APIPackage#getHTTPMethod()
 * @model
 * @generated
 */
public enum HTTPMethod implements Enumerator
{
	/**
	 * The '<em><b>GET</b></em>' literal object.
	 * @see #GET_VALUE
	 * @generated
	 * @ordered
	 */
	GET(0, "GET", "GET"),

	/**
	 * The '<em><b>POST</b></em>' literal object.
	 * @see #POST_VALUE
	 * @generated
	 * @ordered
	 */
	POST(1, "POST", "POST"),

	/**
	 * The '<em><b>PUT</b></em>' literal object.
	 * @see #PUT_VALUE
	 * @generated
	 * @ordered
	 */
	PUT(2, "PUT", "PUT"),

	/**
	 * The '<em><b>DELETE</b></em>' literal object.
	 * @see #DELETE_VALUE
	 * @generated
	 * @ordered
	 */
	DELETE(3, "DELETE", "DELETE"),

	/**
	 * The '<em><b>PATCH</b></em>' literal object.
	 * @see #PATCH_VALUE
	 * @generated
	 * @ordered
	 */
	PATCH(4, "PATCH", "PATCH");

	/**
	 * The '<em><b>GET</b></em>' literal value.
	 * @see #GET
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int GET_VALUE = 0;

	/**
	 * The '<em><b>POST</b></em>' literal value.
	 * @see #POST
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int POST_VALUE = 1;

	/**
	 * The '<em><b>PUT</b></em>' literal value.
	 * @see #PUT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PUT_VALUE = 2;

	/**
	 * The '<em><b>DELETE</b></em>' literal value.
	 * @see #DELETE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DELETE_VALUE = 3;

	/**
	 * The '<em><b>PATCH</b></em>' literal value.
	 * @see #PATCH
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PATCH_VALUE = 4;

	/**
	 * An array of all the '<em><b>HTTP Method</b></em>' enumerators.
	 * @generated
	 */
	private static final HTTPMethod[] VALUES_ARRAY =
		new HTTPMethod[] {
			GET,
			POST,
			PUT,
			DELETE,
			PATCH,
		};

	/**
	 * A public read-only list of all the '<em><b>HTTP Method</b></em>' enumerators.
	 * @generated
	 */
	public static final List<HTTPMethod> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>HTTP Method</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static HTTPMethod get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			HTTPMethod result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>HTTP Method</b></em>' literal with the specified name.
	 * @generated
	 */
	public static HTTPMethod getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			HTTPMethod result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>HTTP Method</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static HTTPMethod get(int value)
	{
		switch (value)
		{
			case GET_VALUE: return GET;
			case POST_VALUE: return POST;
			case PUT_VALUE: return PUT;
			case DELETE_VALUE: return DELETE;
			case PATCH_VALUE: return PATCH;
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
	private HTTPMethod(int value, String name, String literal)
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

} //HTTPMethod
