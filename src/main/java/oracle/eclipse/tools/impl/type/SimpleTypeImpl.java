package oracle.eclipse.tools.impl.type;

import oracle.eclipse.tools.type.SimpleType;
import oracle.eclipse.tools.type.TypePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * A type with no features beyond those of Type.
 */
public class SimpleTypeImpl extends TypeImpl implements SimpleType
{
	protected SimpleTypeImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return TypePackage.Literals.SIMPLE_TYPE;
	}
}
