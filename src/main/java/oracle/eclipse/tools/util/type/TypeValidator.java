/*
 * Checks objects of the type model against EMF's built-in structural constraints and a few
 * model-specific rules. The inherited entry point matches an object's package against getEPackage
 * and then calls validate with the object's classifier ID, which picks one per-class method. Each
 * per-class method runs the default constraints in a fixed order, then that class's own rules;
 * type and attribute name uniqueness is handed to the shared common validator. A failing check
 * returns false and, only when a diagnostic chain is given, adds an error diagnostic, whose text
 * for the four unique-index rules comes from the getString override.
 */
package oracle.eclipse.tools.util.type;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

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
import oracle.eclipse.tools.util.common.CommonValidator;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.osgi.util.NLS;

/**
 * Validator for the type model.
 */
public class TypeValidator extends EObjectValidator {

    /**
     * Singleton instance of the validator.
     */
    public static final TypeValidator INSTANCE = new TypeValidator();

    /**
     * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource source} of
     * diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode codes} from this package.
     */
    public static final String DIAGNOSTIC_SOURCE = "oracle.eclipse.tools.type";

    /**
     * Name uniqueness of types and attributes is delegated to this validator.
     */
    protected CommonValidator commonValidator = CommonValidator.INSTANCE;

    /**
     * The inherited dispatch routes an object to the classifier switch only when its class belongs
     * to the package returned here, so objects of other packages never reach the per-class
     * methods.
     */
    @Override
    protected EPackage getEPackage() {
        return TypePackage.eINSTANCE;
    }

    /**
     * Exactly one method runs per object, chosen by its own class's ID: a complex type has ID 3
     * and goes only to validateComplexType, never also to validateType. Any ID without a case
     * passes with true and adds no diagnostic.
     */
    @Override
    protected boolean validate(final int classifierID, final Object value, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        // Each case number must equal the classifier ID of the matching class in TypePackage.
        switch (classifierID) {
            case TypePackage.DOMAIN:
                return this.validateDomain((Domain) value, diagnostics, context);
            case TypePackage.TYPE:
                return this.validateType((Type) value, diagnostics, context);
            case TypePackage.SIMPLE_TYPE:
                return this.validateSimpleType((SimpleType) value, diagnostics, context);
            case TypePackage.COMPLEX_TYPE:
                return this.validateComplexType((ComplexType) value, diagnostics, context);
            case TypePackage.ATTRIBUTE:
                return this.validateAttribute((Attribute) value, diagnostics, context);
            case TypePackage.TYPE_MAP:
                return this.validateTypeMap((TypeMap) value, diagnostics, context);
            case TypePackage.TYPE_PAIR:
                return this.validateTypePair((TypePair) value, diagnostics, context);
            case TypePackage.INSTANCE:
                return this.validateInstance((Instance) value, diagnostics, context);
            case TypePackage.UNIQUE_INDEX:
                return this.validateUniqueIndex((UniqueIndex) value, diagnostics, context);
            default:
                return true;
        }
    }

    /**
     * A domain gets only the inherited bundle of default constraints; no model-specific rule is
     * applied to it or its name here.
     */
    public boolean validateDomain(final Domain domain, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        return this.validate_EveryDefaultConstraint(domain, diagnostics, context);
    }

