package oracle.eclipse.tools.util.rest.api;

import java.util.Comparator;

import oracle.eclipse.tools.rest.api.VariableType;

import org.eclipse.emf.ecore.EObject;

/**
 * Orders VariableType children by the simple name of their concrete class, then by variable name,
 * then by the name of their variable type. Both arguments must be VariableType instances, which
 * the asserts check only when assertions are enabled.
 */
final class VariableTypeComparator implements Comparator<EObject> {

    /**
     * Single shared instance; the private constructor keeps others from being created.
     */
    public static VariableTypeComparator INSTANCE = new VariableTypeComparator();
    
    private VariableTypeComparator() {};
    
    @Override
    public int compare( EObject o1, EObject o2 ) {
        assert o1 instanceof VariableType;
        assert o2 instanceof VariableType;
        
        int result = o1.getClass().getSimpleName().compareTo( o2.getClass().getSimpleName() );
        if ( result != 0 ) {
            return result;
        }
            
        VariableType vt1 = ( VariableType ) o1;
        VariableType vt2 = ( VariableType ) o2;
            
        result = vt1.getVariableName().compareTo( vt2.getVariableName() );
        if ( result != 0) {
            return result;
        }
            
        // Reached only when class and variable name both tie, for example two children both named
        // id.
        return vt1.getVariableType().getName().compareTo( vt2.getVariableType().getName() );
    }
    
}
