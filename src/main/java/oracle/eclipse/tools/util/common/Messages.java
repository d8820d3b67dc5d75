/*
 * Fills this class's static String fields from a message bundle named after the class, using NLS.
 */
package oracle.eclipse.tools.util.common;

import org.eclipse.osgi.util.NLS;

class Messages extends NLS{
    
    /**
     * Used by the validator's getString to build the duplicate-sibling-name diagnostic.
     */
    public static String UniqueNameInContainment;
    
    static{
        NLS.initializeMessages(Messages.class.getName(), Messages.class);
    }
}
