package oracle.eclipse.tools.util.rest.api;

import java.nio.charset.StandardCharsets;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * @see oracle.eclipse.tools.util.rest.api.APIResourceFactoryImpl
 * @generated
 */
public class APIResourceImpl extends XMIResourceImpl {
	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 * @generated
	 */
	public APIResourceImpl(URI uri) {
		super(uri);
		setEncoding(StandardCharsets.UTF_8.name());
	}
} //APIResourceImpl
