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

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A path that contains its child paths and requests. It also acts as a VariableDefinitionProvider
 * through the operation mapping in eDerivedOperationID.
 */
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
		if (this.paths == null)
			this.paths = new EObjectContainmentEList<Path>(Path.class, this, 4);
		return this.paths;
	}

	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	public String getValue_2() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = this.value;

		this.value = newValue;
		// Event type 1 is a SET on feature 2. It is sent even when the new value equals the old
		// one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 2, oldValue, this.value));
	}

	protected EList<Request> requests;

	public EList<Request> getRequests() {
		if (this.requests == null)
			this.requests = new EObjectContainmentEList<Request>(Request.class,
					this, 3);
		return this.requests;
	}

	public String[] decodeValue() {
		return AddressUtil.decodePath(getValue_2());
	}

	public void encodeValue(String path, String matrix, String fragment) {
		// The encoded string replaces value through setValue, so listeners are notified.
		final String value = AddressUtil.encodePath(path, matrix, fragment);
		setValue(value);

	}

	public String[] computeParsedAddress() {
		return APIUtil.computeAddress(this);
	}

	public VariableDefinition<Path> getVariableDefinition() {
		return APIUtil.getVariableDefinition(this);
	}

	public String getRawValue() {
		return getValue_2();
	}

	public Path getObject() {
		return this;
	}

	public PathVariableType createVariableType() {
		return APIFactory.eINSTANCE.createPathVariableType();
	}

	public Class<PathVariableType> getVariableTypeClass() {
		return PathVariableType.class;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 3:
			// Called when a contained request leaves this object. basicRemove drops it without
			// calling back into the child.
			return ((InternalEList<?>) getRequests()).basicRemove(otherEnd,
					msgs);
		case 4:
			return ((InternalEList<?>) getPaths()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 2:
			return getValue_2();
		case 3:
			return getRequests();
		case 4:
			return getPaths();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 2:
			setValue((String) newValue);
			return;
		case 3:
			getRequests().clear();
			getRequests().addAll((Collection<? extends Request>) newValue);
			return;
		case 4:
			getPaths().clear();
			getPaths().addAll((Collection<? extends Path>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 2:
			setValue(VALUE_EDEFAULT);
			return;
		case 3:
			getRequests().clear();
			return;
		case 4:
			getPaths().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 2:
			// With a null default, any non-null value counts as set, including an empty string.
			return VALUE_EDEFAULT == null ? this.value != null
					: !VALUE_EDEFAULT.equals(this.value);
		case 3:
			return requests != null && !requests.isEmpty();
		case 4:
			return paths != null && !paths.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eDerivedOperationID(int baseOperationID, Class<?> baseClass) {
		// Maps VariableDefinitionProvider operations 0 to 3 to this class's IDs: 0 to 8
		// (getVariableDefinition), 1 to 2 (getRawValue), 2 to 3 (getObject), 3 to 4
		// (createVariableType). This must stay in step with eInvoke.
		if (baseClass == VariableDefinitionProvider.class)
			switch (baseOperationID) {
			case 0:
				return 8;
			case 1:
				return 2;
			case 2:
				return 3;
			case 3:
				return 4;
			default:
				return -1;
			}
		return super.eDerivedOperationID(baseOperationID, baseClass);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		switch (operationID) {
		case 2:
			return getRawValue();
		case 3:
			return getObject();
		case 4:
			return createVariableType();
		case 5:
			return decodeValue();
		case 6:
			// Arguments are read in the order path, matrix, fragment.
			encodeValue((String) arguments.get(0),
					(String) arguments.get(1), (String) arguments.get(2));
			return null;
		case 7:
			return computeParsedAddress();
		case 8:
			return getVariableDefinition();
		}
		return super.eInvoke(operationID, arguments);
	}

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
