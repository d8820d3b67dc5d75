/*
 * Creates a TypeResourceImpl for each URI it is asked for, so resources made through it read and
 * write XMI in UTF-8.
 */
package oracle.eclipse.tools.util.type;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

public class TypeResourceFactoryImpl extends ResourceFactoryImpl {
    @Override
    public Resource createResource(URI uri) {
        Resource result = new TypeResourceImpl(uri);
        return result;
    }
}
