/*
 * The static block fills the public String fields from the message bundle named after this class.
 */
package oracle.eclipse.tools.rest.profile;

import org.eclipse.osgi.util.NLS;

class Messages extends NLS {
    
    static {
        NLS.initializeMessages(Messages.class.getName(), Messages.class);
    }
    
    public static String nullString;
    public static String needsValueSet;
}
