/*
 * An XMI resource whose encoding is set to UTF-8 when it is constructed, before any load or save.
 */
package oracle.eclipse.tools.util.type;

import java.nio.charset.StandardCharsets;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class TypeResourceImpl extends XMIResourceImpl {

    public TypeResourceImpl(URI uri) {
        super(uri);
        setEncoding(StandardCharsets.UTF_8.name());
    }
}
