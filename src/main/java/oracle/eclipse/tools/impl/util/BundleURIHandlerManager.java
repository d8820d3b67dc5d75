/*
 * Registers one OSGi URL stream handler service for the oepetype and oeperestapi protocols, and
 * removes it again. Both calls are synchronized and share the static registration field, so a
 * repeated register call does nothing and unregister acts only once per registration. The handler
 * picks the connection class from each URL's scheme.
 */
package oracle.eclipse.tools.impl.util;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;

import org.osgi.framework.Bundle;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.url.AbstractURLStreamHandlerService;
import org.osgi.service.url.URLStreamHandlerService;

import sun.net.www.protocol.oeperestapi.OEPERESTAPIConnection;
import sun.net.www.protocol.oepetype.OEPETypeConnection;

/**
 * bundle uri handler utility class
 * 
 *
 */
public final class BundleURIHandlerManager
{
    /**
     * Null while no service is registered; set by register and cleared by unregister.
     */
    private static ServiceRegistration<?> urlHandlerServiceRegistration;
    
    private BundleURIHandlerManager()
    {
        
    }
    
//
//  Handler for the oepetype and oeperestapi URLs
//
    private static class OEPEURLStreamHandlerService extends AbstractURLStreamHandlerService
    {
        public URLConnection openConnection(URL u) throws IOException
        {
            // A null URL gives a null scheme, which matches neither protocol, so the method
            // returns null.
            final String scheme = u != null ? u.getProtocol() : null;
                                
            // For example, oepetype:x opens an OEPETypeConnection, and an https URL returns null.
            return "oepetype".equals(scheme)   ? 
                        new OEPETypeConnection(u)    : 

                    "oeperestapi".equals(scheme)   ? 
                            new OEPERESTAPIConnection(u)  : 
                                                                                        null;
        }
    }
    
    /**
     * Register OEPE api and oepetype protocol URL handler 
     * 
     * @param bundle
     */
    public static synchronized void registerURLHandlerService(Bundle bundle)
    {
        if (urlHandlerServiceRegistration == null)
        {
            final Hashtable<String, String[]> properties = new Hashtable<String, String[]>(1);
            // The standard url.handler.protocol property names the schemes the framework sends to
            // this service.
            properties.put("url.handler.protocol", new String[]{"oepetype",
                                                                "oeperestapi"});
            urlHandlerServiceRegistration = 
                bundle.getBundleContext().registerService(
                    URLStreamHandlerService.class.getName(), new OEPEURLStreamHandlerService(), properties);
        }
    }
    
    /**
     * unregister URL handler
     * 
     */
    public static synchronized void unregisterURLHandlerService(Bundle bundle)
    {
        if (urlHandlerServiceRegistration != null)
        {
            urlHandlerServiceRegistration.unregister();
            // Clearing the field lets a later register call register again.
            urlHandlerServiceRegistration = null;
        }
    }
}
