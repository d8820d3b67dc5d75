package oracle.eclipse.tools.util.common;

import java.util.Map;

import oracle.eclipse.tools.common.Annotation;
import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.common.CommonPackage;
import oracle.eclipse.tools.common.NameObjectValuePair;
import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.common.NamedObject;
import oracle.eclipse.tools.common.UniqueName;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @generated
 */
public class CommonAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static CommonPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public CommonAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = CommonPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object.
     * <!-- begin-user-doc -->
     * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
     * <!-- end-user-doc -->
     * @return whether this factory is applicable for the type of the object.
     * @generated
     */
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            if (((EObject)object).eClass().getEPackage() == modelPackage) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected CommonSwitch<Adapter> modelSwitch =
        new CommonSwitch<Adapter>()
        {
            @Override
            public Adapter caseBaseObject(BaseObject object)
            {
                return createBaseObjectAdapter();
            }
            @Override
            public Adapter caseAnnotation(Annotation object)
            {
                return createAnnotationAdapter();
            }
            @Override
            public Adapter caseNamedObject(NamedObject object)
            {
                return createNamedObjectAdapter();
            }
            @Override
            public Adapter caseNameValuePair(NameValuePair object)
            {
                return createNameValuePairAdapter();
            }
            @Override
            public Adapter caseUniqueName(UniqueName object)
            {
                return createUniqueNameAdapter();
            }
            @Override
            public Adapter caseNameObjectValuePair(NameObjectValuePair object)
            {
                return createNameObjectValuePairAdapter();
            }
            @Override
            public Adapter caseEStringToListOfEObjectsMapEntry(Map.Entry<String, EList<EObject>> object)
            {
                return createEStringToListOfEObjectsMapEntryAdapter();
            }
            @Override
            public Adapter defaultCase(EObject object)
            {
                return createEObjectAdapter();
            }
        };

    /**
     * Creates an adapter for the <code>target</code>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
    @Override
    public Adapter createAdapter(Notifier target) {
        return modelSwitch.doSwitch((EObject) target);
    }


    /**
     * Creates a new adapter for an object of class '{@link oracle.eclipse.tools.common.BaseObject <em>Base Object</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see oracle.eclipse.tools.common.BaseObject
     * @generated
     */
    public Adapter createBaseObjectAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link oracle.eclipse.tools.common.Annotation <em>Annotation</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see oracle.eclipse.tools.common.Annotation
     * @generated
     */
    public Adapter createAnnotationAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link oracle.eclipse.tools.common.NamedObject <em>Named Object</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see oracle.eclipse.tools.common.NamedObject
     * @generated
     */
    public Adapter createNamedObjectAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link oracle.eclipse.tools.common.NameValuePair <em>Name Value Pair</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see oracle.eclipse.tools.common.NameValuePair
     * @generated
     */
    public Adapter createNameValuePairAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link oracle.eclipse.tools.common.UniqueName <em>Unique Name</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see oracle.eclipse.tools.common.UniqueName
     * @generated
     */
    public Adapter createUniqueNameAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link oracle.eclipse.tools.common.NameObjectValuePair <em>Name Object Value Pair</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see oracle.eclipse.tools.common.NameObjectValuePair
     * @generated
     */
    public Adapter createNameObjectValuePairAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '<em>EString To List Of EObjects Map Entry</em>'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @generated
     */
    public Adapter createEStringToListOfEObjectsMapEntryAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case.
     * <!-- begin-user-doc -->
     * This default implementation returns null.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

}