    /**
     * The default constraints, then name uniqueness among the siblings, checked by the common validator.
     */
    public boolean validateType(final Type type, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        // A containment cycle ends validation at once, even when a diagnostic chain is given, so
        // no other diagnostics are added for this object.
        if (!this.validate_NoCircularContainment(type, diagnostics, context)) return false;
        boolean result = this.validate_EveryMultiplicityConforms(type, diagnostics, context);
        // The guard makes the sequence stop at the first failure when there is no chain, since the
        // answer is already false, but keeps going with a chain so every failure is reported. With
        // "&=", result stays false once any check fails: if the multiplicity check fails and
        // diagnostics is null, every later step is skipped and false is returned.
        if (result || diagnostics != null) result &= this.validate_EveryDataValueConforms(type, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryReferenceIsContained(type, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryBidirectionalReferenceIsPaired(type, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryProxyResolves(type, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_UniqueID(type, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryKeyUnique(type, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryMapEntryUnique(type, diagnostics, context);
        // This runs last, so with a null chain a name clash is only looked for when all default
        // constraints passed.
        if (result || diagnostics != null) result &= this.commonValidator.validateUniqueName_UniqueNameInContainment(type, diagnostics, context);
        return result;
    }

    /**
     * The dispatcher sends a simple type here instead of to validateType, so this sequence is a
     * separate copy; a change to validateType's steps does not reach simple types unless repeated
     * here.
     */
    public boolean validateSimpleType(final SimpleType simpleType, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        if (!this.validate_NoCircularContainment(simpleType, diagnostics, context)) return false;
        boolean result = this.validate_EveryMultiplicityConforms(simpleType, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryDataValueConforms(simpleType, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryReferenceIsContained(simpleType, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryBidirectionalReferenceIsPaired(simpleType, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryProxyResolves(simpleType, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_UniqueID(simpleType, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryKeyUnique(simpleType, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryMapEntryUnique(simpleType, diagnostics, context);
        if (result || diagnostics != null) result &= this.commonValidator.validateUniqueName_UniqueNameInContainment(simpleType, diagnostics, context);
        return result;
    }

    /**
     * Only the complex type itself is checked; rules on its attributes and unique indexes live in
     * validateAttribute and validateUniqueIndex, not in this sequence.
     */
    public boolean validateComplexType(final ComplexType complexType, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        if (!this.validate_NoCircularContainment(complexType, diagnostics, context)) return false;
        boolean result = this.validate_EveryMultiplicityConforms(complexType, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryDataValueConforms(complexType, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryReferenceIsContained(complexType, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryBidirectionalReferenceIsPaired(complexType, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryProxyResolves(complexType, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_UniqueID(complexType, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryKeyUnique(complexType, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryMapEntryUnique(complexType, diagnostics, context);
        if (result || diagnostics != null) result &= this.commonValidator.validateUniqueName_UniqueNameInContainment(complexType, diagnostics, context);
        return result;
    }

    /**
     * Same default sequence plus name uniqueness; no comparison of lower and upper bound, and no
     * check of the multiple flag against them, is made here.
     */
    public boolean validateAttribute(final Attribute attribute, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        if (!this.validate_NoCircularContainment(attribute, diagnostics, context)) return false;
        boolean result = this.validate_EveryMultiplicityConforms(attribute, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryDataValueConforms(attribute, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryReferenceIsContained(attribute, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryBidirectionalReferenceIsPaired(attribute, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryProxyResolves(attribute, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_UniqueID(attribute, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryKeyUnique(attribute, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryMapEntryUnique(attribute, diagnostics, context);
        if (result || diagnostics != null) result &= this.commonValidator.validateUniqueName_UniqueNameInContainment(attribute, diagnostics, context);
        return result;
    }

    /**
     * A type map gets only the default constraints; the rule against pairing a type with itself is
     * applied per pair in validateTypePair.
     */
    public boolean validateTypeMap(final TypeMap typeMap, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        return this.validate_EveryDefaultConstraint(typeMap, diagnostics, context);
    }

    /**
     * A pair has no name to keep unique, so its final step is the same-type rule rather than the
     * common validator's name check.
     */
    public boolean validateTypePair(final TypePair typePair, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        if (!this.validate_NoCircularContainment(typePair, diagnostics, context)) return false;
        boolean result = this.validate_EveryMultiplicityConforms(typePair, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryDataValueConforms(typePair, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryReferenceIsContained(typePair, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryBidirectionalReferenceIsPaired(typePair, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryProxyResolves(typePair, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_UniqueID(typePair, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryKeyUnique(typePair, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryMapEntryUnique(typePair, diagnostics, context);
        if (result || diagnostics != null) result &= this.validateTypePair_NotSameType(typePair, diagnostics, context);
        return result;
    }

    public boolean validateTypePair_NotSameType(final TypePair typePair, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        // A pair of a type with itself fails; a pair with no type1 passes here.
        if (typePair.getType1() != null && typePair.getType1() == typePair.getType2()) {
            // The comparison is by identity: type1 A with type2 A fails, while two distinct type
            // objects that share a name pass. False is returned whether or not a diagnostic is
            // added.
            if (diagnostics != null) {
                // The generic constraint key is not intercepted by getString, so EMF formats it.
                diagnostics.add(createDiagnostic(Diagnostic.ERROR,
                        DIAGNOSTIC_SOURCE, 0, "_UI_GenericConstraint_diagnostic",
                        new Object[] { "NotSameType", getObjectLabel(typePair, context) },
                        new Object[] { typePair }, context));
            }
            return false;
        }
        return true;
    }

    /**
     * An instance gets only the default constraints; nothing here compares its type name with its
     * type or its value with that type.
     */
    public boolean validateInstance(final Instance instance, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        return this.validate_EveryDefaultConstraint(instance, diagnostics, context);
    }

    /**
     * The default constraints, then the four UniqueIndex constraints in the order the package names them.
     */
    public boolean validateUniqueIndex(final UniqueIndex uniqueIndex, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        if (!this.validate_NoCircularContainment(uniqueIndex, diagnostics, context)) return false;
        boolean result = this.validate_EveryMultiplicityConforms(uniqueIndex, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryDataValueConforms(uniqueIndex, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryReferenceIsContained(uniqueIndex, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryBidirectionalReferenceIsPaired(uniqueIndex, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryProxyResolves(uniqueIndex, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_UniqueID(uniqueIndex, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryKeyUnique(uniqueIndex, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryMapEntryUnique(uniqueIndex, diagnostics, context);
        // The four index rules run in this order and, with a chain, several can report on one
        // index. An empty index passes the two "only" rules, because allMatch on an empty stream
        // is true, but fails NotEmpty; two empty indexes in one complex type also fail
        // NotDuplicate, since their empty sets are equal.
        if (result || diagnostics != null) result &= this.validateUniqueIndex_UniqueIndexOnlyLocalAttribute(uniqueIndex, diagnostics, context);
        if (result || diagnostics != null) result &= this.validateUniqueIndex_UniqueIndexOnlySimpleTypeAttribute(uniqueIndex, diagnostics, context);
        if (result || diagnostics != null) result &= this.validateUniqueIndex_UniqueIndexNotEmpty(uniqueIndex, diagnostics, context);
        if (result || diagnostics != null) result &= this.validateUniqueIndex_UniqueIndexNotDuplicate(uniqueIndex, diagnostics, context);
        return result;
    }

    /**
     * The owner is the index's container object; an index referring to an attribute held by
     * another complex type fails. If the index has no container, owner is null and only attributes
     * that also have no container pass.
     */
    public boolean validateUniqueIndex_UniqueIndexOnlyLocalAttribute(final UniqueIndex uniqueIndex, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        // Every attribute must belong to the complex type that holds the index.
        final EObject owner = uniqueIndex.eContainer();
        if (!uniqueIndex.getAttributes().stream().allMatch(a -> a.eContainer() == owner)) {
            if (diagnostics != null) {
                // The message key equals the constraint name; getString turns it into the text
                // from Messages, binding the label at position 1 of the substitutions.
                diagnostics.add(createDiagnostic(Diagnostic.ERROR,
                        DIAGNOSTIC_SOURCE, 0, "UniqueIndexOnlyLocalAttribute",
                        new Object[] { "UniqueIndexOnlyLocalAttribute", getObjectLabel(uniqueIndex, context) },
                        new Object[] { uniqueIndex }, context));
            }
            return false;
        }
        return true;
    }

    /**
     * A null attribute type is not an instance of SimpleType, so an attribute with no type fails
     * here, as does one whose type is a complex type.
     */
    public boolean validateUniqueIndex_UniqueIndexOnlySimpleTypeAttribute(final UniqueIndex uniqueIndex, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        // Every attribute must be of a simple type.
        if (!uniqueIndex.getAttributes().stream().allMatch(a -> a.getType() instanceof SimpleType)) {
            if (diagnostics != null) {
                diagnostics.add(createDiagnostic(Diagnostic.ERROR,
                        DIAGNOSTIC_SOURCE, 0, "UniqueIndexOnlySimpleTypeAttribute",
                        new Object[] { "UniqueIndexOnlySimpleTypeAttribute", getObjectLabel(uniqueIndex, context) },
                        new Object[] { uniqueIndex }, context));
            }
            return false;
        }
        return true;
    }

    /**
     * Only emptiness is tested; repeated attributes in one index are not rejected here.
     */
    public boolean validateUniqueIndex_UniqueIndexNotEmpty(final UniqueIndex uniqueIndex, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        // An index must name at least one attribute.
        if (uniqueIndex.getAttributes().isEmpty()) {
            if (diagnostics != null) {
                diagnostics.add(createDiagnostic(Diagnostic.ERROR,
                        DIAGNOSTIC_SOURCE, 0, "UniqueIndexNotEmpty",
                        new Object[] { "UniqueIndexNotEmpty", getObjectLabel(uniqueIndex, context) },
                        new Object[] { uniqueIndex }, context));
            }
            return false;
        }
        return true;
    }

    /**
     * Comparing sets ignores order and repeats: an index over a and b matches one over b, a and a.
     * Each index of a duplicate pair finds the other, so both fail, while the identity test keeps
     * an index from matching itself.
     */
    public boolean validateUniqueIndex_UniqueIndexNotDuplicate(final UniqueIndex uniqueIndex, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        // No other index of the same complex type may have the same set of attributes, in any
        // order. An index outside a complex type has no siblings and passes.
        final Set<Attribute> attributes = new HashSet<>(uniqueIndex.getAttributes());
        // The instanceof test also covers a null container, so an index not yet placed in a
        // complex type passes.
        if (uniqueIndex.eContainer() instanceof ComplexType && ((ComplexType) uniqueIndex.eContainer()).getUniqueIndexes().stream()
                .anyMatch(other -> other != uniqueIndex && attributes.equals(new HashSet<>(other.getAttributes())))) {
            if (diagnostics != null) {
                diagnostics.add(createDiagnostic(Diagnostic.ERROR,
                        DIAGNOSTIC_SOURCE, 0, "UniqueIndexNotDuplicate",
                        new Object[] { "UniqueIndexNotDuplicate", getObjectLabel(uniqueIndex, context) },
                        new Object[] { uniqueIndex }, context));
            }
            return false;
        }
        return true;
    }

    /**
     * Maps the four UniqueIndex constraint keys to their messages, binding the object label,
     * parameters[1]. Any other key falls through to the inherited lookup.
     */
    @Override
    protected String getString(final String key, final Object[] substitutions) {
        // Callers must put the object label at index 1 of the substitutions, as every
        // createDiagnostic call above does with the constraint name at index 0; only that label is
        // bound into the message.
        if ("UniqueIndexOnlyLocalAttribute".equals(key)) {
            return NLS.bind(Messages.uniqueIndexOnlyLocalAttribute, substitutions[1]);
        }
        if ("UniqueIndexOnlySimpleTypeAttribute".equals(key)) {
            return NLS.bind(Messages.uniqueIndexOnlySimpleTypeAttribute, substitutions[1]);
        }
        if ("UniqueIndexNotEmpty".equals(key)) {
            return NLS.bind(Messages.uniqueIndexNotEmpty, substitutions[1]);
        }
        if ("UniqueIndexNotDuplicate".equals(key)) {
            return NLS.bind(Messages.uniqueIndexNotDuplicate, substitutions[1]);
        }
        // Keys not named above, such as the generic constraint key used by the same-type rule, get
        // the inherited EMF message, which uses both substitutions.
        return super.getString(key, substitutions);
    }
}
