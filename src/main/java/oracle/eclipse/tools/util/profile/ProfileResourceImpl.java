package oracle.eclipse.tools.util.profile;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * @see oracle.eclipse.tools.util.profile.ProfileResourceFactoryImpl
 * @generated
 */
public class ProfileResourceImpl extends XMIResourceImpl {
	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 * @generated
	 */
	public ProfileResourceImpl(URI uri) {
		super(uri);
	}
} //ProfileResourceImpl
