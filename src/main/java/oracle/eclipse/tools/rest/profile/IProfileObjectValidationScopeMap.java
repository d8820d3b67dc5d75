/*
 * A string-keyed map of validation context that also supplies the validators to run and a label
 * provider.
 */
package oracle.eclipse.tools.rest.profile;

import java.util.List;
import java.util.Map;

public interface IProfileObjectValidationScopeMap extends Map<String, Object> {
    
    List<? extends IProfileObjectValidator> getValidators();
    
    IProfileObjectValidationLabelProvider getValidationLabelProvider();

}
