/*
 * Creates JAX-WS proxies that implement NotificationBroker. Loading the class runs the static
 * block, which parses one fixed file URL into WSDL_LOCATION. Constructing an instance picks the
 * WSDL and service name, defaulting to WSDL_LOCATION and SERVICE, and getJBI then binds a proxy to
 * the JBI port of that service.
 */
package org.apache.servicemix.wsn.jaxws;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

import org.oasis_open.docs.wsn.brw_2.NotificationBroker;

@WebServiceClient(name = "NotificationBrokerService", 
                  wsdlLocation = "file:/mnt/hudson/jobs/perfectus-esb-4.4.0-fuse/workspace/target/esb-4.4.0-fuse/smx-components/engines/servicemix-wsn2005/src/main/resources/org/apache/servicemix/wsn/wsn.wsdl",
                  targetNamespace = "http://servicemix.apache.org/wsn/jaxws")
public class NotificationBrokerService
    extends Service
{

    public final static URL WSDL_LOCATION;
    /**
     * Qualified name of the WSDL service element; the one- and no-argument constructors use it,
     * while the two-argument constructor lets a caller replace it.
     */
    public final static QName SERVICE = new QName("http://servicemix.apache.org/wsn/jaxws", "NotificationBrokerService");
    public final static QName JBI = new QName("http://servicemix.apache.org/wsn/jaxws", "JBI");
    static {
        URL url = null;
        try {
            url = new URL("file:/mnt/hudson/jobs/perfectus-esb-4.4.0-fuse/workspace/target/esb-4.4.0-fuse/smx-components/engines/servicemix-wsn2005/src/main/resources/org/apache/servicemix/wsn/wsn.wsdl");
        } catch (MalformedURLException e) {
            java.util.logging.Logger.getLogger(NotificationBrokerService.class.getName()).log(java.util.logging.Level.INFO, "Can not initialize the default wsdl from {0}", "file:/mnt/hudson/jobs/perfectus-esb-4.4.0-fuse/workspace/target/esb-4.4.0-fuse/smx-components/engines/servicemix-wsn2005/src/main/resources/org/apache/servicemix/wsn/wsn.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public NotificationBrokerService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public NotificationBrokerService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Relies on the static block having run, which class initialization guarantees before any
     * constructor; if parsing failed, Service receives a null WSDL URL.
     */
    public NotificationBrokerService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * 
     * @return
     *     returns NotificationBroker
     */
    @WebEndpoint(name = "JBI")
    public NotificationBroker getJBI() {
        return super.getPort(JBI, NotificationBroker.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns NotificationBroker
     */
    @WebEndpoint(name = "JBI")
    public NotificationBroker getJBI(WebServiceFeature... features) {
        // Features given here configure the returned proxy; calling getJBI() with no arguments
        // resolves to the overload above, because Java prefers the non-varargs method.
        return super.getPort(JBI, NotificationBroker.class, features);
    }

}
