/*
 * Holds request metadata in seven lazily created EMF lists: six string lists for query parameter,
 * header and body parameter names and values, and one list of Type references for path variables.
 * Each getter creates its list on first call and binds it to this object and its feature ID, so
 * changes to the list notify listeners as changes to this owner. The reflective eGet, eSet, eUnset
 * and eIsSet methods route each feature ID to the matching getter or field and pass other IDs to
 * BaseObjectImpl. The merge, copyData and reset operations can also be reached through eInvoke,
 * and they hand all their work to APIUtil.
 */
package oracle.eclipse.tools.impl.rest.api;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import oracle.eclipse.tools.impl.common.BaseObjectImpl;
import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.Metadata;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.util.rest.api.APIUtil;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class MetadataImpl extends BaseObjectImpl implements Metadata {
	protected int flags = 0;

	protected MetadataImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		return APIPackage.Literals.METADATA;
	}

	/**
	 * Null until getQueryParameterNames first runs. eIsSet and toString read this field directly
	 * so that they do not create an empty list, and toString prints null for a list that was never
	 * requested.
	 */
	protected EList<String> queryParameterNames;

	public EList<String> getQueryParameterNames() {
		// EDataTypeUniqueEList refuses a string it already holds, so adding a duplicate leaves the
		// list unchanged. The same holds for the other five string lists.
		if (this.queryParameterNames == null)
			this.queryParameterNames = new EDataTypeUniqueEList<String>(
					String.class, this, APIPackage.METADATA__QUERY_PARAMETER_NAMES);
		return queryParameterNames;
	}

	protected EList<String> queryParameterValues;

	public EList<String> getQueryParameterValues() {
		if (this.queryParameterValues == null)
			this.queryParameterValues = new EDataTypeUniqueEList<String>(
					String.class, this, APIPackage.METADATA__QUERY_PARAMETER_VALUES);
		return queryParameterValues;
	}

	protected EList<String> headerNames;

	public EList<String> getHeaderNames() {
		if (this.headerNames == null)
			this.headerNames = new EDataTypeUniqueEList<String>(String.class,
					this, APIPackage.METADATA__HEADER_NAMES);
		return headerNames;
	}

	protected EList<String> headerValues;

	public EList<String> getHeaderValues() {
		if (this.headerValues == null)
			this.headerValues = new EDataTypeUniqueEList<String>(String.class,
					this, APIPackage.METADATA__HEADER_VALUES);
		return headerValues;
	}

	protected EList<String> bodyParameterNames;

	public EList<String> getBodyParameterNames() {
		if (this.bodyParameterNames == null)
			this.bodyParameterNames = new EDataTypeUniqueEList<String>(
					String.class, this, APIPackage.METADATA__BODY_PARAMETER_NAMES);
		return bodyParameterNames;
	}

	protected EList<String> bodyParameterValues;

	public EList<String> getBodyParameterValues() {
		if (this.bodyParameterValues == null)
			this.bodyParameterValues = new EDataTypeUniqueEList<String>(
					String.class, this, APIPackage.METADATA__BODY_PARAMETER_VALUES);
		return bodyParameterValues;
	}

	protected EList<Type> pathVariableTypes;

	public EList<Type> getPathVariableTypes() {
		// EObjectResolvingEList keeps plain references, so the Type objects are not contained by
		// this metadata. Proxies among them are resolved when they are read through the list.
		if (this.pathVariableTypes == null)
			this.pathVariableTypes = new EObjectResolvingEList<Type>(
					Type.class, this, APIPackage.METADATA__PATH_VARIABLE_TYPES);
		return pathVariableTypes;
	}

	/**
	 * All merging happens in APIUtil. This object is passed first as the target and source second,
	 * and prepend is passed through.
	 */
	public void merge(Metadata source, boolean prepend) {
		APIUtil.merge(this, source, prepend);
	}

	/**
	 * The argument order is the reverse of merge: source goes first to APIUtil.copyData and this
	 * object second.
	 */
	public void copyData(Root source, boolean prepend) {
		APIUtil.copyData(source, this, prepend);
	}

	public void reset() {
		APIUtil.reset(this);
	}

	/**
	 * Each list feature returns the live list and creates it on first access, so resolve and
	 * coreType have no effect on these seven IDs.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case APIPackage.METADATA__QUERY_PARAMETER_NAMES:
			return getQueryParameterNames();
		case APIPackage.METADATA__QUERY_PARAMETER_VALUES:
			return getQueryParameterValues();
		case APIPackage.METADATA__HEADER_NAMES:
			return getHeaderNames();
		case APIPackage.METADATA__HEADER_VALUES:
			return getHeaderValues();
		case APIPackage.METADATA__BODY_PARAMETER_NAMES:
			return getBodyParameterNames();
		case APIPackage.METADATA__BODY_PARAMETER_VALUES:
			return getBodyParameterValues();
		case APIPackage.METADATA__PATH_VARIABLE_TYPES:
			return getPathVariableTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * A list feature is replaced in place: the existing list object is cleared and refilled, so
	 * anyone holding it sees the new contents. newValue must be a non-null Collection of the
	 * list's element type, or the cast or addAll fails.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case APIPackage.METADATA__QUERY_PARAMETER_NAMES:
			getQueryParameterNames().clear();
			getQueryParameterNames().addAll((Collection<? extends String>) newValue);
			return;
		case APIPackage.METADATA__QUERY_PARAMETER_VALUES:
			getQueryParameterValues().clear();
			getQueryParameterValues().addAll((Collection<? extends String>) newValue);
			return;
		case APIPackage.METADATA__HEADER_NAMES:
			getHeaderNames().clear();
			getHeaderNames().addAll((Collection<? extends String>) newValue);
			return;
		case APIPackage.METADATA__HEADER_VALUES:
			getHeaderValues().clear();
			getHeaderValues().addAll((Collection<? extends String>) newValue);
			return;
		case APIPackage.METADATA__BODY_PARAMETER_NAMES:
			getBodyParameterNames().clear();
			getBodyParameterNames().addAll((Collection<? extends String>) newValue);
			return;
		case APIPackage.METADATA__BODY_PARAMETER_VALUES:
			getBodyParameterValues().clear();
			getBodyParameterValues().addAll((Collection<? extends String>) newValue);
			return;
		case APIPackage.METADATA__PATH_VARIABLE_TYPES:
			getPathVariableTypes().clear();
			getPathVariableTypes().addAll((Collection<? extends Type>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting clears the list instead of dropping it, which is enough for eIsSet to report false
	 * afterwards.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case APIPackage.METADATA__QUERY_PARAMETER_NAMES:
			getQueryParameterNames().clear();
			return;
		case APIPackage.METADATA__QUERY_PARAMETER_VALUES:
			getQueryParameterValues().clear();
			return;
		case APIPackage.METADATA__HEADER_NAMES:
			getHeaderNames().clear();
			return;
		case APIPackage.METADATA__HEADER_VALUES:
			getHeaderValues().clear();
			return;
		case APIPackage.METADATA__BODY_PARAMETER_NAMES:
			getBodyParameterNames().clear();
			return;
		case APIPackage.METADATA__BODY_PARAMETER_VALUES:
			getBodyParameterValues().clear();
			return;
		case APIPackage.METADATA__PATH_VARIABLE_TYPES:
			getPathVariableTypes().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A list counts as set only when it exists and holds at least one element. An empty list and a
	 * list never created both give false.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case APIPackage.METADATA__QUERY_PARAMETER_NAMES:
			return queryParameterNames != null && !queryParameterNames.isEmpty();
		case APIPackage.METADATA__QUERY_PARAMETER_VALUES:
			return queryParameterValues != null
					&& !queryParameterValues.isEmpty();
		case APIPackage.METADATA__HEADER_NAMES:
			return headerNames != null && !headerNames.isEmpty();
		case APIPackage.METADATA__HEADER_VALUES:
			return headerValues != null && !headerValues.isEmpty();
		case APIPackage.METADATA__BODY_PARAMETER_NAMES:
			return bodyParameterNames != null && !bodyParameterNames.isEmpty();
		case APIPackage.METADATA__BODY_PARAMETER_VALUES:
			return bodyParameterValues != null
					&& !bodyParameterValues.isEmpty();
		case APIPackage.METADATA__PATH_VARIABLE_TYPES:
			return pathVariableTypes != null && !pathVariableTypes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Arguments are positional. Index 0 is cast to the operation's object parameter and index 1 is
	 * unboxed from Boolean, so a null there throws NullPointerException. The void operations
	 * answer null.
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		switch (operationID) {
		case APIPackage.METADATA___MERGE__METADATA_BOOLEAN:
			merge((Metadata) arguments.get(0), (Boolean) arguments.get(1));
			return null;
		case APIPackage.METADATA___COPY_DATA__ROOT_BOOLEAN:
			copyData((Root) arguments.get(0), (Boolean) arguments.get(1));
			return null;
		case APIPackage.METADATA___RESET:
			reset();
			return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// The six string lists print through their own toString in field order; pathVariableTypes
		// is left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (queryParameterNames: ");
		result.append(queryParameterNames);
		result.append(", queryParameterValues: ");
		result.append(queryParameterValues);
		result.append(", headerNames: ");
		result.append(headerNames);
		result.append(", headerValues: ");
		result.append(headerValues);
		result.append(", bodyParameterNames: ");
		result.append(bodyParameterNames);
		result.append(", bodyParameterValues: ");
		result.append(bodyParameterValues);
		result.append(')');
		return result.toString();
	}

}
