/*
 * Checked exception for the ResourceUnavailableFault of the WSRF r-2 namespace, carrying a
 * ResourceUnavailableFaultType detail that JAX-WS writes into and reads from the SOAP fault. The
 * constructors accept any mix of message, cause and detail.
 */
package org.oasis_open.docs.wsrf.rw_2;

import javax.xml.ws.WebFault;

import org.oasis_open.docs.wsrf.r_2.ResourceUnavailableFaultType;

@WebFault(name = "ResourceUnavailableFault", targetNamespace = "http://docs.oasis-open.org/wsrf/r-2")
public class ResourceUnavailableFault extends Exception {

    /**
     * Version id for Java serialization; changing it stops instances written with the current
     * value from deserializing.
     */
    public static final long serialVersionUID = 20110609224356L;
    private ResourceUnavailableFaultType resourceUnavailableFault;

    public ResourceUnavailableFault() {
        super();
    }
    
    public ResourceUnavailableFault(String message) {
        super(message);
    }
    
    public ResourceUnavailableFault(String message, Throwable cause) {
        super(message, cause);
    }

    public ResourceUnavailableFault(String message, ResourceUnavailableFaultType resourceUnavailableFault) {
        super(message);
        this.resourceUnavailableFault = resourceUnavailableFault;
    }

    /**
     * Passing the cause keeps the underlying exception's stack trace alongside the fault detail.
     */
    public ResourceUnavailableFault(String message, ResourceUnavailableFaultType resourceUnavailableFault, Throwable cause) {
        super(message, cause);
        this.resourceUnavailableFault = resourceUnavailableFault;
    }

    public ResourceUnavailableFaultType getFaultInfo(){
        return resourceUnavailableFault;
    }
}
