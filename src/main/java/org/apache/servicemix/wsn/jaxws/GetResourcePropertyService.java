/*
 * Hands out client proxies for the GetResourceProperty port type through JAX-WS. The static block
 * fills WSDL_LOCATION once from a fixed file URL, and that value feeds the no-argument
 * constructor. The other two constructors accept a WSDL URL from the caller and, in one case, a
 * service name other than SERVICE. Both getJBI overloads request the port named by JBI from the
 * inherited Service.
 */
package org.apache.servicemix.wsn.jaxws;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

import org.oasis_open.docs.wsrf.rpw_2.GetResourceProperty;

@WebServiceClient(name = "GetResourcePropertyService", 
                  wsdlLocation = "file:/mnt/hudson/jobs/perfectus-esb-4.4.0-fuse/workspace/target/esb-4.4.0-fuse/smx-components/engines/servicemix-wsn2005/src/main/resources/org/apache/servicemix/wsn/wsn.wsdl",
                  targetNamespace = "http://servicemix.apache.org/wsn/jaxws")
public class GetResourcePropertyService
    extends Service
{

    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://servicemix.apache.org/wsn/jaxws", "GetResourcePropertyService");
    /**
     * Port name handed to getPort; it shares the namespace of SERVICE and is used for every proxy
     * this class returns, whatever service name the instance was built with.
     */
    public final static QName JBI = new QName("http://servicemix.apache.org/wsn/jaxws", "JBI");
    static {
        URL url = null;
        try {
            url = new URL("file:/mnt/hudson/jobs/perfectus-esb-4.4.0-fuse/workspace/target/esb-4.4.0-fuse/smx-components/engines/servicemix-wsn2005/src/main/resources/org/apache/servicemix/wsn/wsn.wsdl");
        } catch (MalformedURLException e) {
            // On a parse failure only an INFO message is logged, with the path substituted for
            // {0}; the class still loads and WSDL_LOCATION ends up null.
            java.util.logging.Logger.getLogger(GetResourcePropertyService.class.getName()).log(java.util.logging.Level.INFO, "Can not initialize the default wsdl from {0}", "file:/mnt/hudson/jobs/perfectus-esb-4.4.0-fuse/workspace/target/esb-4.4.0-fuse/smx-components/engines/servicemix-wsn2005/src/main/resources/org/apache/servicemix/wsn/wsn.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public GetResourcePropertyService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Any service name given here must still declare a port called JBI, or the getJBI calls cannot
     * produce a proxy.
     */
    public GetResourcePropertyService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public GetResourcePropertyService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * 
     * @return
     *     returns GetResourceProperty
     */
    @WebEndpoint(name = "JBI")
    public GetResourceProperty getJBI() {
        return super.getPort(JBI, GetResourceProperty.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns GetResourceProperty
     */
    @WebEndpoint(name = "JBI")
    public GetResourceProperty getJBI(WebServiceFeature... features) {
        return super.getPort(JBI, GetResourceProperty.class, features);
    }

}
