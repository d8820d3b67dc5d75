/*
 * Request input model that carries a body content string, a flag for parameters, and an editable
 * list of name/value parameter pairs.
 */
package oracle.eclipse.tools.rest.api;

import oracle.eclipse.tools.common.NameValuePair;

import org.eclipse.emf.common.util.EList;

public interface BodyInput extends RequestInput {

	String getContent();

	void setContent(String content);

	boolean isParametersEnabled();

	void setParametersEnabled(boolean value);

	EList<NameValuePair> getParameters();
}
