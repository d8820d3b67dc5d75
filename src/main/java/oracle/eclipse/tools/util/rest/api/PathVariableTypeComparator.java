package oracle.eclipse.tools.util.rest.api;

import java.util.Comparator;

import oracle.eclipse.tools.rest.api.PathVariableType;

import org.eclipse.emf.ecore.EObject;

/**
 * Comparator implementation to compare two PathVariableTypes.
 * It is used to sort PathVariableTypes list. The comparison will
 * first compare on variableName field of the PathVariableType
 * and next will compare on variableType field
 */
final class PathVariableTypeComparator implements Comparator<EObject>
{
    public static PathVariableTypeComparator INSTANCE =
        new PathVariableTypeComparator();
        
    private PathVariableTypeComparator()
    {
        // Singleton
    }
    
   /**
     * Compares two PathVariableTypes and returns number as follows:
     *
     *   less than 0 if   pvt1 "<" pvt2
     *         0 if   pvt1 "=" pvt2
     *   greater than 0 if   pvt1 ">" pvt2
     */
    public int compare(EObject o1, EObject o2)
    {
        int result = 0;
        // Both arguments must be PathVariableType instances, since any other EObject makes the
        // cast throw ClassCastException.
        PathVariableType pvt1 = (PathVariableType)o1;
        PathVariableType pvt2 = (PathVariableType)o2;
        
        // compare variableName
        String vn1 = pvt1.getVariableName();
        String vn2 = pvt2.getVariableName();
        // Case-sensitive, in character-code order, so "Z" sorts before "a". A null variable name
        // throws NullPointerException.
        result = vn1.compareTo(vn2);
        if (result != 0)
        {
            return result;
        }
        
        // compare variableType
        String vt1 = pvt1.getVariableType().getName();
        // Only reached when the names are equal. A null variable type or type name throws
        // NullPointerException.
        String vt2 = pvt2.getVariableType().getName();
        result = vt1.compareTo(vt2);

        // return the final result
        return result;
    }
}
