package oracle.eclipse.tools.profile;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Cardinality</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see oracle.eclipse.tools.profile.ProfilePackage#getCardinality()
 * @model
 * @generated
 */
public enum Cardinality implements Enumerator
{
    /**
     * The '<em><b>NOT SET</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #NOT_SET_VALUE
     * @generated
     * @ordered
     */
	NOT_SET(0, "NOT_SET", "NOT_SET",0,0),					
	/**
     * The '<em><b>ONE TO ONE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #ONE_TO_ONE_VALUE
     * @generated
     * @ordered
     */
	ONE_TO_ONE(1, "ONE_TO_ONE", "ONE_TO_ONE",1,1),					
    /**
     * The '<em><b>ONE TO NONE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #ONE_TO_NONE_VALUE
     * @generated
     * @ordered
     */
	ONE_TO_NONE(2, "ONE_TO_NONE", "ONE_TO_NONE",1,0),					
    /**
     * The '<em><b>ONE TO MANY</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #ONE_TO_MANY_VALUE
     * @generated
     * @ordered
     */
	ONE_TO_MANY(3, "ONE_TO_MANY", "ONE_TO_MANY",1,-1),
	    /**
     * The '<em><b>NONE TO MANY</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #NONE_TO_MANY_VALUE
     * @generated
     * @ordered
     */
	NONE_TO_MANY(4, "NONE_TO_MANY", "NONE_TO_MANY",0,-1),																				
	/**
     * The '<em><b>MANY TO NONE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #MANY_TO_NONE_VALUE
     * @generated
     * @ordered
     */
	MANY_TO_NONE(5, "MANY_TO_NONE", "MANY_TO_NONE",-1,0),
    /**
     * The '<em><b>MANY TO ONE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #MANY_TO_ONE_VALUE
     * @generated
     * @ordered
     */
	MANY_TO_ONE(6, "MANY_TO_ONE", "MANY_TO_ONE",-1,1),
	/**
     * The '<em><b>NONE TO ONE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #NONE_TO_ONE_VALUE
     * @generated
     * @ordered
     */
	NONE_TO_ONE(7, "NONE_TO_ONE", "NONE_TO_ONE",0,1),																																								
    /**
     * The '<em><b>MANY TO MANY</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #MANY_TO_MANY_VALUE
     * @generated
     * @ordered
     */
	MANY_TO_MANY(8, "MANY_TO_MANY", "MANY_TO_MANY",-1,-1),																				    

	;

	/**
 * The '<em><b>NOT SET</b></em>' literal value.
 * <!-- begin-user-doc -->
 * <p>
 * If the meaning of '<em><b>NOT SET</b></em>' literal object isn't clear,
 * there really should be more of a description here...
 * </p>
 * <!-- end-user-doc -->
 * @see #NOT_SET
 * @model
 * @generated
 * @ordered
 */
	public static final int NOT_SET_VALUE = 0;

	    /**
     * The '<em><b>ONE TO ONE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>ONE TO ONE</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #ONE_TO_ONE
     * @model
     * @generated
     * @ordered
     */
	public static final int ONE_TO_ONE_VALUE = 1;

	    /**
     * The '<em><b>ONE TO NONE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>ONE TO NONE</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #ONE_TO_NONE
     * @model
     * @generated
     * @ordered
     */
	public static final int ONE_TO_NONE_VALUE = 2;

	    /**
     * The '<em><b>ONE TO MANY</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>ONE TO MANY</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #ONE_TO_MANY
     * @model
     * @generated
     * @ordered
     */
	public static final int ONE_TO_MANY_VALUE = 3;

	    /**
     * The '<em><b>NONE TO MANY</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>NONE TO MANY</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #NONE_TO_MANY
     * @model
     * @generated
     * @ordered
     */
	public static final int NONE_TO_MANY_VALUE = 4;

			/**
     * The '<em><b>Many to None</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>MANY TO NONE</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #MANY_TO_NONE
     * @model
     * @generated
     * @ordered
     */
	public static final  int MANY_TO_NONE_VALUE = 5;

			/**
     * The '<em><b>MANY TO ONE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>MANY TO ONE</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #MANY_TO_ONE
     * @model
     * @generated
     * @ordered
     */
	public static final  int MANY_TO_ONE_VALUE = 6;
	
		/**
     * The '<em><b>NONE TO ONE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>NONE TO ONE</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #NONE_TO_ONE
     * @model
     * @generated
     * @ordered
     */
	public static final int NONE_TO_ONE_VALUE = 7;
	
	
			/**
     * The '<em><b>MANY TO MANY</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>MANY TO MANY</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #MANY_TO_MANY
     * @model
     * @generated
     * @ordered
     */
	public static final  int MANY_TO_MANY_VALUE = 8;

