package oracle.eclipse.tools.rest.api;

import oracle.eclipse.tools.impl.rest.api.APIFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see oracle.eclipse.tools.rest.api.APIPackage
 * @generated
 */
public interface APIFactory extends EFactory
{
	/**
	 * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	APIFactory eINSTANCE = APIFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Root</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @return a new object of class '<em>Root</em>'.
	 * @generated
	 */
	Root createRoot();

	/**
	 * Returns a new object of class '<em>Metadata</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @return a new object of class '<em>Metadata</em>'.
	 * @generated
	 */
	Metadata createMetadata();

	/**
	 * Returns a new object of class '<em>Path</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @return a new object of class '<em>Path</em>'.
	 * @generated
	 */
	Path createPath();

	/**
	 * Returns a new object of class '<em>Path Variable Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @return a new object of class '<em>Path Variable Type</em>'.
	 * @generated
	 */
	PathVariableType createPathVariableType();

	/**
	 * Returns a new object of class '<em>Request</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @return a new object of class '<em>Request</em>'.
	 * @generated
	 */
	Request createRequest();

	/**
	 * Returns a new object of class '<em>Query Parameter</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @return a new object of class '<em>Query Parameter</em>'.
	 * @generated
	 */
	QueryParameter createQueryParameter();

	/**
	 * Returns a new object of class '<em>Query Parameter Variable Type</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @return a new object of class '<em>Query Parameter Variable Type</em>'.
	 * @generated
	 */
	QueryParameterVariableType createQueryParameterVariableType();

	/**
	 * Returns a new object of class '<em>Representation</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @return a new object of class '<em>Representation</em>'.
	 * @generated
	 */
	Representation createRepresentation();

	/**
	 * Returns a new object of class '<em>Representation Input</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @return a new object of class '<em>Representation Input</em>'.
	 * @generated
	 */
	RepresentationInput createRepresentationInput();

	/**
	 * Returns a new object of class '<em>Body Input</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @return a new object of class '<em>Body Input</em>'.
	 * @generated
	 */
	BodyInput createBodyInput();

	/**
	 * Returns a new object of class '<em>Representation Output</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @return a new object of class '<em>Representation Output</em>'.
	 * @generated
	 */
	RepresentationOutput createRepresentationOutput();

	/**
	 * Returns a new object of class '<em>Redirection Output</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @return a new object of class '<em>Redirection Output</em>'.
	 * @generated
	 */
	RedirectionOutput createRedirectionOutput();

	/**
	 * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	APIPackage getAPIPackage();

} //APIFactory
