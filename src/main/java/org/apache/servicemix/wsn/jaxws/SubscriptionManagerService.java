/*
 * Obtains JAX-WS client proxies for SubscriptionManager. When the class loads, a fixed file URL is
 * parsed into WSDL_LOCATION. Instances are built either from that default with SERVICE or from a
 * caller's WSDL URL and service name. getJBI then turns the chosen service's JBI port into a
 * proxy, optionally configured by WebServiceFeature values.
 */
package org.apache.servicemix.wsn.jaxws;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

import org.oasis_open.docs.wsn.bw_2.SubscriptionManager;

@WebServiceClient(name = "SubscriptionManagerService", 
                  wsdlLocation = "file:/mnt/hudson/jobs/perfectus-esb-4.4.0-fuse/workspace/target/esb-4.4.0-fuse/smx-components/engines/servicemix-wsn2005/src/main/resources/org/apache/servicemix/wsn/wsn.wsdl",
                  targetNamespace = "http://servicemix.apache.org/wsn/jaxws")
public class SubscriptionManagerService
    extends Service
{

    public final static URL WSDL_LOCATION;
    /**
     * Names the service element looked up in the WSDL, in the same namespace as the JBI port name
     * below.
     */
    public final static QName SERVICE = new QName("http://servicemix.apache.org/wsn/jaxws", "SubscriptionManagerService");
    public final static QName JBI = new QName("http://servicemix.apache.org/wsn/jaxws", "JBI");
    static {
        URL url = null;
        try {
            url = new URL("file:/mnt/hudson/jobs/perfectus-esb-4.4.0-fuse/workspace/target/esb-4.4.0-fuse/smx-components/engines/servicemix-wsn2005/src/main/resources/org/apache/servicemix/wsn/wsn.wsdl");
        } catch (MalformedURLException e) {
            // The logger is named after this class and logs at INFO, so a failed parse shows only
            // when that level is enabled; class loading carries on with a null WSDL_LOCATION.
            java.util.logging.Logger.getLogger(SubscriptionManagerService.class.getName()).log(java.util.logging.Level.INFO, "Can not initialize the default wsdl from {0}", "file:/mnt/hudson/jobs/perfectus-esb-4.4.0-fuse/workspace/target/esb-4.4.0-fuse/smx-components/engines/servicemix-wsn2005/src/main/resources/org/apache/servicemix/wsn/wsn.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public SubscriptionManagerService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public SubscriptionManagerService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public SubscriptionManagerService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * 
     * @return
     *     returns SubscriptionManager
     */
    @WebEndpoint(name = "JBI")
    public SubscriptionManager getJBI() {
        return super.getPort(JBI, SubscriptionManager.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SubscriptionManager
     */
    @WebEndpoint(name = "JBI")
    public SubscriptionManager getJBI(WebServiceFeature... features) {
        // The features are passed straight to getPort and apply to the proxy returned by this call
        // rather than to the service or to later proxies.
        return super.getPort(JBI, SubscriptionManager.class, features);
    }

}
