/*
 * Checks REST API model objects against EMF's built-in structural constraints plus a few
 * model-specific rules, and reports problems as diagnostics. EMF's validation entry point calls
 * the int-keyed validate method, which casts the value to the Java type of its classifier and
 * hands it to one per-type method. Most types run only the default constraint set. Path, Request
 * and Representation spell that set out step by step and then append their own checks. Custom
 * failures are added as ERROR diagnostics, and getString turns their message key and parameters
 * into text taken from APIValidatorMessages or from the parameters themselves.
 */
package oracle.eclipse.tools.util.rest.api;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.BodyInput;
import oracle.eclipse.tools.rest.api.HTTPMethod;
import oracle.eclipse.tools.rest.api.Metadata;
import oracle.eclipse.tools.rest.api.Path;
import oracle.eclipse.tools.rest.api.PathVariableType;
import oracle.eclipse.tools.rest.api.QueryParameter;
import oracle.eclipse.tools.rest.api.QueryParameterVariableType;
import oracle.eclipse.tools.rest.api.RedirectionOutput;
import oracle.eclipse.tools.rest.api.Representation;
import oracle.eclipse.tools.rest.api.RepresentationInput;
import oracle.eclipse.tools.rest.api.RepresentationOutput;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.api.RequestInput;
import oracle.eclipse.tools.rest.api.RequestInputType;
import oracle.eclipse.tools.rest.api.RequestOutput;
import oracle.eclipse.tools.rest.api.RequestOutputType;
import oracle.eclipse.tools.rest.api.RequestRepresentation;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.rest.api.VariableDefinitionProvider;
import oracle.eclipse.tools.rest.api.VariableType;
import oracle.eclipse.tools.rest.runtime.address.AddressUtil;
import oracle.eclipse.tools.type.ComplexType;
import oracle.eclipse.tools.util.common.CommonValidator;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.osgi.util.NLS;

/**
 * Validator for the REST API model.
 */
public class APIValidator extends EObjectValidator {

    /**
     * Singleton instance of the validator.
     */
    public static final APIValidator INSTANCE = new APIValidator();

    /**
     * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource source} of
     * diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode codes} from this package.
     */
    public static final String DIAGNOSTIC_SOURCE = "oracle.eclipse.tools.rest.api";

    /**
     * No numbered diagnostic codes are declared here, and each custom diagnostic below is created
     * with code 0, so the code value does not tell the custom constraints apart.
     */
    @SuppressWarnings("hiding")
    static final private int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

    @SuppressWarnings("hiding")
    protected static final int DIAGNOSTIC_CODE_COUNT = 0;

    /**
     * Supplies the unique-name check that validateRequest appends and is read nowhere else in this
     * class; as a protected, non-final field it can be replaced by a subclass.
     */
    protected CommonValidator commonValidator = CommonValidator.INSTANCE;

    /**
     * EObjectValidator compares an object's package with this one before calling the int-keyed
     * dispatch below, so only classifiers of the REST API package reach it.
     */
    @Override
    protected EPackage getEPackage() {
        return APIPackage.eINSTANCE;
    }

