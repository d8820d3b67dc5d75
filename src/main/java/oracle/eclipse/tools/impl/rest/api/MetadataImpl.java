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

/**
 * Holds per-request name and value lists and path variable types. The feature IDs 2 to 8 given to
 * each list must match the cases in eGet, eSet, eUnset and eIsSet.
 */
public class MetadataImpl extends BaseObjectImpl implements Metadata {
	protected int flags = 0;

	protected MetadataImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		return APIPackage.Literals.METADATA;
	}

	protected EList<String> queryParameterNames;

	public EList<String> getQueryParameterNames() {
		// Created on first access, so the field stays null until a getter or eSet touches it. The
		// unique list does not store a string that is already present, so a repeated name is kept
		// only once.
		if (this.queryParameterNames == null)
			this.queryParameterNames = new EDataTypeUniqueEList<String>(
					String.class, this, 2);
		return queryParameterNames;
	}

	protected EList<String> queryParameterValues;

	public EList<String> getQueryParameterValues() {
		// The same uniqueness applies here: two equal values collapse into one entry.
		if (this.queryParameterValues == null)
			this.queryParameterValues = new EDataTypeUniqueEList<String>(
					String.class, this, 3);
		return queryParameterValues;
	}

	protected EList<String> headerNames;

	public EList<String> getHeaderNames() {
		if (this.headerNames == null)
			this.headerNames = new EDataTypeUniqueEList<String>(String.class,
					this, 4);
		return headerNames;
	}

	protected EList<String> headerValues;

	public EList<String> getHeaderValues() {
		if (this.headerValues == null)
			this.headerValues = new EDataTypeUniqueEList<String>(String.class,
					this, 5);
		return headerValues;
	}

	protected EList<String> bodyParameterNames;

	public EList<String> getBodyParameterNames() {
		if (this.bodyParameterNames == null)
			this.bodyParameterNames = new EDataTypeUniqueEList<String>(
					String.class, this, 6);
		return bodyParameterNames;
	}

	protected EList<String> bodyParameterValues;

	public EList<String> getBodyParameterValues() {
		if (this.bodyParameterValues == null)
			this.bodyParameterValues = new EDataTypeUniqueEList<String>(
					String.class, this, 7);
		return bodyParameterValues;
	}

	protected EList<Type> pathVariableTypes;

	public EList<Type> getPathVariableTypes() {
		// A non-containment reference list. Adding a Type does not change its container, and
		// proxies are resolved when elements are read.
		if (this.pathVariableTypes == null)
			this.pathVariableTypes = new EObjectResolvingEList<Type>(
					Type.class, this, 8);
		return pathVariableTypes;
	}

	public void merge(Metadata source, boolean deep) {
		APIUtil.merge(this, source, deep);
	}

	public void copyData(Root source, boolean deep) {
		// The argument order differs from merge: copyData passes the source first and this second,
		// while merge passes this first.
		APIUtil.copyData(source, this, deep);
	}

	public void reset() {
		APIUtil.reset(this);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 2:
			return getQueryParameterNames();
		case 3:
			return getQueryParameterValues();
		case 4:
			return getHeaderNames();
		case 5:
			return getHeaderValues();
		case 6:
			return getBodyParameterNames();
		case 7:
			return getBodyParameterValues();
		case 8:
			return getPathVariableTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 2:
			// eSet replaces the whole contents. newValue must be a Collection of the element type,
			// or the cast fails.
			getQueryParameterNames().clear();
			getQueryParameterNames().addAll((Collection<? extends String>) newValue);
			return;
		case 3:
			getQueryParameterValues().clear();
			getQueryParameterValues().addAll((Collection<? extends String>) newValue);
			return;
		case 4:
			getHeaderNames().clear();
			getHeaderNames().addAll((Collection<? extends String>) newValue);
			return;
		case 5:
			getHeaderValues().clear();
			getHeaderValues().addAll((Collection<? extends String>) newValue);
			return;
		case 6:
			getBodyParameterNames().clear();
			getBodyParameterNames().addAll((Collection<? extends String>) newValue);
			return;
		case 7:
			getBodyParameterValues().clear();
			getBodyParameterValues().addAll((Collection<? extends String>) newValue);
			return;
		case 8:
			getPathVariableTypes().clear();
			getPathVariableTypes().addAll((Collection<? extends Type>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		// Unset empties the list but keeps it. eIsSet then reports false, because an empty list
		// counts as unset.
		case 2:
			getQueryParameterNames().clear();
			return;
		case 3:
			getQueryParameterValues().clear();
			return;
		case 4:
			getHeaderNames().clear();
			return;
		case 5:
			getHeaderValues().clear();
			return;
		case 6:
			getBodyParameterNames().clear();
			return;
		case 7:
			getBodyParameterValues().clear();
			return;
		case 8:
			getPathVariableTypes().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 2:
			// Reads the fields directly so that checking does not create the lists.
			return queryParameterNames != null && !queryParameterNames.isEmpty();
		case 3:
			return queryParameterValues != null
					&& !queryParameterValues.isEmpty();
		case 4:
			return headerNames != null && !headerNames.isEmpty();
		case 5:
			return headerValues != null && !headerValues.isEmpty();
		case 6:
			return bodyParameterNames != null && !bodyParameterNames.isEmpty();
		case 7:
			return bodyParameterValues != null
					&& !bodyParameterValues.isEmpty();
		case 8:
			return pathVariableTypes != null && !pathVariableTypes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		switch (operationID) {
		case 1:
			// The second argument is unboxed, so a null flag throws NullPointerException.
			merge((Metadata) arguments.get(0), (Boolean) arguments.get(1));
			return null;
		case 2:
			copyData((Root) arguments.get(0), (Boolean) arguments.get(1));
			return null;
		case 3:
			reset();
			return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (queryParameterNames: ");
		// Fields are read directly, so lists that were never accessed print as null.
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
