/*
 * Supplies one shared validation scope map whose validator list is empty, so validation through it
 * runs no validators; the private constructor stops other code creating instances.
 */
package oracle.eclipse.tools.rest.profile;

import java.util.Collections;
import java.util.List;

public class DefaultValidationScopeMap extends AbstractProfileObjectValidationScopeMap {
    
    public static DefaultValidationScopeMap INSTANCE = new DefaultValidationScopeMap();
    
    private static final long serialVersionUID = 1L;

    private DefaultValidationScopeMap() {
        super();
    }

    @Override
    protected List<? extends IProfileObjectValidator> createProfileObjectValidators() {
        return Collections.emptyList();
    }
}
