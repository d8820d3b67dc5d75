/*
 * Extends a request output with a contained list of name-value headers and a single contained
 * output. setOutput detaches the old output from this container and attaches the new one. It
 * collects the resulting notifications in one chain and dispatches them together, while
 * basicSetOutput changes only the field. The reflective methods handle the headers and output
 * feature IDs and pass other IDs to RequestOutputImpl.
 */
package oracle.eclipse.tools.impl.rest.api;

import java.util.Collection;

import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.RedirectionOutput;
import oracle.eclipse.tools.rest.api.RepresentationOutput;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class RedirectionOutputImpl extends RequestOutputImpl implements
		RedirectionOutput {
	protected RedirectionOutputImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		return APIPackage.Literals.REDIRECTION_OUTPUT;
	}

	protected EList<NameValuePair> headers;

	public EList<NameValuePair> getHeaders() {
		// Headers are contained, so each NameValuePair added here leaves any container it had
		// before.
		if (this.headers == null)
			this.headers = new EObjectContainmentEList<NameValuePair>(
					NameValuePair.class, this, APIPackage.REDIRECTION_OUTPUT__HEADERS);
		return this.headers;
	}

	protected RepresentationOutput output;

	public RepresentationOutput getOutput() {
		return output;
	}

	/**
	 * Changes only the field and appends a SET notification to msgs, or starts the chain with it
	 * when msgs is null. The output side's containment is not touched, so any caller other than
	 * setOutput and eInverseRemove must handle it.
	 */
	public NotificationChain basicSetOutput(
			RepresentationOutput newOutput, NotificationChain msgs) {
		RepresentationOutput oldOutput = this.output;

		this.output = newOutput;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, APIPackage.REDIRECTION_OUTPUT__OUTPUT,
					oldOutput, newOutput);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Reassigning the same output changes nothing, but it still sends a SET notification with
	 * equal old and new values when listeners exist.
	 */
	public void setOutput(RepresentationOutput newOutput) {
		if (newOutput != this.output) {
			NotificationChain msgs = null;

			// The ID EOPPOSITE_FEATURE_BASE minus the feature ID marks a containment with no
			// opposite feature. The old output loses this object as its container, and the new
			// output takes this object as its container after leaving any earlier one.
			if (this.output != null)
				msgs = ((InternalEObject) this.output).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - APIPackage.REDIRECTION_OUTPUT__OUTPUT,
						null, msgs);

			if (newOutput != null)
				msgs = ((InternalEObject) newOutput).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - APIPackage.REDIRECTION_OUTPUT__OUTPUT,
						null, msgs);

			// Notifications from both ends and from the field change go out in one dispatch, after
			// all the state is updated.
			msgs = basicSetOutput(newOutput, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, APIPackage.REDIRECTION_OUTPUT__OUTPUT, newOutput, newOutput));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case APIPackage.REDIRECTION_OUTPUT__HEADERS:
			return ((InternalEList<?>) getHeaders()).basicRemove(otherEnd,
					msgs);
		// Reached when the contained output is taken away by another container. Only the field is
		// cleared here, without the detach steps of setOutput.
		case APIPackage.REDIRECTION_OUTPUT__OUTPUT:
			return basicSetOutput(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case APIPackage.REDIRECTION_OUTPUT__HEADERS:
			return getHeaders();
		case APIPackage.REDIRECTION_OUTPUT__OUTPUT:
			return getOutput();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case APIPackage.REDIRECTION_OUTPUT__HEADERS:
			getHeaders().clear();
			getHeaders().addAll((Collection<? extends NameValuePair>) newValue);
			return;
		case APIPackage.REDIRECTION_OUTPUT__OUTPUT:
			setOutput((RepresentationOutput) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case APIPackage.REDIRECTION_OUTPUT__HEADERS:
			getHeaders().clear();
			return;
		case APIPackage.REDIRECTION_OUTPUT__OUTPUT:
			// Goes through setOutput so that the current output is also detached from this
			// container.
			setOutput((RepresentationOutput) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case APIPackage.REDIRECTION_OUTPUT__HEADERS:
			return headers != null && !headers.isEmpty();
		case APIPackage.REDIRECTION_OUTPUT__OUTPUT:
			return output != null;
		}
		return super.eIsSet(featureID);
	}

}
