/*
 * NLS fills these static strings from the bundle named after this class; APIValidator formats its
 * diagnostics with them.
 */
package oracle.eclipse.tools.util.rest.api;

import org.eclipse.osgi.util.NLS;

/**
 * Custom message file. 
 */
class APIValidatorMessages extends NLS {

	public static String UniqueValueInContainment;
	public static String NoVariablesInRootPath;

    static {
        NLS.initializeMessages(APIValidatorMessages.class.getName(), APIValidatorMessages.class);
    }
    
}