    @Override
    protected boolean validate(final int classifierID, final Object value, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        // The classifier id selects the cast, so a value whose Java type does not match its id
        // fails here with a ClassCastException rather than reporting a diagnostic.
        switch (classifierID) {
            case APIPackage.ROOT:
                return this.validateRoot((Root) value, diagnostics, context);
            case APIPackage.METADATA:
                return this.validateMetadata((Metadata) value, diagnostics, context);
            case APIPackage.VARIABLE_TYPE:
                return this.validateVariableType((VariableType) value, diagnostics, context);
            case APIPackage.PATH:
                return this.validatePath((Path) value, diagnostics, context);
            case APIPackage.PATH_VARIABLE_TYPE:
                return this.validatePathVariableType((PathVariableType) value, diagnostics, context);
            case APIPackage.REQUEST:
                return this.validateRequest((Request) value, diagnostics, context);
            case APIPackage.QUERY_PARAMETER:
                return this.validateQueryParameter((QueryParameter) value, diagnostics, context);
            case APIPackage.QUERY_PARAMETER_VARIABLE_TYPE:
                return this.validateQueryParameterVariableType((QueryParameterVariableType) value, diagnostics, context);
            case APIPackage.REPRESENTATION:
                return this.validateRepresentation((Representation) value, diagnostics, context);
            case APIPackage.REQUEST_REPRESENTATION:
                return this.validateRequestRepresentation((RequestRepresentation) value, diagnostics, context);
            case APIPackage.REQUEST_INPUT:
                return this.validateRequestInput((RequestInput) value, diagnostics, context);
            case APIPackage.REPRESENTATION_INPUT:
                return this.validateRepresentationInput((RepresentationInput) value, diagnostics, context);
            case APIPackage.BODY_INPUT:
                return this.validateBodyInput((BodyInput) value, diagnostics, context);
            case APIPackage.REQUEST_OUTPUT:
                return this.validateRequestOutput((RequestOutput) value, diagnostics, context);
            case APIPackage.REPRESENTATION_OUTPUT:
                return this.validateRepresentationOutput((RepresentationOutput) value, diagnostics, context);
            case APIPackage.REDIRECTION_OUTPUT:
                return this.validateRedirectionOutput((RedirectionOutput) value, diagnostics, context);
            case APIPackage.VARIABLE_DEFINITION_PROVIDER:
                return this.validateVariableDefinitionProvider((VariableDefinitionProvider) value, diagnostics, context);
            case APIPackage.HTTP_METHOD:
                return this.validateHTTPMethod((HTTPMethod) value, diagnostics, context);
            case APIPackage.REQUEST_INPUT_TYPE:
                return this.validateRequestInputType((RequestInputType) value, diagnostics, context);
            case APIPackage.REQUEST_OUTPUT_TYPE:
                return this.validateRequestOutputType((RequestOutputType) value, diagnostics, context);
            // IOException and String arrays are data types, so these values are plain Java objects
            // rather than model objects, and their methods accept them without checks.
            case APIPackage.IO_EXCEPTION:
                return this.validateIOException((IOException) value, diagnostics, context);
            case APIPackage.VARIABLE_DEFINITION:
                return this.validateVariableDefinition((VariableDefinition) value, diagnostics, context);
            case APIPackage.STRING_ARRAY:
                return this.validateStringArray((String[]) value, diagnostics, context);
            // Any id not listed above is accepted without any check, and no diagnostic is added.
            default:
                return true;
        }
    }

    /**
     * validate_EveryDefaultConstraint is EObjectValidator's bundled run of the structural checks:
     * multiplicity, data values, containment, bidirectional pairing, proxies, IDs, keys and map
     * entries. Types with no rule of their own rely on it alone.
     */
    public boolean validateRoot(final Root root, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        return this.validate_EveryDefaultConstraint(root, diagnostics, context);
    }

    public boolean validateMetadata(final Metadata metadata, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        return this.validate_EveryDefaultConstraint(metadata, diagnostics, context);
    }

    public boolean validateVariableType(final VariableType variableType, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        return this.validate_EveryDefaultConstraint(variableType, diagnostics, context);
    }

