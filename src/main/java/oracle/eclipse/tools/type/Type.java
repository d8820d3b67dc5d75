package oracle.eclipse.tools.type;

import oracle.eclipse.tools.common.NamedObject;
import oracle.eclipse.tools.common.UniqueName;

/**
 * A type of a domain. Setting the domain adds the type to that domain's types.
 */
public interface Type extends NamedObject, UniqueName
{
	Domain getDomain();

	void setDomain(Domain domain);
}
