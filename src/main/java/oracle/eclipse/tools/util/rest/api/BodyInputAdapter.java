package oracle.eclipse.tools.util.rest.api;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import oracle.eclipse.tools.common.CommonPackage;
import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.BodyInput;
import oracle.eclipse.tools.util.NotificationHandler;
import oracle.eclipse.tools.util.OEPEUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

/**
 * Adapter for converting between the {@link BodyInput#getContent() body content}
 * and the {@link BodyInput#getParameters() body parameters}.
 */
public final class BodyInputAdapter extends AdapterImpl {

	/**
	 * Entries are created lazily in getConverter and removed in unsetTarget.
	 */
	private Map<BodyInput, BodyParameterConverter> converterMap;
	// keep a map of BodyInput and its converter (a converter must be per BodyInput)

	/**
	 * Constructor.
	 */
	public BodyInputAdapter() {
		this.converterMap = new HashMap<>();
	}

	@Override
    public void unsetTarget(final Notifier oldTarget) {
		// drop the converter of the old target
		this.converterMap.remove(oldTarget);
	}

	private BodyParameterConverter getConverter(final BodyInput bodyInput) {
		// look up existing converter
		BodyParameterConverter converter = this.converterMap.get(bodyInput);
		if (converter == null) {
			// create new converter and put it in the map
			converter = new BodyParameterConverter();
			this.converterMap.put(bodyInput, converter);
		}
		return converter;
	}

	@Override
    public boolean isAdapterForType(final Object type) {
		if (type == BodyInputAdapter.class) {
			return true;
		}
		
		return false;
	}

	@Override
    public void notifyChanged(final Notification msg) {
		// Touch notifications leave the value unchanged, so no conversion is needed.
		if(!msg.isTouch()) {
			int featureID = msg.getFeatureID(BodyInput.class);
			if (msg.getNotifier() instanceof BodyInput) {
			    BodyInput bodyInput = (BodyInput) msg.getNotifier();
				if (bodyInput.isParametersEnabled()) {
					switch (featureID) {
						// Only a String new value is parsed. A String falls through into the
						// PARAMETERS_ENABLED case, and any other value stops here.
						case APIPackage.BODY_INPUT__CONTENT:
							if (!(msg.getNewValue() instanceof String)) {
								break;
							}
						case APIPackage.BODY_INPUT__PARAMETERS_ENABLED: {
							this.convertToBodyParameters(bodyInput);
						} break;
						case APIPackage.BODY_INPUT__PARAMETERS: {
							this.convertToBody(bodyInput);
							
							// Detaches this adapter from removed pairs and attaches it to added
							// ones. As a result, edits made inside a pair rebuild the body.
							if (msg.getOldValue() instanceof NameValuePair) {
								((NameValuePair)msg.getOldValue()).eAdapters().remove(this);
							} else if (msg.getOldValue() instanceof Collection) {
								for (Object object : ((Collection<?>)msg.getOldValue())) {
									if (object instanceof NameValuePair) {
										((NameValuePair)object).eAdapters().remove(this);
									}
								}
							}
							// listen to changes of the new body parameters
							List<NameValuePair> newBodyParameters = null;
							if (msg.getNewValue() instanceof NameValuePair) {
								newBodyParameters = Arrays.asList((NameValuePair)msg.getNewValue());
							} else if (msg.getNewValue() instanceof Collection) {
								newBodyParameters = OEPEUtil.filter(NameValuePair.class, (Collection)msg.getNewValue());
							}
							if (newBodyParameters != null) {
								for (NameValuePair bodyParameter : newBodyParameters) {
									bodyParameter.eAdapters().add(this);
								}
							}
							
						} break;
					}
				} else {
					switch (featureID) {
						// The list is cleared before throwing, so the rejected parameters are gone
						// by the time the exception propagates.
						case APIPackage.BODY_INPUT__PARAMETERS: {
							// force body parameters to be cleared
							clearBodyParameters(bodyInput);
							throw new IllegalStateException("The body parameters can only be modified if 'bodyParametersEnabled' is true");
						}
						case APIPackage.BODY_INPUT__PARAMETERS_ENABLED: {
							clearBodyParameters(bodyInput);
						} break;
					}
				}
			} else if (msg.getNotifier() instanceof NameValuePair) {
			    NameValuePair nameValuePair = (NameValuePair) msg.getNotifier();
				// Only pairs held by a BodyInput take part, and only String-valued changes to them
				// rebuild the body.
				if (nameValuePair.eContainer() instanceof BodyInput) {
					if (msg.getNewValue() instanceof String) {
						switch (featureID) {
							case CommonPackage.NAME_VALUE_PAIR__NAME:
							case CommonPackage.NAME_VALUE_PAIR__VALUE: {
								this.convertToBody((BodyInput)nameValuePair.eContainer());
							} break;
						}
					}
				}
			}
		}
	}

    /**
     * @param bodyInput the BodyInput that is having parameters removed
     */
    @SneakyThrows
    private void clearBodyParameters(final BodyInput bodyInput) {
        try (NotificationHandler handler = new NotificationHandler(bodyInput, false)) {
        	bodyInput.getParameters().clear();
        }
    }

    /**
     * @param bodyInput the BodyInput that is having parameters set
     */
    @SneakyThrows
    private void convertToBodyParameters(final BodyInput bodyInput) {
        try (NotificationHandler handler = new NotificationHandler(bodyInput, false)) {
        	// Clearing first makes the list hold exactly the pairs parsed from the current
        	// content. Each new pair is adapted so that its edits flow back into the body.
        	bodyInput.getParameters().clear();
        	List<? extends NameValuePair> nvps = this.getConverter(bodyInput).toBodyParameters(bodyInput.getContent());
        	for (NameValuePair nvp : nvps) {
        		bodyInput.getParameters().add(nvp);
				nvp.eAdapters().add(this);
        	}
        }
    }

    /**
     * @param bodyInput the BodyInput whose content is rebuilt from its parameters
     */
    @SneakyThrows
    private void convertToBody(final BodyInput bodyInput) {
        try (NotificationHandler handler = new NotificationHandler(bodyInput, false)) {
        	// The content is always rebuilt from the full parameter list, not just from the pair
        	// that changed.
        	bodyInput.setContent(this.getConverter(bodyInput).toBodyString(bodyInput.getParameters()));
        }
    }

} // BodyInputAdapter
