/*
 * Checked exception for the UnacceptableTerminationTimeFault of the b-2 namespace, carrying an
 * UnacceptableTerminationTimeFaultType detail. JAX-WS maps it to a SOAP fault through the WebFault
 * annotation and reads the detail through getFaultInfo.
 */
package org.oasis_open.docs.wsn.bw_2;

import javax.xml.ws.WebFault;

import org.oasis_open.docs.wsn.b_2.UnacceptableTerminationTimeFaultType;

/**
 * JAX-WS matches the fault element by this name and namespace when it converts between this
 * exception and a SOAP fault.
 */
@WebFault(name = "UnacceptableTerminationTimeFault", targetNamespace = "http://docs.oasis-open.org/wsn/b-2")
public class UnacceptableTerminationTimeFault extends Exception {

    public static final long serialVersionUID = 20110609224356L;
    private UnacceptableTerminationTimeFaultType unacceptableTerminationTimeFault;

    public UnacceptableTerminationTimeFault() {
        super();
    }
    
    public UnacceptableTerminationTimeFault(String message) {
        super(message);
    }
    
    public UnacceptableTerminationTimeFault(String message, Throwable cause) {
        super(message, cause);
    }

    public UnacceptableTerminationTimeFault(String message, UnacceptableTerminationTimeFaultType unacceptableTerminationTimeFault) {
        super(message);
        this.unacceptableTerminationTimeFault = unacceptableTerminationTimeFault;
    }

    public UnacceptableTerminationTimeFault(String message, UnacceptableTerminationTimeFaultType unacceptableTerminationTimeFault, Throwable cause) {
        super(message, cause);
        this.unacceptableTerminationTimeFault = unacceptableTerminationTimeFault;
    }

    /**
     * Returns the detail exactly as it was given to a constructor, or null if none was given.
     */
    public UnacceptableTerminationTimeFaultType getFaultInfo(){
        return unacceptableTerminationTimeFault;
    }
}
