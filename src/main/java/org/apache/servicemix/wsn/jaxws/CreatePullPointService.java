/*
 * Builds JAX-WS client proxies for the CreatePullPoint interface. The static initializer turns a
 * fixed file URL into WSDL_LOCATION once, when the class loads. The no-argument constructor pairs
 * that URL with SERVICE, and the other constructors take the caller's WSDL URL and, optionally,
 * another service name. Each getJBI call then asks the inherited Service for a proxy on the port
 * named by JBI.
 */
package org.apache.servicemix.wsn.jaxws;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

import org.oasis_open.docs.wsn.bw_2.CreatePullPoint;

@WebServiceClient(name = "CreatePullPointService", 
                  wsdlLocation = "file:/mnt/hudson/jobs/perfectus-esb-4.4.0-fuse/workspace/target/esb-4.4.0-fuse/smx-components/engines/servicemix-wsn2005/src/main/resources/org/apache/servicemix/wsn/wsn.wsdl",
                  targetNamespace = "http://servicemix.apache.org/wsn/jaxws")
public class CreatePullPointService
    extends Service
{

    /**
     * Stays null if the fixed URL string cannot be parsed, and in that case the no-argument
     * constructor passes null on to Service.
     */
    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://servicemix.apache.org/wsn/jaxws", "CreatePullPointService");
    public final static QName JBI = new QName("http://servicemix.apache.org/wsn/jaxws", "JBI");
    static {
        // A static final field may be assigned only once, so the parse result goes through this
        // local and is copied into WSDL_LOCATION after the try block, whether or not parsing
        // succeeded.
        URL url = null;
        try {
            url = new URL("file:/mnt/hudson/jobs/perfectus-esb-4.4.0-fuse/workspace/target/esb-4.4.0-fuse/smx-components/engines/servicemix-wsn2005/src/main/resources/org/apache/servicemix/wsn/wsn.wsdl");
        } catch (MalformedURLException e) {
            java.util.logging.Logger.getLogger(CreatePullPointService.class.getName()).log(java.util.logging.Level.INFO, "Can not initialize the default wsdl from {0}", "file:/mnt/hudson/jobs/perfectus-esb-4.4.0-fuse/workspace/target/esb-4.4.0-fuse/smx-components/engines/servicemix-wsn2005/src/main/resources/org/apache/servicemix/wsn/wsn.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public CreatePullPointService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public CreatePullPointService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public CreatePullPointService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * 
     * @return
     *     returns CreatePullPoint
     */
    @WebEndpoint(name = "JBI")
    public CreatePullPoint getJBI() {
        // Looks up the JBI port inside whichever service this instance was built for; if that
        // service has no such port, getPort fails with a WebServiceException.
        return super.getPort(JBI, CreatePullPoint.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns CreatePullPoint
     */
    @WebEndpoint(name = "JBI")
    public CreatePullPoint getJBI(WebServiceFeature... features) {
        return super.getPort(JBI, CreatePullPoint.class, features);
    }

}