	/**
 * An array of all the '<em><b>Cardinality</b></em>' enumerators.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */	 
	private static final  Cardinality[] VALUES_ARRAY =
        new Cardinality[] {
                NOT_SET,
                ONE_TO_ONE,
                ONE_TO_NONE,
                ONE_TO_MANY,
                NONE_TO_MANY,
                MANY_TO_NONE,
                MANY_TO_ONE,
                NONE_TO_ONE,
                MANY_TO_MANY,                
        };

		/**
 * A public read-only list of all the '<em><b>Cardinality</b></em>' enumerators.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public static final List<Cardinality> VALUES =
        Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

		/**
 * Returns the '<em><b>Cardinality</b></em>' literal with the specified literal value.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public static Cardinality get(String literal)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            Cardinality result = VALUES_ARRAY[i];
            if (result.toString().equals(literal))
            {
                    return result;
            }
        }
        return null;
    }

		/**
 * Returns the '<em><b>Cardinality</b></em>' literal with the specified name.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public static Cardinality getByName(String name)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            Cardinality result = VALUES_ARRAY[i];
            if (result.getName().equals(name))
            {
                    return result;
            }
        }
        return null;
    }

		/**
 * Returns the '<em><b>Cardinality</b></em>' literal with the specified integer value.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
	public static Cardinality get(int value)
    {
        switch (value)
        {
            case NOT_SET_VALUE: return NOT_SET;
            case ONE_TO_ONE_VALUE: return ONE_TO_ONE;
            case ONE_TO_NONE_VALUE: return ONE_TO_NONE;
            case ONE_TO_MANY_VALUE: return ONE_TO_MANY;
            case NONE_TO_MANY_VALUE: return NONE_TO_MANY;
            case MANY_TO_NONE_VALUE: return MANY_TO_NONE;
            case MANY_TO_ONE_VALUE: return MANY_TO_ONE;
            case NONE_TO_ONE_VALUE: return NONE_TO_ONE;
            case MANY_TO_MANY_VALUE: return MANY_TO_MANY;
        }
        return null;
    }

	/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
	private final int value;

	/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
	private final String name;

	/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
	private final String literal;
	    
	    /**
 * The Source multiplicity                
 *             
 */
          	private int ASideMultiplicty;
    /**
 * The target multiplicity                
 *             
 */               
	private int BSideMultiplicty;	

	
	public static final int ZERO = 0;
	public static final int ONE = 1;
	public static final int MANY = -1;
	public static final String MANY_STRING = "N";

		
		
		
		/**
 * Only this class can construct instances.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
	private Cardinality(int value, String name, String literal, int aSideMultiplicity, int bSideMultiplicity)
    {
        this.value = value;
        this.name = name;
        this.literal = literal;
        
    	this.ASideMultiplicty = aSideMultiplicity;
    	this.BSideMultiplicty = bSideMultiplicity;    	
    }

	    /**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public int getValue()
    {
      return value;
    }

		/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public String getName()
    {
      return name;
    }

		/**
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public String getLiteral()
    {
      return literal;
    }

		/**
 * Returns the literal value of the enumerator, which is its string representation.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
@Override
public String toString()
    {
      return literal;
    }
	    
	    public static  Cardinality get(int AsideMultiplicty ,int BsideMultiplicty) {
    	switch (AsideMultiplicty)
		{
		case ZERO:
		{
			switch (BsideMultiplicty)
			{
			case ZERO:
				return NOT_SET;
			case ONE:
				return NONE_TO_ONE;
			case MANY:
			default:
				return NONE_TO_MANY;
			}
		}
		case ONE:
		{
			switch (BsideMultiplicty)
			{
			case ZERO:
				return ONE_TO_NONE;
			case ONE:
				return ONE_TO_ONE;
			case MANY:
			default:
				return ONE_TO_MANY;
			}
		}
		case MANY:
		default:
		{
			switch (BsideMultiplicty)
			{
			case ZERO:
				return MANY_TO_NONE;
			case ONE:
				return MANY_TO_ONE;
			case MANY:
			default:
				return MANY_TO_MANY;
			}
		}
		}
	}    
	    
	    public String getASideMultiplicity() {
	    	return getAsDisplayString(ASideMultiplicty);
	    }
	    
	    public String getBSideMultiplicity() {
	    	return getAsDisplayString(BSideMultiplicty);	    
	    }

	/**
	 * 
	 * @param multiplicty
	 * @return multiplicty as String
	 */
	private String getAsDisplayString(int multiplicty) {
	    	switch (multiplicty) {
	    	case MANY: 
	    		{
	    		return MANY_STRING;
	    		}
	    	default:
	    	return String.valueOf(multiplicty);
	    	}		    
	    }    
		

} //Cardinality
