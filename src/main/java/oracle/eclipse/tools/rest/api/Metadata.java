/*
 * Model object that stores query parameter, header and body parameter names and values in separate
 * string lists, along with a list of path variable types.
 */
package oracle.eclipse.tools.rest.api;

import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.type.Type;

import org.eclipse.emf.common.util.EList;

public interface Metadata extends BaseObject {

	EList<String> getQueryParameterNames();

	EList<String> getQueryParameterValues();

	EList<String> getHeaderNames();

	EList<String> getHeaderValues();

	EList<String> getBodyParameterNames();

	EList<String> getBodyParameterValues();

	EList<Type> getPathVariableTypes();

	/**
	 * merge draws from another Metadata and copyData from a Root, and both take a prepend flag;
	 * reset is a separate operation.
	 */
	void merge(Metadata from, boolean prepend);

	void copyData(Root source, boolean prepend);

	void reset();
}
