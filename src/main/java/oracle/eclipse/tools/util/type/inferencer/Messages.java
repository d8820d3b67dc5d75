/*
 * Holds localized texts that NLS loads when the class initializes, filling each public static
 * String field from the message bundle named after this class.
 */
package oracle.eclipse.tools.util.type.inferencer;

import org.eclipse.osgi.util.NLS;

class Messages extends NLS {
    static {
		NLS.initializeMessages(Messages.class.getName(),
				Messages.class);
	}
    
    public static String type;
    public static String missingAttributeName;
    public static String missingAttributeType;
    public static String noResourceSet;

    public static String notUsingJSONTypes;
    
    public static String attributeWithoutName;
    

}