    /**
     * Spells out the same structural checks one by one so that three path rules can follow them. A
     * circular containment ends validation at once with false, and nothing else runs.
     */
    public boolean validatePath(final Path path, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        if (!this.validate_NoCircularContainment(path, diagnostics, context)) return false;
        boolean result = this.validate_EveryMultiplicityConforms(path, diagnostics, context);
        // With no diagnostic chain only the boolean matters, so the first failure skips every
        // later check. With a chain every check runs so that all problems are reported, and &=
        // keeps result false once any check fails. For example, if multiplicity fails and
        // diagnostics is null, the method returns false after that one check.
        if (result || diagnostics != null) result &= this.validate_EveryDataValueConforms(path, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryReferenceIsContained(path, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryBidirectionalReferenceIsPaired(path, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryProxyResolves(path, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_UniqueID(path, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryKeyUnique(path, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryMapEntryUnique(path, diagnostics, context);
        // The path rules run last, either after the structural checks have all passed or while a
        // chain is collecting every problem.
        if (result || diagnostics != null) result &= this.validatePath_UniqueValueInContainment(path, diagnostics, context);
        if (result || diagnostics != null) result &= this.validatePath_NoVariablesInRootPath(path, diagnostics, context);
        if (result || diagnostics != null) result &= this.validatePath_ValidURIAndEncoding(path, diagnostics, context);
        return result;
    }

    /**
     * Only a Path held in a many-valued containment feature is checked; a Path with no container,
     * one in a single-valued feature, or one with a null value passes.
     */
    public boolean validatePath_UniqueValueInContainment(final Path path, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        List<?> siblings;
        if (path.eContainer() != null && path.eContainingFeature().isMany()) {
            String value = path.getValue_2();
            if (value != null) {
                // check if any other sibling that is a path has the same value
                siblings = (List<?>) path.eContainer().eGet(path.eContainingFeature());
                // Compares against the other Paths of the same list using equals on getValue_2,
                // skipping this Path by identity and ignoring non-Path siblings. With sibling
                // values "a", "b", "a", both "a" paths fail, each when it is itself validated.
                if (siblings.stream().anyMatch((Object s) -> s != path && s instanceof Path
                        && value.equals(((Path) s).getValue_2()))) {
                    if (diagnostics != null) {
                        // getString binds the object label, parameters[1], into the
                        // UniqueValueInContainment message.
                        diagnostics.add(createDiagnostic(Diagnostic.ERROR,
                                DIAGNOSTIC_SOURCE, 0, "UniqueValueInContainment",
                                new Object[] { "UniqueValueInContainment", getObjectLabel(path, context) },
                                new Object[] { path }, context));
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Applies only to a Path whose direct container is the Root, so nested Paths may hold
     * variables; the check fails only on a non-empty result from AddressUtil.getVariables.
     */
    public boolean validatePath_NoVariablesInRootPath(final Path path, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        // a path directly below the root must not contain variables
        if ((path.eContainer() instanceof Root) && !AddressUtil.getVariables(path.getValue_2()).isEmpty()) {
            if (diagnostics != null) {
                // getString returns the fixed NoVariablesInRootPath text for this key, so the
                // label passed here does not appear in the message.
                diagnostics.add(createDiagnostic(Diagnostic.ERROR,
                        DIAGNOSTIC_SOURCE, 0, "NoVariablesInRootPath",
                        new Object[] { "NoVariablesInRootPath", getObjectLabel(path, context) },
                        new Object[] { path }, context));
            }
            return false;
        }
        return true;
    }

    public boolean validatePath_ValidURIAndEncoding(final Path path, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        // Runs for every Path regardless of its container. The parsed address is turned into an
        // address and checked by AddressUtil; a null result means valid, and a non-null result is
        // the error text.
        String errMsg = AddressUtil.validateAddress(AddressUtil.toAddress(path.computeParsedAddress()));
        if (errMsg != null) {
            if (diagnostics != null) {
                // The error text goes in as parameters[2], and getString returns it verbatim as
                // the diagnostic message.
                diagnostics.add(createDiagnostic(Diagnostic.ERROR,
                        DIAGNOSTIC_SOURCE, 0, "ValidURIAndEncoding",
                        new Object[] { "ValidURIAndEncoding", getObjectLabel(path, context), errMsg },
                        new Object[] { path }, context));
            }
            return false;
        }
        return true;
    }

    public boolean validatePathVariableType(final PathVariableType pathVariableType, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        return this.validate_EveryDefaultConstraint(pathVariableType, diagnostics, context);
    }

    /**
     * createDiagnostic resolves each message key through this method together with the
     * substitution array. The array holds the constraint name, the object label and, for the URI
     * check, the error text. Keys other than the three custom ones, such as the generic constraint
     * key, fall through to the inherited lookup.
     */
    @Override
    protected String getString(String messageKey, final Object[] parameters) {
        if ("UniqueValueInContainment".equals(messageKey)) {
            return NLS.bind(APIValidatorMessages.UniqueValueInContainment, parameters[1]);
        }
        if ("NoVariablesInRootPath".equals(messageKey)) {
            return APIValidatorMessages.NoVariablesInRootPath;
        }
        if ("ValidURIAndEncoding".equals(messageKey)) {
            return (String) parameters[2];
        }
        return super.getString(messageKey, parameters);
    }

    /**
     * Runs the same structural sequence as validatePath, with the early exit on circular
     * containment and the run-all behaviour when a chain is present, followed by one name rule.
     */
    public boolean validateRequest(final Request request, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        if (!this.validate_NoCircularContainment(request, diagnostics, context)) return false;
        boolean result = this.validate_EveryMultiplicityConforms(request, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryDataValueConforms(request, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryReferenceIsContained(request, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryBidirectionalReferenceIsPaired(request, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryProxyResolves(request, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_UniqueID(request, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryKeyUnique(request, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryMapEntryUnique(request, diagnostics, context);
        // The rule itself lives in CommonValidator; here it runs only when the earlier checks have
        // passed or a chain is collecting every problem.
        if (result || diagnostics != null) result &= this.commonValidator.validateUniqueName_UniqueNameInContainment(request, diagnostics, context);
        return result;
    }

    public boolean validateQueryParameter(final QueryParameter queryParameter, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        return this.validate_EveryDefaultConstraint(queryParameter, diagnostics, context);
    }

    public boolean validateQueryParameterVariableType(final QueryParameterVariableType queryParameterVariableType, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        return this.validate_EveryDefaultConstraint(queryParameterVariableType, diagnostics, context);
    }

    /**
     * Runs the same structural sequence again, closed by the attribute-subset rule below.
     */
    public boolean validateRepresentation(final Representation representation, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        if (!this.validate_NoCircularContainment(representation, diagnostics, context)) return false;
        boolean result = this.validate_EveryMultiplicityConforms(representation, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryDataValueConforms(representation, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryReferenceIsContained(representation, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryBidirectionalReferenceIsPaired(representation, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryProxyResolves(representation, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_UniqueID(representation, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryKeyUnique(representation, diagnostics, context);
        if (result || diagnostics != null) result &= this.validate_EveryMapEntryUnique(representation, diagnostics, context);
        if (result || diagnostics != null) result &= this.validateRepresentation_AttributesFromReferencedType(representation, diagnostics, context);
        return result;
    }

    public boolean validateRepresentation_AttributesFromReferencedType(final Representation representation, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        // Passes when no type attributes are selected. Otherwise the type must be a ComplexType
        // whose non-excluded attributes include every selected one. With non-excluded {id, name},
        // selecting [id] passes, selecting [id, secret] fails, and any non-empty selection on a
        // non-complex or null type fails.
        boolean result = representation.getTypeAttributes().isEmpty() || ((representation.getType() instanceof ComplexType)
                && ((ComplexType) representation.getType()).getNonExcludedAttributes().containsAll(representation.getTypeAttributes()));
        if (!result) {
            if (diagnostics != null) {
                // Uses EMF's generic constraint message key, which getString passes to the
                // inherited lookup with the constraint name and object label as substitutions.
                diagnostics.add(createDiagnostic(Diagnostic.ERROR,
                        DIAGNOSTIC_SOURCE, 0, "_UI_GenericConstraint_diagnostic",
                        new Object[] { "AttributesFromReferencedType", getObjectLabel(representation, context) },
                        new Object[] {representation }, context));
            }
            return false;
        }
        return true;
    }

    /**
     * Request representations, inputs and outputs below have no rule of their own, so each relies
     * only on the default constraint set.
     */
    public boolean validateRequestRepresentation(final RequestRepresentation requestRepresentation, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        return this.validate_EveryDefaultConstraint(requestRepresentation, diagnostics, context);
    }

    public boolean validateRequestInput(final RequestInput requestInput, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        return this.validate_EveryDefaultConstraint(requestInput, diagnostics, context);
    }

    public boolean validateRepresentationInput(final RepresentationInput representationInput, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        return this.validate_EveryDefaultConstraint(representationInput, diagnostics, context);
    }

    public boolean validateBodyInput(final BodyInput bodyInput, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        return this.validate_EveryDefaultConstraint(bodyInput, diagnostics, context);
    }

    public boolean validateRequestOutput(final RequestOutput requestOutput, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        return this.validate_EveryDefaultConstraint(requestOutput, diagnostics, context);
    }

    public boolean validateRepresentationOutput(final RepresentationOutput representationOutput, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        return this.validate_EveryDefaultConstraint(representationOutput, diagnostics, context);
    }

    public boolean validateRedirectionOutput(final RedirectionOutput redirectionOutput, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        return this.validate_EveryDefaultConstraint(redirectionOutput, diagnostics, context);
    }

    public boolean validateVariableDefinitionProvider(final VariableDefinitionProvider variableDefinitionProvider, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        return this.validate_EveryDefaultConstraint(variableDefinitionProvider, diagnostics, context);
    }

    /**
     * Validates the given HTTP method; always valid.
     * @param httpMethod The method to evaluate.
     * @param diagnostics The chain of diagnostics to which problems are to be appended.
     * @param context The cache of context-specific data.
     */
    public boolean validateHTTPMethod(final HTTPMethod httpMethod, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        // we don't have any validation of this enum
        return true;
    }

    /**
     * Validates the given request input type; always valid.
     * @param requestInputType The input type of the request.
     * @param diagnostics The chain of diagnostics to which problems are to be appended.
     * @param context The cache of context-specific data.
     */
    public boolean validateRequestInputType(final RequestInputType requestInputType, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        // we don't have any validation of this enum
        return true;
    }

    /**
     * Validates the given request output type; always valid.
     * @param requestOutputType The output type of the request.
     * @param diagnostics The chain of diagnostics to which problems are to be appended.
     * @param context The cache of context-specific data.
     */
    public boolean validateRequestOutputType(final RequestOutputType requestOutputType, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        // we don't have any validation of this enum
        return true;
    }

    /**
     * Validates the given string array; always valid.
     * @param stringArray The string array to check.
     * @param diagnostics The chain of diagnostics to which problems are to be appended.
     * @param context The cache of context-specific data.
     */
    public boolean validateStringArray(final String[] stringArray, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        // no constraints on String arrays
        return true;
    }

    /**
     * Validates the given IOException; always valid.
     * @param exception The IOException to check.
     * @param diagnostics The chain of diagnostics to which problems are to be appended.
     * @param context The cache of context-specific data.
     */
    public boolean validateIOException(final IOException exception, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        // nothing to check
        return true;
    }

    /**
     * Validates the given variable definition; always valid.
     * @param variableDefinition The definition to check.
     * @param diagnostics The chain of diagnostics to which problems are to be appended.
     * @param context The cache of context-specific data.
     */
    public boolean validateVariableDefinition(final VariableDefinition variableDefinition, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
        // The argument is never read, so even null passes and nothing is added to the chain.
        return true;
    }

    /**
     * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
     * @return the resource locator that will be used to fetch messages for this validator's diagnostics.
     */
    @Override
    public ResourceLocator getResourceLocator() {
        // Returns the inherited locator unchanged; the three custom keys handled in getString
        // return before any locator lookup.
        return super.getResourceLocator();
    }

} // APIValidator
