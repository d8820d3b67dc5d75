/*
 * Holds localized strings that Eclipse NLS fills, when the class loads, from the bundle named
 * after this class.
 */
package oracle.eclipse.tools.util.type.instancebuilder;

import org.eclipse.osgi.util.NLS;

class Messages extends NLS {
	public static String array;
	public static String object;
	public static String ArrayItemsDeserializer_error_arrayItemDeserializer;

	static {
		NLS.initializeMessages(Messages.class.getName(), Messages.class);
	}
}
