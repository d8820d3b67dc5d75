import java.net.URI;
import java.util.List;
import oracle.eclipse.tools.common.*;
import oracle.eclipse.tools.rest.api.HTTPMethod;
import oracle.eclipse.tools.util.rest.client.ClientUtil;
import oracle.eclipse.tools.util.rest.client.security.HTTPAuthentication;

NameValuePair accept = CommonFactory.eINSTANCE.createNameValuePair();
accept.setName("Accept"); accept.setValue("application/json");
var auth = new HTTPAuthentication().setUsername("user").setPassword("password");
var response = ClientUtil.sendRequest(new URI("http://127.0.0.1:8090/digest?q=1"), HTTPMethod.GET, List.of(accept), null, null, auth, null);
System.out.println(response.getStatusCode() + " " + String.join(",", response.getMediaType()));
System.out.println(response.getEntity());
/exit
