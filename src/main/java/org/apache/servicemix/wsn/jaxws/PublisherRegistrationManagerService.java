/*
 * Produces JAX-WS proxies for the PublisherRegistrationManager interface. The static block
 * resolves a fixed file URL into WSDL_LOCATION once per class load. The constructors choose
 * between that default and a caller-supplied WSDL URL and service name. getJBI, with or without
 * WebServiceFeature arguments, then asks the inherited Service for a proxy on the JBI port.
 */
package org.apache.servicemix.wsn.jaxws;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

import org.oasis_open.docs.wsn.brw_2.PublisherRegistrationManager;

@WebServiceClient(name = "PublisherRegistrationManagerService", 
                  wsdlLocation = "file:/mnt/hudson/jobs/perfectus-esb-4.4.0-fuse/workspace/target/esb-4.4.0-fuse/smx-components/engines/servicemix-wsn2005/src/main/resources/org/apache/servicemix/wsn/wsn.wsdl",
                  targetNamespace = "http://servicemix.apache.org/wsn/jaxws")
public class PublisherRegistrationManagerService
    extends Service
{

    /**
     * Shared by all instances and read only by the no-argument constructor; null when the fixed
     * URL string failed to parse.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://servicemix.apache.org/wsn/jaxws", "PublisherRegistrationManagerService");
    public final static QName JBI = new QName("http://servicemix.apache.org/wsn/jaxws", "JBI");
    static {
        URL url = null;
        try {
            url = new URL("file:/mnt/hudson/jobs/perfectus-esb-4.4.0-fuse/workspace/target/esb-4.4.0-fuse/smx-components/engines/servicemix-wsn2005/src/main/resources/org/apache/servicemix/wsn/wsn.wsdl");
        } catch (MalformedURLException e) {
            java.util.logging.Logger.getLogger(PublisherRegistrationManagerService.class.getName()).log(java.util.logging.Level.INFO, "Can not initialize the default wsdl from {0}", "file:/mnt/hudson/jobs/perfectus-esb-4.4.0-fuse/workspace/target/esb-4.4.0-fuse/smx-components/engines/servicemix-wsn2005/src/main/resources/org/apache/servicemix/wsn/wsn.wsdl");
        }
        // Assigned outside the try so that the final field is set exactly once on both the success
        // and the failure path, which the compiler requires.
        WSDL_LOCATION = url;
    }

    public PublisherRegistrationManagerService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Passing a different service name changes which WSDL service is searched, but getJBI still
     * asks for the port named JBI, so that service must declare it.
     */
    public PublisherRegistrationManagerService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public PublisherRegistrationManagerService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * 
     * @return
     *     returns PublisherRegistrationManager
     */
    @WebEndpoint(name = "JBI")
    public PublisherRegistrationManager getJBI() {
        return super.getPort(JBI, PublisherRegistrationManager.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns PublisherRegistrationManager
     */
    @WebEndpoint(name = "JBI")
    public PublisherRegistrationManager getJBI(WebServiceFeature... features) {
        return super.getPort(JBI, PublisherRegistrationManager.class, features);
    }

}
