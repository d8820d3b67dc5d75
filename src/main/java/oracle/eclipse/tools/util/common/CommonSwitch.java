package oracle.eclipse.tools.util.common;

import java.util.Map;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.common.CommonPackage;
import oracle.eclipse.tools.common.NameObjectValuePair;
import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.common.NamedObject;
import oracle.eclipse.tools.common.UniqueName;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @generated
 */
public class CommonSwitch<T> extends Switch<T> {
    /**
     * The cached model package
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static CommonPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public CommonSwitch() {
        if (modelPackage == null) {
            modelPackage = CommonPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package.
     * @param ePackage the package in question.
     * @return whether this is a switch for the given package.
     * @generated
     */
    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        if (ePackage == modelPackage) {
            return true;
        }
        return false;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non-null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case CommonPackage.BASE_OBJECT: {
                BaseObject baseObject = (BaseObject)theEObject;
                T result = caseBaseObject(baseObject);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case CommonPackage.ANNOTATION: {
                Annotation annotation = (Annotation)theEObject;
                T result = caseAnnotation(annotation);
                if (result == null) result = caseBaseObject(annotation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case CommonPackage.NAMED_OBJECT: {
                NamedObject namedObject = (NamedObject)theEObject;
                T result = caseNamedObject(namedObject);
                if (result == null) result = caseBaseObject(namedObject);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case CommonPackage.NAME_VALUE_PAIR: {
                NameValuePair nameValuePair = (NameValuePair)theEObject;
                T result = caseNameValuePair(nameValuePair);
                if (result == null) result = caseNamedObject(nameValuePair);
                if (result == null) result = caseBaseObject(nameValuePair);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case CommonPackage.UNIQUE_NAME: {
                UniqueName uniqueName = (UniqueName)theEObject;
                T result = caseUniqueName(uniqueName);
                if (result == null) result = caseNamedObject(uniqueName);
                if (result == null) result = caseBaseObject(uniqueName);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case CommonPackage.NAME_OBJECT_VALUE_PAIR: {
                NameObjectValuePair nameObjectValuePair = (NameObjectValuePair)theEObject;
                T result = caseNameObjectValuePair(nameObjectValuePair);
                if (result == null) result = caseNamedObject(nameObjectValuePair);
                if (result == null) result = caseBaseObject(nameObjectValuePair);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case CommonPackage.ESTRING_TO_LIST_OF_EOBJECTS_MAP_ENTRY: {
                @SuppressWarnings("unchecked") Map.Entry<String, EList<EObject>> eStringToListOfEObjectsMapEntry = (Map.Entry<String, EList<EObject>>)theEObject;
                T result = caseEStringToListOfEObjectsMapEntry(eStringToListOfEObjectsMapEntry);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default: return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link oracle.eclipse.tools.common.BaseObject <em>Base Object</em>}'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Base Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseBaseObject(BaseObject object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link oracle.eclipse.tools.common.Annotation <em>Annotation</em>}'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Annotation</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseAnnotation(Annotation object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link oracle.eclipse.tools.common.NamedObject <em>Named Object</em>}'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Named Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseNamedObject(NamedObject object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link oracle.eclipse.tools.common.NameValuePair <em>Name Value Pair</em>}'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Name Value Pair</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseNameValuePair(NameValuePair object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link oracle.eclipse.tools.common.UniqueName <em>Unique Name</em>}'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Unique Name</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseUniqueName(UniqueName object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link oracle.eclipse.tools.common.NameObjectValuePair <em>Name Object Value Pair</em>}'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Name Object Value Pair</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseNameObjectValuePair(NameObjectValuePair object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EString To List Of EObjects Map Entry</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EString To List Of EObjects Map Entry</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseEStringToListOfEObjectsMapEntry(Map.Entry<String, EList<EObject>> object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    @Override
    public T defaultCase(EObject object) {
        return null;
    }

}
