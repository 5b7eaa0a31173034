/*
 * Supplies JAX-WS client proxies for NotificationConsumer. A fixed file URL is parsed once into
 * WSDL_LOCATION during class initialization. The no-argument constructor combines it with SERVICE,
 * while the others let the caller give the WSDL URL and, optionally, the service name. Each getJBI
 * overload returns a proxy for the port JBI within that service.
 */
package org.apache.servicemix.wsn.jaxws;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

import org.oasis_open.docs.wsn.bw_2.NotificationConsumer;

@WebServiceClient(name = "NotificationConsumerService", 
                  wsdlLocation = "file:/mnt/hudson/jobs/perfectus-esb-4.4.0-fuse/workspace/target/esb-4.4.0-fuse/smx-components/engines/servicemix-wsn2005/src/main/resources/org/apache/servicemix/wsn/wsn.wsdl",
                  targetNamespace = "http://servicemix.apache.org/wsn/jaxws")
public class NotificationConsumerService
    extends Service
{

    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://servicemix.apache.org/wsn/jaxws", "NotificationConsumerService");
    public final static QName JBI = new QName("http://servicemix.apache.org/wsn/jaxws", "JBI");
    static {
        URL url = null;
        try {
            // Only a malformed URL string is caught here; constructing a URL does not open the
            // file, so a missing file is not detected by this block.
            url = new URL("file:/mnt/hudson/jobs/perfectus-esb-4.4.0-fuse/workspace/target/esb-4.4.0-fuse/smx-components/engines/servicemix-wsn2005/src/main/resources/org/apache/servicemix/wsn/wsn.wsdl");
        } catch (MalformedURLException e) {
            java.util.logging.Logger.getLogger(NotificationConsumerService.class.getName()).log(java.util.logging.Level.INFO, "Can not initialize the default wsdl from {0}", "file:/mnt/hudson/jobs/perfectus-esb-4.4.0-fuse/workspace/target/esb-4.4.0-fuse/smx-components/engines/servicemix-wsn2005/src/main/resources/org/apache/servicemix/wsn/wsn.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Takes a WSDL from any location the caller chooses while keeping SERVICE, so proxies can be
     * built without the fixed default path.
     */
    public NotificationConsumerService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public NotificationConsumerService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public NotificationConsumerService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * 
     * @return
     *     returns NotificationConsumer
     */
    @WebEndpoint(name = "JBI")
    public NotificationConsumer getJBI() {
        // Nothing in this class caches the result, so each call goes back to getPort.
        return super.getPort(JBI, NotificationConsumer.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns NotificationConsumer
     */
    @WebEndpoint(name = "JBI")
    public NotificationConsumer getJBI(WebServiceFeature... features) {
        return super.getPort(JBI, NotificationConsumer.class, features);
    }

}
