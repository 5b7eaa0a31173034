/*
 * A JAX-WS interface implemented both by Example.Consumer and by the broker's pull points, so one
 * client type can notify either.
 */
package org.oasis_open.docs.wsn.bw_2;

import javax.jws.Oneway;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

import org.oasis_open.docs.wsn.b_2.Notify;

/**
 * Port type of a notification consumer: it takes each Notify one way.
 */
@WebService(name = "NotificationConsumer", targetNamespace = "http://docs.oasis-open.org/wsn/bw-2")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({org.oasis_open.docs.wsn.b_2.ObjectFactory.class})
public interface NotificationConsumer {

    // No reply or fault comes back, so a sender learns of delivery only by checking the receiver's
    // state.
    @Oneway
    @WebMethod(operationName = "Notify")
    public void notify(
        @WebParam(name = "Notify", targetNamespace = "http://docs.oasis-open.org/wsn/b-2")
        Notify notify);
}
