/*
 * Abstract base that owns a lazily created containment list of Representation objects. Its
 * reflective methods map the REPRESENTATIONS feature ID to that list and pass every other ID to
 * BaseObjectImpl. The input and output representation classes extend it and change only the
 * metaclass they report.
 */
package oracle.eclipse.tools.impl.rest.api;

import java.util.Collection;

import oracle.eclipse.tools.impl.common.BaseObjectImpl;
import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.Representation;
import oracle.eclipse.tools.rest.api.RequestRepresentation;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public abstract class RequestRepresentationImpl extends BaseObjectImpl implements RequestRepresentation {
	protected int flags = 0;

	protected EList<Representation> representations;

	protected RequestRepresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return APIPackage.Literals.REQUEST_REPRESENTATION;
	}

	@Override
	public EList<Representation> getRepresentations() {
		// A containment list makes this object the container of each representation added to it.
		// It is created lazily, so eIsSet can report "unset" without allocating.
		if (representations == null) {
			representations = new EObjectContainmentEList<Representation>(Representation.class, this,
					APIPackage.REQUEST_REPRESENTATION__REPRESENTATIONS);
		}

		return representations;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case APIPackage.REQUEST_REPRESENTATION__REPRESENTATIONS:
			// Called when a contained representation is detached from the other side; basicRemove
			// drops it without starting another inverse call.
			return ((InternalEList<?>) getRepresentations()).basicRemove(otherEnd, msgs);
		}

		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case APIPackage.REQUEST_REPRESENTATION__REPRESENTATIONS:
			return getRepresentations();
		}

		return super.eGet(featureID, resolve, coreType);
	}
	
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case APIPackage.REQUEST_REPRESENTATION__REPRESENTATIONS:
			// Replaces the contents: representations removed by clear stop being contained here,
			// and newValue must be a Collection of Representation.
			getRepresentations().clear();
			getRepresentations().addAll((Collection<? extends Representation>) newValue);
			return;
		}

		super.eSet(featureID, newValue);
	}
	
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case APIPackage.REQUEST_REPRESENTATION__REPRESENTATIONS:
			getRepresentations().clear();
			return;
		}

		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case APIPackage.REQUEST_REPRESENTATION__REPRESENTATIONS:
			// An empty list counts as unset, the same as one that was never created.
			return representations != null && !representations.isEmpty();
		}

		return super.eIsSet(featureID);
	}
}
