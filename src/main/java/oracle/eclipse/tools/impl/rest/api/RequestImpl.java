/*
 * Implements the EMF model object for a request. It packs the HTTP method into three bits of flags
 * and keeps lazily created containment lists of query parameters and headers. It also holds single
 * input and output objects, whose setters use EMF inverse add and remove with a NotificationChain.
 * The input type and output type, and query encoding and decoding, are not stored but computed by
 * APIUtil from this object. The reflective eGet, eSet, eUnset, eIsSet and eInvoke methods dispatch
 * on APIPackage feature and operation IDs and pass any other ID to NamedObjectImpl.
 */
package oracle.eclipse.tools.impl.rest.api;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.impl.common.NamedObjectImpl;
import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.HTTPMethod;
import oracle.eclipse.tools.rest.api.QueryParameter;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.api.RequestInput;
import oracle.eclipse.tools.rest.api.RequestInputType;
import oracle.eclipse.tools.rest.api.RequestOutput;
import oracle.eclipse.tools.rest.api.RequestOutputType;
import oracle.eclipse.tools.util.rest.api.APIUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class RequestImpl extends NamedObjectImpl implements Request {
	/**
	 * Bits 0-2 hold the ordinal of the current HTTPMethod; the remaining bits are not used by this
	 * class.
	 */
	protected int flags = 0;

	protected EList<QueryParameter> queryParameters;

	protected EList<NameValuePair> headers;

	protected RequestInput input;

	protected static final RequestInputType INPUT_TYPE_EDEFAULT = RequestInputType.NONE;

	protected RequestOutput output;

	protected static final RequestOutputType OUTPUT_TYPE_EDEFAULT = RequestOutputType.NONE;

	protected static final HTTPMethod METHOD_EDEFAULT = HTTPMethod.GET;

	protected static final int METHOD_EFLAG_OFFSET = 0;

	/**
	 * The method's bits as they look when it equals GET; eIsSet compares the masked flags against
	 * this value.
	 */
	protected static final int METHOD_EFLAG_DEFAULT = METHOD_EDEFAULT.ordinal() << METHOD_EFLAG_OFFSET;

	/**
	 * Cached array of the enum constants, indexed by the ordinal extracted from flags, so that
	 * values() does not allocate a copy on every read.
	 */
	private static final HTTPMethod[] METHOD_EFLAG_VALUES = HTTPMethod.values();

	/**
	 * A three-bit mask, so only ordinals 0 through 7 can be stored.
	 */
	protected static final int METHOD_EFLAG = 0x7 << METHOD_EFLAG_OFFSET;

	protected RequestImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return APIPackage.Literals.REQUEST;
	}

	@Override
	public HTTPMethod getMethod() {
		// Example: when flags is 0b010, (2 & 7) >>> 0 gives 2, which selects
		// METHOD_EFLAG_VALUES[2].
		return METHOD_EFLAG_VALUES[(flags & METHOD_EFLAG) >>> METHOD_EFLAG_OFFSET];
	}

	@Override
	public void setMethod(HTTPMethod newMethod) {
		HTTPMethod oldMethod = METHOD_EFLAG_VALUES[(flags & METHOD_EFLAG) >>> METHOD_EFLAG_OFFSET];

		// A null argument is stored as GET rather than as null.
		if (newMethod == null) {
			newMethod = METHOD_EDEFAULT;
		}
		// Shift binds tighter than &, which binds tighter than |, so this clears the three bits
		// and then ORs in the new ordinal. Example: flags 0b101 with ordinal 3 gives (0b101 &
		// ~0b111) | 0b011 = 0b011.
		flags = flags & ~METHOD_EFLAG | newMethod.ordinal() << METHOD_EFLAG_OFFSET;

		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, APIPackage.REQUEST__METHOD, oldMethod, newMethod));
		}
	}

	@Override
	public EList<QueryParameter> getQueryParameters() {
		if (queryParameters == null) {
			queryParameters = new EObjectContainmentEList<QueryParameter>(QueryParameter.class, this,
					APIPackage.REQUEST__QUERY_PARAMETERS);
		}

		return queryParameters;
	}

	@Override
	public EList<NameValuePair> getHeaders() {
		if (headers == null) {
			headers = new EObjectContainmentEList<NameValuePair>(NameValuePair.class, this,
					APIPackage.REQUEST__HEADERS);
		}

		return headers;
	}

	@Override
	public RequestInput getInput() {
		return input;
	}

	/**
	 * Assigns the field and queues the SET notification into the chain without touching the
	 * input's container link. The caller must dispatch the returned chain. setInput and
	 * eInverseRemove use this.
	 */
	public NotificationChain basicSetInput(RequestInput newInput, NotificationChain msgs) {
		RequestInput oldInput = input;
		input = newInput;

		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, APIPackage.REQUEST__INPUT,
					oldInput, newInput);

			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}

		return msgs;
	}

	@Override
	public void setInput(RequestInput newInput) {
		// The objects are compared by identity. The old input is detached through eInverseRemove
		// and the new one attached through eInverseAdd, using the negative feature ID form EMF
		// uses for this reference.
		if (newInput != input) {
			NotificationChain msgs = null;

			if (input != null) {
				msgs = ((InternalEObject) input).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - APIPackage.REQUEST__INPUT,
						null, msgs);
			}

			if (newInput != null) {
				msgs = ((InternalEObject) newInput).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - APIPackage.REQUEST__INPUT,
						null, msgs);
			}

			// Notifications from both inverse calls and from this field change are gathered in one
			// chain and dispatched together, after all the state is consistent.
			msgs = basicSetInput(newInput, msgs);

			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, APIPackage.REQUEST__INPUT, newInput, newInput));
		}
	}

	@Override
	public RequestInputType getInputType() {
		// Derived each time by APIUtil from this request's current state; no field backs it.
		return APIUtil.getRequestInputType(this);
	}

	@Override
	public RequestOutput getOutput() {
		return output;
	}

	public NotificationChain basicSetOutput(RequestOutput newOutput, NotificationChain msgs) {
		RequestOutput oldOutput = output;
		output = newOutput;

		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, APIPackage.REQUEST__OUTPUT,
					oldOutput, newOutput);

			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}

		return msgs;
	}

	@Override
	public void setOutput(RequestOutput newOutput) {
		// Follows the same detach, attach, basic-set and dispatch sequence as setInput, applied to
		// the output reference.
		if (newOutput != output) {
			NotificationChain msgs = null;

			if (output != null) {
				msgs = ((InternalEObject) output).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - APIPackage.REQUEST__OUTPUT,
						null, msgs);
			}

			if (newOutput != null) {
				msgs = ((InternalEObject) newOutput).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - APIPackage.REQUEST__OUTPUT,
						null, msgs);
			}

			msgs = basicSetOutput(newOutput, msgs);

			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, APIPackage.REQUEST__OUTPUT, newOutput, newOutput));
		}
	}

	@Override
	public RequestOutputType getOutputType() {
		return APIUtil.getRequestOutputType(this);
	}

	@Override
	public void decodeQuery(String query, boolean replace) {
		// Delegates to APIUtil, passing this request and the replace flag unchanged.
		APIUtil.decodeQuery(this, query, replace);
	}

	@Override
	public String encodeQuery() {
		return APIUtil.encodeQuery(this);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case APIPackage.REQUEST__QUERY_PARAMETERS:
			// Called by EMF when a contained child leaves this request. Lists use basicRemove and
			// single references use the basicSet methods, so no further inverse calls are
			// triggered.
			return ((InternalEList<?>) getQueryParameters()).basicRemove(otherEnd, msgs);

		case APIPackage.REQUEST__HEADERS:
			return ((InternalEList<?>) getHeaders()).basicRemove(otherEnd, msgs);

		case APIPackage.REQUEST__INPUT:
			return basicSetInput(null, msgs);

		case APIPackage.REQUEST__OUTPUT:
			return basicSetOutput(null, msgs);
		}

		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case APIPackage.REQUEST__METHOD:
			return getMethod();

		case APIPackage.REQUEST__QUERY_PARAMETERS:
			return getQueryParameters();

		case APIPackage.REQUEST__HEADERS:
			return getHeaders();

		case APIPackage.REQUEST__INPUT:
			return getInput();

		// Input type and output type are read-only derived values: eSet and eUnset do not handle
		// them and pass those IDs to the superclass.
		case APIPackage.REQUEST__INPUT_TYPE:
			return getInputType();

		case APIPackage.REQUEST__OUTPUT:
			return getOutput();

		case APIPackage.REQUEST__OUTPUT_TYPE:
			return getOutputType();
		}

		return super.eGet(featureID, resolve, coreType);
	}
	
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case APIPackage.REQUEST__METHOD:
			setMethod((HTTPMethod) newValue);
			return;

		case APIPackage.REQUEST__QUERY_PARAMETERS:
			// Replaces the whole list, so newValue must be a Collection of QueryParameter; headers
			// below follow the same pattern.
			getQueryParameters().clear();
			getQueryParameters().addAll((Collection<? extends QueryParameter>) newValue);
			return;

		case APIPackage.REQUEST__HEADERS:
			getHeaders().clear();
			getHeaders().addAll((Collection<? extends NameValuePair>) newValue);
			return;

		case APIPackage.REQUEST__INPUT:
			setInput((RequestInput) newValue);
			return;

		case APIPackage.REQUEST__OUTPUT:
			setOutput((RequestOutput) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}
	
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case APIPackage.REQUEST__METHOD:
			// Unset writes GET back, after which eIsSet reports the method as not set.
			setMethod(METHOD_EDEFAULT);
			return;

		case APIPackage.REQUEST__QUERY_PARAMETERS:
			getQueryParameters().clear();
			return;

		case APIPackage.REQUEST__HEADERS:
			getHeaders().clear();
			return;

		case APIPackage.REQUEST__INPUT:
			setInput((RequestInput) null);
			return;

		case APIPackage.REQUEST__OUTPUT:
			setOutput((RequestOutput) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case APIPackage.REQUEST__METHOD:
			// Compares the raw bits with the default's bits, so a method explicitly set to GET
			// still reports as not set.
			return (flags & METHOD_EFLAG) != METHOD_EFLAG_DEFAULT;

		case APIPackage.REQUEST__QUERY_PARAMETERS:
			return queryParameters != null && !queryParameters.isEmpty();

		case APIPackage.REQUEST__HEADERS:
			return headers != null && !headers.isEmpty();

		case APIPackage.REQUEST__INPUT:
			return input != null;

		case APIPackage.REQUEST__INPUT_TYPE:
			// Derived types count as set whenever APIUtil computes anything other than NONE.
			return getInputType() != INPUT_TYPE_EDEFAULT;

		case APIPackage.REQUEST__OUTPUT:
			return output != null;

		case APIPackage.REQUEST__OUTPUT_TYPE:
			return getOutputType() != OUTPUT_TYPE_EDEFAULT;
		}

		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case APIPackage.REQUEST___DECODE_QUERY__STRING_BOOLEAN:
			// Arguments arrive in declaration order: the query string, then the replace flag.
			// Unboxing means a null second argument throws NullPointerException.
			decodeQuery((String) arguments.get(0), (Boolean) arguments.get(1));
			return null;

		case APIPackage.REQUEST___ENCODE_QUERY:
			return encodeQuery();
		}

		return super.eInvoke(operationID, arguments);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (method: ");
		// Uses the same ordinal extraction as getMethod.
		result.append(METHOD_EFLAG_VALUES[(flags & METHOD_EFLAG) >>> METHOD_EFLAG_OFFSET]);
		result.append(')');
		
		return result.toString();
	}
}
