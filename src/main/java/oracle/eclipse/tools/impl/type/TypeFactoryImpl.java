/*
 * Creates the objects of the type model. init returns the factory registered for the package
 * namespace URI, or a new one if none is found. create maps the classifier ID of an EClass to one
 * of the per-class creation methods. Each creation method returns a new implementation object with
 * no container.
 */
package oracle.eclipse.tools.impl.type;

import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.ComplexType;
import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.Instance;
import oracle.eclipse.tools.type.SimpleType;
import oracle.eclipse.tools.type.TypeFactory;
import oracle.eclipse.tools.type.TypeMap;
import oracle.eclipse.tools.type.TypePackage;
import oracle.eclipse.tools.type.TypePair;
import oracle.eclipse.tools.type.UniqueIndex;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class TypeFactoryImpl extends EFactoryImpl implements TypeFactory
{
	/**
	 * Creates the default factory implementation.
	 */
	public static TypeFactory init()
	{
		// Reuse the factory registered under the namespace URI; otherwise create a new one.
		try
		{
			// Looks the factory up in the global package registry; any exception from the lookup
			// or the cast is logged, and a new factory is built instead.
			TypeFactory theTypeFactory = (TypeFactory) EPackage.Registry.INSTANCE.getEFactory(TypePackage.eNS_URI);
			if (theTypeFactory != null)
				return theTypeFactory;
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		// A factory built here is not added to the registry by this method.
		return new TypeFactoryImpl();
	}

	public TypeFactoryImpl()
	{
		super();
	}

	@Override
	public EObject create(EClass eClass)
	{
		// ID 1, the abstract Type, has no case and is rejected like an unknown ID.
		switch (eClass.getClassifierID())
		{
		case TypePackage.DOMAIN:
			return createDomain();
		case TypePackage.SIMPLE_TYPE:
			return createSimpleType();
		case TypePackage.COMPLEX_TYPE:
			return createComplexType();
		case TypePackage.ATTRIBUTE:
			return createAttribute();
		case TypePackage.TYPE_MAP:
			return createTypeMap();
		case TypePackage.TYPE_PAIR:
			return createTypePair();
		case TypePackage.INSTANCE:
			return createInstance();
		case TypePackage.UNIQUE_INDEX:
			return createUniqueIndex();
		default:
			// The message names the rejected class, so an unsupported classifier can be identified
			// from the exception.
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Domain createDomain()
	{
		// The implementation constructors are protected, so code outside this package makes these
		// objects through this factory or through create.
		return new DomainImpl();
	}

	@Override
	public SimpleType createSimpleType()
	{
		return new SimpleTypeImpl();
	}

	@Override
	public ComplexType createComplexType()
	{
		return new ComplexTypeImpl();
	}

	@Override
	public Attribute createAttribute()
	{
		return new AttributeImpl();
	}

	@Override
	public TypeMap createTypeMap()
	{
		return new TypeMapImpl();
	}

	@Override
	public TypePair createTypePair()
	{
		return new TypePairImpl();
	}

	@Override
	public Instance createInstance()
	{
		return new InstanceImpl();
	}

	@Override
	public UniqueIndex createUniqueIndex()
	{
		return new UniqueIndexImpl();
	}

	@Override
	public TypePackage getTypePackage()
	{
		// Returns the package set on this factory; the cast requires that package to be the type
		// package.
		return (TypePackage) getEPackage();
	}
}
