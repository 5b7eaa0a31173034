/*
 * A JAX-WS interface for a factory whose one operation returns a reference to a new pull point,
 * which callers then notify through NotificationConsumerService.
 */
package org.oasis_open.docs.wsn.bw_2;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

import org.oasis_open.docs.wsn.b_2.CreatePullPointResponse;

/**
 * Port type of a pull point factory.
 */
@WebService(name = "CreatePullPoint", targetNamespace = "http://docs.oasis-open.org/wsn/bw-2")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({org.oasis_open.docs.wsn.b_2.ObjectFactory.class})
public interface CreatePullPoint {

    // The request type is written in full because this interface's own simple name,
    // CreatePullPoint, hides the b-2 class of the same name.
    @WebMethod(operationName = "CreatePullPoint")
    @WebResult(name = "CreatePullPointResponse", targetNamespace = "http://docs.oasis-open.org/wsn/b-2")
    public CreatePullPointResponse createPullPoint(
        @WebParam(name = "CreatePullPoint", targetNamespace = "http://docs.oasis-open.org/wsn/b-2")
        org.oasis_open.docs.wsn.b_2.CreatePullPoint createPullPointRequest);
}
