/*
 * Models one node of a path tree: a string value plus child paths and requests, both held by
 * containment so that each child belongs to this node. setValue stores the raw string and notifies
 * listeners. encodeValue builds that string through AddressUtil from segment, query and fragment
 * arguments, and decodeValue passes it to AddressUtil.decodePath to get a String array. As a
 * variable definition provider, the node returns itself as the object and its stored string as the
 * raw value, and it creates PathVariableType instances through APIFactory. eDerivedOperationID
 * maps the provider's operation IDs to this class's IDs so that eInvoke can dispatch them.
 */
package oracle.eclipse.tools.impl.rest.api;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import oracle.eclipse.tools.impl.common.BaseObjectImpl;
import oracle.eclipse.tools.rest.api.APIFactory;
import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.PathVariableType;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.api.VariableDefinitionProvider;
import oracle.eclipse.tools.rest.runtime.address.AddressUtil;
import oracle.eclipse.tools.util.rest.api.APIUtil;
import oracle.eclipse.tools.util.rest.api.VariableDefinition;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class PathImpl extends BaseObjectImpl implements Path {
	protected int flags = 0;

	protected PathImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		return APIPackage.Literals.PATH;
	}

	protected EList<Path> paths;

	public EList<Path> getPaths() {
		// EObjectContainmentEList makes this node the container of every child path it holds.
		// Adding a path that already sits in another container moves it here.
		if (this.paths == null)
			this.paths = new EObjectContainmentEList<Path>(Path.class, this, APIPackage.PATH__PATHS);
		return this.paths;
	}

	/**
	 * Because the default is null, eUnset restores null and eIsSet reduces to a non-null test.
	 */
	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	public String getValue_2() {
		return value;
	}

	/**
	 * The old value is kept so that the notification carries both ends of the change. The
	 * notification is built only when listeners exist, and it is sent even if the value did not
	 * change.
	 */
	public void setValue(String newValue) {
		String oldValue = this.value;

		this.value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, APIPackage.PATH__VALUE, oldValue, this.value));
	}

	protected EList<Request> requests;

	public EList<Request> getRequests() {
		if (this.requests == null)
			this.requests = new EObjectContainmentEList<Request>(Request.class,
					this, APIPackage.PATH__REQUESTS);
		return this.requests;
	}

	public String[] decodeValue() {
		return AddressUtil.decodePath(getValue_2());
	}

	/**
	 * Goes through setValue rather than the field, so listeners see the encoded string replace the
	 * old value.
	 */
	public void encodeValue(String segments, String query, String fragment) {
		setValue(AddressUtil.encodePath(segments, query, fragment));

	}

	public String[] computeParsedAddress() {
		return APIUtil.computeAddress(this);
	}

	public VariableDefinition<Path> getVariableDefinition() {
		return APIUtil.getVariableDefinition(this);
	}

	/**
	 * Returns the stored string untouched, with no decoding.
	 */
	public String getRawValue() {
		return getValue_2();
	}

	public Path getObject() {
		return this;
	}

	/**
	 * A new PathVariableType comes from the shared factory on every call; this node keeps no
	 * reference to it.
	 */
	public PathVariableType createVariableType() {
		return APIFactory.eINSTANCE.createPathVariableType();
	}

	public Class<PathVariableType> getVariableTypeClass() {
		return PathVariableType.class;
	}

	/**
	 * EMF calls this when a contained request or child path is taken from this node by the other
	 * side. basicRemove drops it from the list without sending the inverse update back.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case APIPackage.PATH__REQUESTS:
			return ((InternalEList<?>) getRequests()).basicRemove(otherEnd,
					msgs);
		case APIPackage.PATH__PATHS:
			return ((InternalEList<?>) getPaths()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case APIPackage.PATH__VALUE:
			return getValue_2();
		case APIPackage.PATH__REQUESTS:
			return getRequests();
		case APIPackage.PATH__PATHS:
			return getPaths();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case APIPackage.PATH__VALUE:
			setValue((String) newValue);
			return;
		case APIPackage.PATH__REQUESTS:
			getRequests().clear();
			getRequests().addAll((Collection<? extends Request>) newValue);
			return;
		case APIPackage.PATH__PATHS:
			getPaths().clear();
			getPaths().addAll((Collection<? extends Path>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case APIPackage.PATH__VALUE:
			setValue(VALUE_EDEFAULT);
			return;
		case APIPackage.PATH__REQUESTS:
			getRequests().clear();
			return;
		case APIPackage.PATH__PATHS:
			getPaths().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case APIPackage.PATH__VALUE:
			return VALUE_EDEFAULT == null ? this.value != null
					: !VALUE_EDEFAULT.equals(this.value);
		case APIPackage.PATH__REQUESTS:
			return requests != null && !requests.isEmpty();
		case APIPackage.PATH__PATHS:
			return paths != null && !paths.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Only VariableDefinitionProvider IDs are translated, and an ID of that interface not listed
	 * here gives -1. IDs from other base classes go to BaseObjectImpl. Every ID returned here
	 * needs a matching case in eInvoke.
	 */
	@Override
	public int eDerivedOperationID(int baseOperationID, Class<?> baseClass) {
		if (baseClass == VariableDefinitionProvider.class)
			switch (baseOperationID) {
			case APIPackage.VARIABLE_DEFINITION_PROVIDER___GET_VARIABLE_DEFINITION:
				return APIPackage.PATH___GET_VARIABLE_DEFINITION;
			case APIPackage.VARIABLE_DEFINITION_PROVIDER___GET_RAW_VALUE:
				return APIPackage.PATH___GET_RAW_VALUE;
			case APIPackage.VARIABLE_DEFINITION_PROVIDER___GET_OBJECT:
				return APIPackage.PATH___GET_OBJECT;
			case APIPackage.VARIABLE_DEFINITION_PROVIDER___CREATE:
				return APIPackage.PATH___CREATE;
			default:
				return -1;
			}
		return super.eDerivedOperationID(baseOperationID, baseClass);
	}

	/**
	 * Operations other than encodeValue take no arguments and ignore the list. encodeValue is
	 * void, so its case returns null.
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		switch (operationID) {
		case APIPackage.PATH___GET_RAW_VALUE:
			return getRawValue();
		case APIPackage.PATH___GET_OBJECT:
			return getObject();
		case APIPackage.PATH___CREATE:
			return createVariableType();
		case APIPackage.PATH___DECODE_VALUE:
			return decodeValue();
		case APIPackage.PATH___ENCODE_VALUE__STRING_STRING_STRING:
			// Arguments are read in the order segments, query, fragment.
			encodeValue((String) arguments.get(0),
					(String) arguments.get(1), (String) arguments.get(2));
			return null;
		case APIPackage.PATH___COMPUTE_PARSED_ADDRESS:
			return computeParsedAddress();
		case APIPackage.PATH___GET_VARIABLE_DEFINITION:
			return getVariableDefinition();
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * Only value is printed; requests and child paths are left out.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

}
