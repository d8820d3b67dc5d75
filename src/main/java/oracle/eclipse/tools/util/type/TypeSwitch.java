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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 *  Type/model specific switch.
 */
public class TypeSwitch<T> extends Switch<T> {
    /**
     * The cached model package
     *
     */
    protected static TypePackage modelPackage;

    /**
     * Creates an instance of the switch
     */
    public TypeSwitch() {
        // Static and shared by all switches; only the first constructor assigns it.
        if (modelPackage == null) {
            modelPackage = TypePackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package.
     *
     * @param ePackage the package in question.
     * @return whether this is a switch for the given package.
     */
    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        // Only TypePackage is handled directly. For classes of other packages the base Switch
        // walks their first supertype until it reaches a class of this package or runs out, which
        // ends in defaultCase.
        if (ePackage == modelPackage) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields
     * that result.
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        // The case numbers must equal TypePackage's classifier IDs for these classes, since each
        // case casts to a fixed interface. A mismatch gives a ClassCastException or the wrong
        // case.
        switch (classifierID) {
            case TypePackage.DOMAIN: {
                Domain domain = (Domain)theEObject;
                T result = caseDomain(domain);
                if (result == null) {
                    // Domain falls back to caseNamedObject and then caseBaseObject, skipping
                    // caseUniqueName and caseType.
                    result = caseNamedObject(domain);
                }
                if (result == null) {
                    result = caseBaseObject(domain);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case TypePackage.TYPE: {
                Type type = (Type)theEObject;
                // The first non-null result wins. Later, more general cases are called only while
                // every earlier one returned null.
                T result = caseType(type);
                if (result == null) {
                    result = caseUniqueName(type);
                }
                if (result == null) {
                    result = caseNamedObject(type);
                }
                if (result == null) {
                    result = caseBaseObject(type);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case TypePackage.SIMPLE_TYPE: {
                SimpleType simpleType = (SimpleType)theEObject;
                T result = caseSimpleType(simpleType);
                if (result == null) {
                    // SimpleType and ComplexType try caseType before the shared UniqueName,
                    // NamedObject and BaseObject cases. Overriding caseType covers both unless the
                    // specific case answers first.
                    result = caseType(simpleType);
                }
                if (result == null) {
                    result = caseUniqueName(simpleType);
                }
                if (result == null) {
                    result = caseNamedObject(simpleType);
                }
                if (result == null) {
                    result = caseBaseObject(simpleType);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case TypePackage.COMPLEX_TYPE: {
                ComplexType complexType = (ComplexType)theEObject;
                T result = caseComplexType(complexType);
                if (result == null) {
                    result = caseType(complexType);
                }
                if (result == null) {
                    result = caseUniqueName(complexType);
                }
                if (result == null) {
                    result = caseNamedObject(complexType);
                }
                if (result == null) {
                    result = caseBaseObject(complexType);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case TypePackage.ATTRIBUTE: {
                Attribute attribute = (Attribute)theEObject;
                T result = caseAttribute(attribute);
                if (result == null) {
                    // Attribute goes from its own case straight to caseUniqueName and never
                    // reaches caseType.
                    result = caseUniqueName(attribute);
                }
                if (result == null) {
                    result = caseNamedObject(attribute);
                }
                if (result == null) {
                    result = caseBaseObject(attribute);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case TypePackage.TYPE_MAP: {
                TypeMap typeMap = (TypeMap)theEObject;
                T result = caseTypeMap(typeMap);
                if (result == null) {
                    // TypeMap, TypePair, Instance and UniqueIndex fall back only to
                    // caseBaseObject. Overriding caseNamedObject or caseUniqueName never affects
                    // them.
                    result = caseBaseObject(typeMap);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case TypePackage.TYPE_PAIR: {
                TypePair typePair = (TypePair)theEObject;
                T result = caseTypePair(typePair);
                if (result == null) {
                    result = caseBaseObject(typePair);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case TypePackage.INSTANCE: {
                Instance instance = (Instance)theEObject;
                T result = caseInstance(instance);
                if (result == null) {
                    result = caseBaseObject(instance);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case TypePackage.UNIQUE_INDEX: {
                UniqueIndex uniqueIndex = (UniqueIndex)theEObject;
                T result = caseUniqueIndex(uniqueIndex);
                if (result == null) {
                    result = caseBaseObject(uniqueIndex);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            default:
                // Any other classifier ID goes directly to defaultCase with no specific case
                // tried.
                return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Domain</em>'. This
     * implementation returns null; returning a non-null result will terminate the switch.
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Domain</em>'.
     */
    public T caseDomain(Domain object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Type</em>'. This implementation
     * returns null; returning a non-null result will terminate the switch.
     */
    public T caseType(Type object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Simple Type</em>'. This
     * implementation returns null; returning a non-null result will terminate the switch.
     */
    public T caseSimpleType(SimpleType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Complex Type</em>'. This
     * implementation returns null; returning a non-null result will terminate the switch.
     */
    public T caseComplexType(ComplexType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Attribute</em>'. This
     * implementation returns null; returning a non-null result will terminate the switch.
     */
    public T caseAttribute(Attribute object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Map</em>'. This implementation
     * returns null; returning a non-null result will terminate the switch.
     */
    public T caseTypeMap(TypeMap object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Pair</em>'. This implementation
     * returns null; returning a non-null result will terminate the switch.
     */
    public T caseTypePair(TypePair object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Instance</em>'. This
     * implementation returns null; returning a non-null result will terminate the switch.
     */
    public T caseInstance(Instance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Unique Index</em>'. This
     * implementation returns null; returning a non-null result will terminate the switch.
     */
    public T caseUniqueIndex(UniqueIndex object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>NamedObject</em>'. This
     * implementation returns null; returning a non-null result will terminate the switch.
     */
    public T caseNamedObject(NamedObject object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>UniqueName</em>'. This
     * implementation returns null; returning a non-null result will terminate the switch.
     */
    public T caseUniqueName(UniqueName object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>BaseObject</em>'. This
     * implementation returns null; returning a non-null result will terminate the switch.
     */
    public T caseBaseObject(BaseObject object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. This
     * implementation returns null; returning a non-null result will terminate the switch,
     * but this is the last case anyway.
     */
    public T defaultCase(EObject object) {
        // Because this returns null, doSwitch returns null for any object no overridden case
        // answers.
        return null;
    }

}
