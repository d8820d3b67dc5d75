/*
 * Localized texts for the unique-index rule messages.
 */
package oracle.eclipse.tools.util.type;

import org.eclipse.osgi.util.NLS;

class Messages extends NLS {
    public static String uniqueIndexOnlyLocalAttribute;
    public static String uniqueIndexOnlySimpleTypeAttribute;
    public static String uniqueIndexNotEmpty;
    public static String uniqueIndexNotDuplicate;

    static {
        // Loads the bundle named after this class and assigns each public static String field
        // whose name matches a key in it.
        NLS.initializeMessages(Messages.class.getName(), Messages.class);
    }
}
