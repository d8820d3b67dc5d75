package oracle.eclipse.tools.util.common;

import java.util.List;
import java.util.Map;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.common.CommonPackage;
import oracle.eclipse.tools.common.NameObjectValuePair;
import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.common.NamedObject;
import oracle.eclipse.tools.common.UniqueName;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.osgi.util.NLS;

/**
 * <!-- begin-user-doc -->
 * The <b>Validator</b> for the model.
 * <!-- end-user-doc -->
 * @see oracle.eclipse.tools.common.CommonPackage
 * @generated
 */
public class CommonValidator extends EObjectValidator {
    /**
     * The cached validator instance.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static final CommonValidator INSTANCE = new CommonValidator();

    /**
     * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see org.eclipse.emf.common.util.Diagnostic#getSource()
     * @see org.eclipse.emf.common.util.Diagnostic#getCode()
     * @generated
     */
    public static final String DIAGNOSTIC_SOURCE = "oracle.eclipse.tools.common";

    /**
     * A constant with a fixed name that can be used as the base value for additional hand written constants.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

    /**
     * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

    /**
     * Creates an instance of the validator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public CommonValidator() {
        super();
    }

    /**
     * Returns the package of this validator switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EPackage getEPackage() {
        return CommonPackage.eINSTANCE;
    }

    /**
     * Calls <code>validateXXX</code> for the corresponding classifier of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
        switch (classifierID) {
            case CommonPackage.BASE_OBJECT:
                return validateBaseObject((BaseObject)value, diagnostics, context);
            case CommonPackage.ANNOTATION:
                return validateAnnotation((Annotation)value, diagnostics, context);
            case CommonPackage.NAMED_OBJECT:
                return validateNamedObject((NamedObject)value, diagnostics, context);
            case CommonPackage.NAME_VALUE_PAIR:
                return validateNameValuePair((NameValuePair)value, diagnostics, context);
            case CommonPackage.UNIQUE_NAME:
                return validateUniqueName((UniqueName)value, diagnostics, context);
            case CommonPackage.NAME_OBJECT_VALUE_PAIR:
                return validateNameObjectValuePair((NameObjectValuePair)value, diagnostics, context);
            case CommonPackage.ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY:
                return validateEStringToListOfEObjectsMapEntry((Map.Entry<?, ?>)value, diagnostics, context);
            default:
                return true;
        }
    }

    /**
     * Validates the BaseObject constraint of '<em>Base Object</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateBaseObject(BaseObject baseObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validate_EveryDefaultConstraint(baseObject, diagnostics, context);
    }

    /**
     * Validates the Annotation constraint of '<em>Annotation</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateAnnotation(Annotation annotation, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validate_EveryDefaultConstraint(annotation, diagnostics, context);
    }

    /**
     * Validates the NamedObject constraint of '<em>Named Object</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateNamedObject(NamedObject namedObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validate_EveryDefaultConstraint(namedObject, diagnostics, context);
    }

    /**
     * Validates the NameValuePair constraint of '<em>Name Value Pair</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateNameValuePair(NameValuePair nameValuePair, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validate_EveryDefaultConstraint(nameValuePair, diagnostics, context);
    }

    /**
     * Validates the UniqueName constraint of '<em>Unique Name</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateUniqueName(UniqueName uniqueName, DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (!validate_NoCircularContainment(uniqueName, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(uniqueName, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(uniqueName, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(uniqueName, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(uniqueName, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(uniqueName, diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(uniqueName, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(uniqueName, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(uniqueName, diagnostics, context);
        if (result || diagnostics != null) result &= validateUniqueName_UniqueNameInContainment(uniqueName, diagnostics, context);
        return result;
    }

    /**
     * Validates the UniqueNameInContainment constraint of '<em>Unique Name</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateUniqueName_UniqueNameInContainment(UniqueName uniqueName, DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (uniqueName.eContainer() != null && uniqueName.eContainingFeature().isMany()) {
            final String name = uniqueName.getName();
            if (name != null) {
                @SuppressWarnings("unchecked") final List<?> candidates = (List<?>) uniqueName.eContainer().eGet(uniqueName.eContainingFeature());
                if (candidates.stream()
                                .anyMatch(sibling -> sibling != uniqueName && (sibling instanceof NamedObject) && name.equals(((NamedObject)sibling).getName()))) {
                    if (diagnostics != null) {
                        diagnostics.add(
                            createDiagnostic
                                (Diagnostic.ERROR,
                                 DIAGNOSTIC_SOURCE,
                                 0,
                                 "UniqueNameInContainment",
                                 new Object[] { "UniqueNameInContainment", getObjectLabel(uniqueName, context) },
                                 new Object[] { uniqueName },
                                 context));
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Validates the NameObjectValuePair constraint of '<em>Name Object Value Pair</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateNameObjectValuePair(NameObjectValuePair nameObjectValuePair, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validate_EveryDefaultConstraint(nameObjectValuePair, diagnostics, context);
    }

    /**
     * Validates the EStringToListOfEObjectsMapEntry constraint of '<em>EString To List Of EObjects Map Entry</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean validateEStringToListOfEObjectsMapEntry(Map.Entry<?, ?> eStringToListOfEObjectsMapEntry, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validate_EveryDefaultConstraint((EObject)eStringToListOfEObjectsMapEntry, diagnostics, context);
    }

    /**
     * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public ResourceLocator getResourceLocator() {
        return super.getResourceLocator();
    }

    /**
     * @generated NOT
     */
    @Override
    protected String getString(String key, Object[] substitutions) {
        if ("UniqueNameInContainment".equals(key)) {
            return NLS.bind(Messages.UniqueNameInContainment, substitutions[1]);
        }
        else {
            return super.getString(key, substitutions);
        }
    }

} //CommonValidator
