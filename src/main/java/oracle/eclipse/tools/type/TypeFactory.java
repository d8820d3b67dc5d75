package oracle.eclipse.tools.type;

import oracle.eclipse.tools.impl.type.TypeFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the type model. It provides a create method for each non-abstract class
 * of the model.
 * @see oracle.eclipse.tools.type.TypePackage
 * @generated
 */
public interface TypeFactory extends EFactory
{
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	TypeFactory eINSTANCE = TypeFactoryImpl.init();

	Domain createDomain();

	SimpleType createSimpleType();

	ComplexType createComplexType();

	Attribute createAttribute();

	TypeMap createTypeMap();

	TypePair createTypePair();

	Instance createInstance();

	UniqueIndex createUniqueIndex();

	/**
	 * Returns the package supported by this factory.
	 * @generated
	 */
	TypePackage getTypePackage();

} //TypeFactory
