/*
 * Holds localized message strings, which NLS fills into the static String fields by matching field
 * names.
 */
package oracle.eclipse.tools.rest.runtime.address;

import org.eclipse.osgi.util.NLS;

class Messages extends NLS {

    static {
        // The bundle's base name is this class's fully qualified name.
        NLS.initializeMessages( Messages.class.getName(), Messages.class );
    }

    public static String invalidAddress;
    public static String relativeAddress;

}
