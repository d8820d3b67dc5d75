/*
 * Model node for a REST path: each Path holds a value, its requests and nested child paths, and
 * acts as a variable-definition provider typed to itself and PathVariableType.
 */
package oracle.eclipse.tools.rest.api;

import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.util.rest.api.VariableDefinition;

import org.eclipse.emf.common.util.EList;

public interface Path extends BaseObject,
		VariableDefinitionProvider<Path, PathVariableType> {

	String getValue_2();

	void setValue(String address);

	EList<Request> getRequests();

	EList<Path> getPaths();

	/**
	 * The value is exchanged as parts: decodeValue returns a String array, and encodeValue takes
	 * segments, query and fragment strings.
	 */
	String[] decodeValue();

	void encodeValue(String segments, String query, String fragment);

	String[] computeParsedAddress();

	@Override
	VariableDefinition<Path> getVariableDefinition();

}
