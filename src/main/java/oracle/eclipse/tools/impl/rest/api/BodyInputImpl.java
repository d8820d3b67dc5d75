/*
 * Holds the body of a REST request input: free-form content text, a switch for whether name/value
 * parameters are used, and a list of NameValuePair objects that this input contains. The content
 * is a plain field, the switch is one bit of the inherited flags word, and the parameter list is
 * created lazily on first access. Each setter sends an EMF SET notification when notification is
 * required. The reflective eGet, eSet, eUnset and eIsSet methods route feature IDs to those same
 * accessors and pass unknown IDs to RequestInputImpl. The constructor attaches a BodyInputAdapter
 * before any feature is set.
 */
package oracle.eclipse.tools.impl.rest.api;

import java.util.Collection;

import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.BodyInput;
import oracle.eclipse.tools.util.rest.api.BodyInputAdapter;
import oracle.eclipse.tools.util.rest.api.BodyInputAdapterFactory;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Body Input</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link oracle.eclipse.tools.impl.rest.api.BodyInputImpl#getContent() <em>Content</em>}
 * </li>
 * <li>{@link oracle.eclipse.tools.impl.rest.api.BodyInputImpl#isParametersEnabled()
 * <em>Parameters Enabled</em>}</li>
 * <li>{@link oracle.eclipse.tools.impl.rest.api.BodyInputImpl#getParameters() <em>Parameters</em>}
 * </li>
 * </ul>
 */
public class BodyInputImpl extends RequestInputImpl implements BodyInput {
	/**
	 * The default value of the '{@link #getContent() <em>Content</em>}'
	 * attribute.
	 * 
	 * @see #getContent()
	 */
	protected static final String CONTENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContent() <em>Content</em>}'
	 * attribute.
	 * 
	 * @see #getContent()
	 */
	protected String content = CONTENT_EDEFAULT;

	/**
	 * The default value of the '{@link #isParametersEnabled() <em>Parameters
	 * Enabled</em>}' attribute.
	 * 
	 * @see #isParametersEnabled()
	 */
	protected static final boolean PARAMETERS_ENABLED_EDEFAULT = false;

	/**
	 * The flag representing the value of the '{@link #isParametersEnabled()
	 * <em>Parameters Enabled</em>}' attribute.
	 * 
	 * @see #isParametersEnabled()
	 */
	protected static final int PARAMETERS_ENABLED_EFLAG = 1 << 0;

	/**
	 * The cached value of the '{@link #getParameters() <em>Parameters</em>}'
	 * containment reference list.
	 * 
	 * @see #getParameters()
	 */
	protected EList<NameValuePair> parameters;

	/**
	 * Attaches the body input adapter to the new instance.
	 */
	protected BodyInputImpl() {
		// Runs before any value is assigned, so the adapter observes every later change; the
		// assert, active only with assertions enabled, checks that adapting left an adapter
		// attached.
		BodyInputAdapterFactory.INSTANCE.adapt(this, BodyInputAdapter.class);

		assert (!eAdapters().isEmpty());
	}

	@Override
	protected EClass eStaticClass() {
		return APIPackage.Literals.BODY_INPUT;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String newContent) {
		// The old value is captured first so the notification can report the change; it is sent
		// even when the old and new values are equal.
		String oldContent = content;
		content = newContent;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, APIPackage.BODY_INPUT__CONTENT,
					oldContent, content));
		}
	}

	public boolean isParametersEnabled() {
		// PARAMETERS_ENABLED_EFLAG is bit 0 (value 1): a flags value of 5 reads as enabled, and 4
		// reads as disabled.
		return (flags & PARAMETERS_ENABLED_EFLAG) != 0;
	}

	public void setParametersEnabled(boolean newParametersEnabled) {
		boolean oldParametersEnabled = (flags & PARAMETERS_ENABLED_EFLAG) != 0;
		// Only bit 0 is set or cleared, and the other bits of flags are kept; for example, 4
		// becomes 5 when enabling and returns to 4 when disabling.
		if (newParametersEnabled)
			flags |= PARAMETERS_ENABLED_EFLAG;
		else
			flags &= ~PARAMETERS_ENABLED_EFLAG;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, APIPackage.BODY_INPUT__PARAMETERS_ENABLED,
					oldParametersEnabled, newParametersEnabled));
		}
	}

	public EList<NameValuePair> getParameters() {
		// Created on first call, so an input whose parameters are never read allocates no list.
		if (parameters == null) {
			// A containment list: adding a NameValuePair makes this input its container and takes
			// it out of any previous container.
			parameters = new EObjectContainmentEList<NameValuePair>(NameValuePair.class, this,
					APIPackage.BODY_INPUT__PARAMETERS);
		}
		return parameters;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case APIPackage.BODY_INPUT__PARAMETERS:
			// Called when a contained parameter is detached from the other side, so the list drops
			// it without firing the inverse update again.
			return ((InternalEList<?>) getParameters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case APIPackage.BODY_INPUT__CONTENT:
			return getContent();
		case APIPackage.BODY_INPUT__PARAMETERS_ENABLED:
			return isParametersEnabled();
		case APIPackage.BODY_INPUT__PARAMETERS:
			return getParameters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case APIPackage.BODY_INPUT__CONTENT:
			setContent((String) newValue);
			return;
		case APIPackage.BODY_INPUT__PARAMETERS_ENABLED:
			// Unboxing requires a non-null Boolean value.
			setParametersEnabled((Boolean) newValue);
			return;
		case APIPackage.BODY_INPUT__PARAMETERS:
			// The list is replaced, not merged: it is cleared, then filled from the given
			// collection in that collection's order.
			getParameters().clear();
			getParameters().addAll((Collection<? extends NameValuePair>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case APIPackage.BODY_INPUT__CONTENT:
			setContent(CONTENT_EDEFAULT);
			return;
		case APIPackage.BODY_INPUT__PARAMETERS_ENABLED:
			setParametersEnabled(PARAMETERS_ENABLED_EDEFAULT);
			return;
		case APIPackage.BODY_INPUT__PARAMETERS:
			getParameters().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case APIPackage.BODY_INPUT__CONTENT:
			// With a null default this reduces to content != null, so an empty string counts as
			// set.
			return CONTENT_EDEFAULT == null ? content != null : !CONTENT_EDEFAULT.equals(content);
		case APIPackage.BODY_INPUT__PARAMETERS_ENABLED:
			// True only when bit 0 differs from the default false, that is, when parameters are
			// enabled.
			return ((flags & PARAMETERS_ENABLED_EFLAG) != 0) != PARAMETERS_ENABLED_EDEFAULT;
		case APIPackage.BODY_INPUT__PARAMETERS:
			// Reads the field instead of calling getParameters, so a list that was never created
			// counts as unset and is not allocated.
			return parameters != null && !parameters.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// Appends the content and the enabled bit to the superclass text, for example " (content:
		// null, parametersEnabled: false)"; the parameter list is not printed.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (content: "); //$NON-NLS-1$
		result.append(content);
		result.append(", parametersEnabled: "); //$NON-NLS-1$
		result.append((flags & PARAMETERS_ENABLED_EFLAG) != 0);
		result.append(')');
		return result.toString();
	}

} // BodyInputImpl
