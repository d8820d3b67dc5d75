package oracle.eclipse.tools.util.type;

import oracle.eclipse.tools.common.BaseObject;
import oracle.eclipse.tools.common.NamedObject;
import oracle.eclipse.tools.common.UniqueName;
import oracle.eclipse.tools.type.Attribute;
import oracle.eclipse.tools.type.ComplexType;
import oracle.eclipse.tools.type.Domain;
import oracle.eclipse.tools.type.Instance;
import oracle.eclipse.tools.type.SimpleType;
import oracle.eclipse.tools.type.Type;
import oracle.eclipse.tools.type.TypeMap;
import oracle.eclipse.tools.type.TypePackage;
import oracle.eclipse.tools.type.TypePair;
import oracle.eclipse.tools.type.UniqueIndex;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * Type specific factory class for creating adapters.
 */
public class TypeAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package
     */
    protected static TypePackage modelPackage;

    /**
     * Creates an instance of the adapter factory
     */
    public TypeAdapterFactory() {
        // The field is static, so every factory shares it and only the first constructor assigns
        // it.
        if (modelPackage == null) {
            modelPackage = TypePackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object
     */
    @Override
    public boolean isFactoryForType(Object object) {
        // The package object itself also counts as a supported type.
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            if (((EObject)object).eClass().getEPackage() == modelPackage) {
                return true;
            }
        }
        else {
            // Non-EObjects are never supported. EObjects count only when their EClass belongs to
            // this package.
            return false;
        }
        return false;
    }

    /**
     * The switch that delegates to the createXXX methods
     */
    protected TypeSwitch<Adapter> modelSwitch = new TypeSwitch<Adapter>() {
        // A null from a createXxx method makes TypeSwitch try the next, more general case. For a
        // SimpleType the order is createSimpleTypeAdapter, createTypeAdapter,
        // createUniqueNameAdapter, createNamedObjectAdapter, createBaseObjectAdapter, then
        // createEObjectAdapter.
        @Override
        public Adapter caseDomain(Domain object) {
            return createDomainAdapter();
        }

        @Override
        public Adapter caseType(Type object) {
            return createTypeAdapter();
        }

        @Override
        public Adapter caseSimpleType(SimpleType object) {
            return createSimpleTypeAdapter();
        }

        @Override
        public Adapter caseComplexType(ComplexType object) {
            return createComplexTypeAdapter();
        }

        @Override
        public Adapter caseAttribute(Attribute object) {
            return createAttributeAdapter();
        }

        @Override
        public Adapter caseTypeMap(TypeMap object) {
            return createTypeMapAdapter();
        }

        @Override
        public Adapter caseTypePair(TypePair object) {
            return createTypePairAdapter();
        }

        @Override
        public Adapter caseInstance(Instance object) {
            return createInstanceAdapter();
        }

        @Override
        public Adapter caseUniqueIndex(UniqueIndex object) {
            return createUniqueIndexAdapter();
        }

        @Override
        public Adapter caseBaseObject(BaseObject object) {
            return createBaseObjectAdapter();
        }

        @Override
        public Adapter caseNamedObject(NamedObject object) {
            // Domain reaches this case without passing createUniqueNameAdapter. TypeMap, TypePair,
            // Instance and UniqueIndex never reach it.
            return createNamedObjectAdapter();
        }

        @Override
        public Adapter caseUniqueName(UniqueName object) {
            // Used for Type, SimpleType, ComplexType and Attribute only. Domain and the non-named
            // model classes skip it.
            return createUniqueNameAdapter();
        }

        @Override
        public Adapter defaultCase(EObject object) {
            return createEObjectAdapter();
        }
    };

    /**
     * Creates an adapter for the <code>target</code>.
     */
    @Override
    public Adapter createAdapter(Notifier target) {
        // The target must be an EObject; any other Notifier fails this cast.
        return modelSwitch.doSwitch((EObject)target);
    }

    /**
     * Creates a new adapter for an object of class '{@link Domain <em>Domain</em>}'. This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     */
    public Adapter createDomainAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link Type <em>Type</em>}'. This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     */
    public Adapter createTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link SimpleType <em>Simple Type</em>}'. This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     */
    public Adapter createSimpleTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link ComplexType <em>Complex Type</em>}'. This
     * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
     * when inheritance will catch all the cases anyway.
     */
    public Adapter createComplexTypeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link Attribute <em>Attribute</em>}'. This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     */
    public Adapter createAttributeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link TypeMap <em>Map</em>}'. This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     */
    public Adapter createTypeMapAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link TypePair <em>Pair</em>}'. This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     */
    public Adapter createTypePairAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link Instance <em>Instance</em>}'. This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     */
    public Adapter createInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link UniqueIndex <em>Unique Index</em>}'. This
     * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
     * when inheritance will catch all the cases anyway.
     */
    public Adapter createUniqueIndexAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link UniqueName <em>UniqueName</em>}'. This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     */
    public Adapter createUniqueNameAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link NamedObject <em>NamedObject</em>}'. This
     * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
     * when inheritance will catch all the cases anyway.
     */
    public Adapter createNamedObjectAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link BaseObject <em>BaseObject</em>}'. This default
     * implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     */
    public Adapter createBaseObjectAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case. This default implementation returns null.
     *
     */
    public Adapter createEObjectAdapter() {
        // With no overrides, every create method returns null, so this factory makes no adapters
        // until a subclass overrides at least one.
        return null;
    }

}
