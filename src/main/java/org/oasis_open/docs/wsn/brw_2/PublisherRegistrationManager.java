/*
 * A JAX-WS interface for the endpoint that a RegisterPublisher response addresses: the caller
 * builds a client from that reference's WSDL and destroys the registration through it. The BARE
 * style sends the DestroyRegistration element itself as the SOAP body.
 */
package org.oasis_open.docs.wsn.brw_2;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

import org.oasis_open.docs.wsn.br_2.DestroyRegistration;
import org.oasis_open.docs.wsn.br_2.DestroyRegistrationResponse;

/**
 * Port type of the manager of one publisher registration.
 */
@WebService(name = "PublisherRegistrationManager", targetNamespace = "http://docs.oasis-open.org/wsn/brw-2")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({org.oasis_open.docs.wsn.br_2.ObjectFactory.class})
public interface PublisherRegistrationManager {

    // ClientsTest expects a second call on the same registration to raise
    // ResourceNotDestroyedFault carrying a timestamp.
    @WebMethod(operationName = "DestroyRegistration")
    @WebResult(name = "DestroyRegistrationResponse", targetNamespace = "http://docs.oasis-open.org/wsn/br-2")
    public DestroyRegistrationResponse destroyRegistration(
        @WebParam(name = "DestroyRegistration", targetNamespace = "http://docs.oasis-open.org/wsn/br-2")
        DestroyRegistration destroyRegistrationRequest)
        throws ResourceNotDestroyedFault;
}
