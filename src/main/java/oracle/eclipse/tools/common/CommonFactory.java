package oracle.eclipse.tools.common;

import oracle.eclipse.tools.impl.common.CommonFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the common model. It provides a create method for each non-abstract
 * class of the model.
 * @see oracle.eclipse.tools.common.CommonPackage
 * @generated
 */
public interface CommonFactory extends EFactory
{
	CommonFactory eINSTANCE = CommonFactoryImpl.init();

	Annotation createAnnotation();

	NameValuePair createNameValuePair();

	NameObjectValuePair createNameObjectValuePair();

	CommonPackage getCommonPackage();
}
