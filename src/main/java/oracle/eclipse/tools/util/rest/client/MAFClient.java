/*
 * Sends one HTTP request through a freshly created MAF client context: the caller's method and
 * headers are mapped onto the runtime's request types, an optional body becomes a single input,
 * and the context is closed after use.
 */
package oracle.eclipse.tools.util.rest.client;

import java.net.URI;

import oracle.eclipse.tools.common.NameValuePair;
import oracle.eclipse.tools.rest.api.HTTPMethod;
import oracle.eclipse.tools.rest.runtime.client.ClientContext;
import oracle.eclipse.tools.rest.runtime.client.InputObject;
import oracle.eclipse.tools.rest.runtime.client.RequestObject;
import oracle.eclipse.tools.rest.runtime.client.ResponseObject;
import oracle.eclipse.tools.rest.runtime.client.maf.MAFClientContextFactory;
import oracle.eclipse.tools.util.common.CommonUtil;

import org.eclipse.core.runtime.IProgressMonitor;

final class MAFClient {

  private MAFClient() {
    super();
  }

  public static ResponseObject sendRequest(URI uri, HTTPMethod method, Iterable<? extends NameValuePair> headers, String body, IProgressMonitor monitor) throws Exception {
    RequestObject requestObject = new RequestObject().setURI(uri);
    // Only GET, POST, PUT and DELETE are mapped; any other constant passes through without this
    // code setting a method, and a null method throws NullPointerException.
    switch (method) {
      case GET:
        requestObject.setMethod(oracle.eclipse.tools.rest.runtime.restapi.HTTPMethod.GET);
        break;
      case POST:
        requestObject.setMethod(oracle.eclipse.tools.rest.runtime.restapi.HTTPMethod.POST);
        break;
      case PUT:
        requestObject.setMethod(oracle.eclipse.tools.rest.runtime.restapi.HTTPMethod.PUT);
        break;
      case DELETE:
        requestObject.setMethod(oracle.eclipse.tools.rest.runtime.restapi.HTTPMethod.DELETE);
        break;
    }
    if (headers != null) {
      requestObject.getHeaders().addAll(CommonUtil.toRuntimeNameValuePair(headers));
    }
    InputObject[] inputObjects;
    // A null body yields a null input array rather than an empty one.
    if (body != null) {
      inputObjects = new InputObject[]{new InputObject().setBody(body)};
    }
    else {
      inputObjects = null;
    }
    // Try-with-resources closes the context once send returns or throws, so no context outlives
    // the call.
    try (ClientContext context = createClientContext()) {
      return context.send(requestObject, inputObjects);
    }
  }

  private static ClientContext createClientContext() throws Exception {
    ClientContext context = MAFClientContextFactory.INSTANCE.create();
    // Each context is flagged as design time before any request uses it.
    MAFClientContextFactory.Properties.setDesignTime(context, true);
    return context;
  }
}
