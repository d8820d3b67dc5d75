/*
 * Holds localized strings: the static block has Eclipse NLS fill each public static field from the
 * key of the same name in the bundle named after this class.
 */
package oracle.eclipse.tools.util.rest.api;

import org.eclipse.osgi.util.NLS;

class Messages extends NLS {

    static {
        NLS.initializeMessages( Messages.class.getName(), Messages.class );
    }

    public static String noType;
    public static String representationType;
    public static String bodyType;
    public static String redirectionType;
    public static String noLabel;
    public static String requestMethodName;
    public static String varDefnInvalidType;
    public static String varDefnDuplicateVar;

}
