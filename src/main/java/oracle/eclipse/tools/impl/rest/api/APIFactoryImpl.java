/*
 * Creates the twelve object kinds of the REST API model and converts the model's data types to and
 * from strings, acting as the EMF factory for the API package. init reuses the factory registered
 * under the package namespace URI, and builds a new instance only when none is registered or the
 * lookup throws. create, createFromString and convertToString each switch on a classifier ID and
 * hand off to one typed method per classifier; any other ID raises IllegalArgumentException. The
 * three enum types are parsed with their own get lookup and printed with toString, while
 * STRING_ARRAY defers to the inherited EFactoryImpl conversions.
 */
package oracle.eclipse.tools.impl.rest.api;

import oracle.eclipse.tools.rest.api.APIFactory;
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
import oracle.eclipse.tools.rest.api.RequestInputType;
import oracle.eclipse.tools.rest.api.RequestOutputType;
import oracle.eclipse.tools.rest.api.Root;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class APIFactoryImpl extends EFactoryImpl implements APIFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static APIFactory init() {
		// A registered object that isn't an APIFactory makes the cast fail; the exception is
		// logged and a fresh factory is built instead.
		try {
			APIFactory theAPIFactory = (APIFactory) EPackage.Registry.INSTANCE
					.getEFactory(APIPackage.eNS_URI);
			if (theAPIFactory != null) {
				return theAPIFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new APIFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public APIFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		// Only the numeric classifier ID is compared, so an EClass from another package whose ID
		// coincides with one of these constants would still match a case.
		switch (eClass.getClassifierID()) {
		case APIPackage.ROOT:
			return createRoot();
		case APIPackage.METADATA:
			return createMetadata();
		case APIPackage.PATH:
			return createPath();
		case APIPackage.PATH_VARIABLE_TYPE:
			return createPathVariableType();
		case APIPackage.REQUEST:
			return createRequest();
		case APIPackage.QUERY_PARAMETER:
			return createQueryParameter();
		case APIPackage.QUERY_PARAMETER_VARIABLE_TYPE:
			return createQueryParameterVariableType();
		case APIPackage.REPRESENTATION:
			return createRepresentation();
		case APIPackage.REPRESENTATION_INPUT:
			return createRepresentationInput();
		case APIPackage.BODY_INPUT:
			return createBodyInput();
		case APIPackage.REPRESENTATION_OUTPUT:
			return createRepresentationOutput();
		case APIPackage.REDIRECTION_OUTPUT:
			return createRedirectionOutput();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only these four data types are convertible here, and their IDs must agree with the
		// constants in APIPackage.
		switch (eDataType.getClassifierID()) {
		case APIPackage.HTTP_METHOD:
			return createHTTPMethodFromString(eDataType, initialValue);
		case APIPackage.REQUEST_INPUT_TYPE:
			return createRequestInputTypeFromString(eDataType, initialValue);
		case APIPackage.REQUEST_OUTPUT_TYPE:
			return createRequestOutputTypeFromString(eDataType, initialValue);
		case APIPackage.STRING_ARRAY:
			return createStringArrayFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case APIPackage.HTTP_METHOD:
			return convertHTTPMethodToString(eDataType, instanceValue);
		case APIPackage.REQUEST_INPUT_TYPE:
			return convertRequestInputTypeToString(eDataType, instanceValue);
		case APIPackage.REQUEST_OUTPUT_TYPE:
			return convertRequestOutputTypeToString(eDataType, instanceValue);
		case APIPackage.STRING_ARRAY:
			return convertStringArrayToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public Root createRoot() {
		RootImpl root = new RootImpl();
		return root;
	}

	public Path createPath() {
		PathImpl path = new PathImpl();
		return path;
	}

	public PathVariableType createPathVariableType() {
		PathVariableTypeImpl pathVariableType = new PathVariableTypeImpl();
		return pathVariableType;
	}

	public Request createRequest() {
		RequestImpl request = new RequestImpl();
		return request;
	}

	public QueryParameter createQueryParameter() {
		QueryParameterImpl queryParameter = new QueryParameterImpl();
		return queryParameter;
	}

	public QueryParameterVariableType createQueryParameterVariableType() {
		QueryParameterVariableTypeImpl queryParameterVariableType = new QueryParameterVariableTypeImpl();
		return queryParameterVariableType;
	}

	public Representation createRepresentation() {
		RepresentationImpl representation = new RepresentationImpl();
		return representation;
	}

	public RepresentationInput createRepresentationInput() {
		RepresentationInputImpl representationInput = new RepresentationInputImpl();
		return representationInput;
	}

	public BodyInput createBodyInput() {
		// The BodyInputImpl constructor attaches a BodyInputAdapter, so every body input built
		// here already carries that adapter.
		BodyInputImpl bodyInput = new BodyInputImpl();
		return bodyInput;
	}

	public RepresentationOutput createRepresentationOutput() {
		RepresentationOutputImpl representationOutput = new RepresentationOutputImpl();
		return representationOutput;
	}

	public RedirectionOutput createRedirectionOutput() {
		RedirectionOutputImpl redirectionOutput = new RedirectionOutputImpl();
		return redirectionOutput;
	}

	public Metadata createMetadata() {
		MetadataImpl metadata = new MetadataImpl();
		return metadata;
	}

	public HTTPMethod createHTTPMethodFromString(EDataType eDataType, String initialValue) {
		// A null lookup result means the text names no HTTPMethod; it is rejected, so callers
		// never get a null enumerator back from parsing.
		HTTPMethod result = HTTPMethod.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '"
					+ eDataType.getName() + "'");
		}
		return result;
	}

	public String convertHTTPMethodToString(EDataType eDataType, Object instanceValue) {
		// Null maps to null so a missing method stays missing when written out; otherwise the
		// enumerator's toString is the stored text.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public RequestInputType createRequestInputTypeFromString(EDataType eDataType, String initialValue) {
		// Same rule as for HTTPMethod: text that matches no RequestInputType raises
		// IllegalArgumentException.
		RequestInputType result = RequestInputType.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '"
					+ eDataType.getName() + "'");
		}
		return result;
	}

	public String convertRequestInputTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public RequestOutputType createRequestOutputTypeFromString(EDataType eDataType, String initialValue) {
		// Same rule again: text that matches no RequestOutputType is rejected rather than returned
		// as null.
		RequestOutputType result = RequestOutputType.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '"
					+ eDataType.getName() + "'");
		}
		return result;
	}

	public String convertRequestOutputTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public String[] createStringArrayFromString(EDataType eDataType, String initialValue) {
		// eDataType is not consulted. Parsing is left to the inherited single-argument
		// createFromString, and its result is cast, so that method must yield a String[] here or a
		// ClassCastException follows.
		return (String[]) super.createFromString(initialValue);
	}

	public String convertStringArrayToString(EDataType eDataType, Object instanceValue) {
		// Likewise ignores eDataType and uses the inherited single-argument conversion, the
		// counterpart of createStringArrayFromString.
		return super.convertToString(instanceValue);
	}

	public APIPackage getAPIPackage() {
		// The cast assumes the package bound to this factory is the API package.
		return (APIPackage) getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static APIPackage getPackage() {
		return APIPackage.eINSTANCE;
	}

} // APIFactoryImpl
