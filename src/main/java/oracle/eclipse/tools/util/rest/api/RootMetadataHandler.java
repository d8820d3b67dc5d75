/*
 * Watches EMF change notifications across a model tree and records header, query parameter and
 * body parameter names and values in the Metadata of the enclosing Root. Each notification is
 * first classified to decide which feature the pairs belong to and which pairs to take. Either a
 * pair itself changed, or its Request or BodyInput changed. The non-empty names and values are
 * then merged into the matching metadata name and value lists through APIUtil.addData.
 */
package oracle.eclipse.tools.util.rest.api;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.rest.api.APIPackage;
import oracle.eclipse.tools.rest.api.BodyInput;
import oracle.eclipse.tools.rest.api.Metadata;
import oracle.eclipse.tools.rest.api.Request;
import oracle.eclipse.tools.rest.api.Root;
import oracle.eclipse.tools.rest.runtime.util.StringUtil;
import oracle.eclipse.tools.util.OEPEUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EContentAdapter;

class RootMetadataHandler extends EContentAdapter {

    @Override
    public void notifyChanged( Notification msg ) {

        // Runs first so EContentAdapter attaches itself to newly added contents and detaches from
        // removed ones, and later edits inside those contents also reach this handler.
        super.notifyChanged( msg );

        List<NameValuePair> nameValuePairs = null;
        Object newValue = msg.getNewValue();

        // Check that it's not a touch notification, that there is a new value, and the notifier is an EObject
        if ( newValue != null && !msg.isTouch() && msg.getNotifier() instanceof EObject ) {
            EObject eObject = (EObject) msg.getNotifier();

            EStructuralFeature valuesFeature = null;

            // Case one: a String attribute of a pair changed, so the pair is the notifier. It
            // counts only when held in a Request's headers or query parameters or in a BodyInput's
            // parameters. Any other containment leaves valuesFeature null, and the notification is
            // ignored.
            if ( eObject instanceof NameValuePair && newValue instanceof String ) {
                if ( eObject.eContainer() instanceof Request ) {
                    valuesFeature =
                                    eObject.eContainmentFeature() == APIPackage.Literals.REQUEST__HEADERS ? APIPackage.Literals.REQUEST__HEADERS : eObject.eContainmentFeature() == APIPackage.Literals.REQUEST__QUERY_PARAMETERS ? APIPackage.Literals.REQUEST__QUERY_PARAMETERS
                                                                                                                    : null;

                }
                else if ( eObject.eContainer() instanceof BodyInput ) {
                    valuesFeature =
                                    eObject.eContainmentFeature() == APIPackage.Literals.BODY_INPUT__PARAMETERS ? APIPackage.Literals.BODY_INPUT__PARAMETERS : null;
                }

                if ( valuesFeature != null ) {
                    // A name or value of an existing pair changed - the name value pair is the notifier
                    nameValuePairs = Collections.singletonList( (NameValuePair) eObject );
                }
            }
            else if ( eObject instanceof Request || eObject instanceof BodyInput ) {
                // Case two: the Request or BodyInput is the notifier. The changed feature selects
                // headers, query parameters or body parameters, and any other feature leaves
                // valuesFeature null unless the BodyInput branch below sets it.
                valuesFeature =
                                msg.getFeature() == APIPackage.Literals.REQUEST__HEADERS ? APIPackage.Literals.REQUEST__HEADERS : msg.getFeature() == APIPackage.Literals.REQUEST__QUERY_PARAMETERS ? APIPackage.Literals.REQUEST__QUERY_PARAMETERS : msg.getFeature() == APIPackage.Literals.BODY_INPUT__PARAMETERS ? APIPackage.Literals.BODY_INPUT__PARAMETERS
                                                                                                                : null;

                // Got a full notification with the pair or list of pairs returned
                if ( newValue instanceof NameValuePair ) {
                    nameValuePairs = Collections.singletonList( (NameValuePair) newValue );
                }
                else if ( newValue instanceof Iterable ) {
                    // A multi-valued add delivers a collection as the new value, so the pairs are
                    // taken from it through OEPEUtil.filter with NameValuePair.class.
                    nameValuePairs = OEPEUtil.filter( NameValuePair.class, (Iterable<?>) newValue );
                }
                else if ( eObject instanceof BodyInput &&
                                ( (BodyInput) eObject ).isParametersEnabled() &&
                                ( msg.getFeature() == APIPackage.Literals.BODY_INPUT__CONTENT || msg.getFeature() == APIPackage.Literals.BODY_INPUT__PARAMETERS_ENABLED ) ) {
                    // If the name value pairs are not returned in the notification, take them from the body input
                    // when parameters are enabled
                    valuesFeature = APIPackage.Literals.BODY_INPUT__PARAMETERS;
                    // A content or parameters-enabled change carries no pairs of its own, so all
                    // current body parameters are taken instead. For example, enabling parameters
                    // while a=1 is present records a and 1.
                    nameValuePairs = ( (BodyInput) eObject ).getParameters();
                }
            }

            // Nothing is recorded when the feature is unknown or no pairs were found, and a model
            // object not contained in a Root is skipped.
            if ( valuesFeature != null && nameValuePairs != null && !nameValuePairs.isEmpty() ) {
                // Add them into the metadata
                Root root = OEPEUtil.findContainer( Root.class, eObject );

                if ( root != null ) {
                    Metadata metadata = root.getMetadata();

                    Set<String> names = null;
                    Set<String> values = null;

                    // Names and values go into separate insertion-ordered sets, so duplicates
                    // collapse. A pair with an empty name adds neither its name nor its value, and
                    // an empty value alone is skipped. Example: (Accept, json), (Accept, xml),
                    // ("", x) give names [Accept] and values [json, xml].
                    for ( NameValuePair nvp : nameValuePairs ) {
                        if ( StringUtil.isNotEmpty( nvp.getName() ) ) {
                            if ( names == null ) {
                                names = new LinkedHashSet<>( nameValuePairs.size() );
                            }
                            names.add( nvp.getName() );

                            if ( StringUtil.isNotEmpty( nvp.getValue_2() ) ) {
                                if ( values == null ) {
                                    values = new LinkedHashSet<>( nameValuePairs.size() );
                                }
                                values.add( nvp.getValue_2() );
                            }
                        }
                    }

                    // values may still be null here when every named pair had an empty value; it
                    // is passed on as it is.
                    if ( names != null ) {
                        List<String> metadataNames;
                        List<String> metadataValues;
                        // The feature selects which pair of metadata lists receives the data. The
                        // else branch takes body parameters as the only remaining feature, which
                        // the assert checks only when assertions are enabled.
                        if ( valuesFeature == APIPackage.Literals.REQUEST__HEADERS ) {
                            metadataNames = metadata.getHeaderNames();
                            metadataValues = metadata.getHeaderValues();
                        }
                        else if ( valuesFeature == APIPackage.Literals.REQUEST__QUERY_PARAMETERS ) {
                            metadataNames = metadata.getQueryParameterNames();
                            metadataValues = metadata.getQueryParameterValues();
                        }
                        else {
                            assert valuesFeature == APIPackage.Literals.BODY_INPUT__PARAMETERS : valuesFeature;
                            metadataNames = metadata.getBodyParameterNames();
                            metadataValues = metadata.getBodyParameterValues();
                        }

                        APIUtil.addData( metadata, metadataNames, names, true );
                        APIUtil.addData( metadata, metadataValues, values, true );
                    }
                }
            }
        }
    }

}
