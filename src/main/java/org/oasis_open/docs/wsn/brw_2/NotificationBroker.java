/*
 * A JAX-WS service endpoint interface for a broker's three operations: one-way Notify, Subscribe
 * and RegisterPublisher. With the BARE style, each operation takes one whole SOAP body element,
 * named and namespaced by its WebParam. XmlSeeAlso adds the b-2 and br-2 object factories to the
 * JAXB context so that those elements can be bound. Broker implements it, and ClientsTest and
 * Example call it through the JBI port of NotificationBrokerService.
 */
package org.oasis_open.docs.wsn.brw_2;

import javax.jws.Oneway;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

import org.oasis_open.docs.wsn.b_2.Notify;
import org.oasis_open.docs.wsn.b_2.Subscribe;
import org.oasis_open.docs.wsn.b_2.SubscribeResponse;
import org.oasis_open.docs.wsn.br_2.RegisterPublisher;
import org.oasis_open.docs.wsn.br_2.RegisterPublisherResponse;

/**
 * Port type of a notification broker: it takes notifications, subscriptions and publisher
 * registrations.
 */
@WebService(name = "NotificationBroker", targetNamespace = "http://docs.oasis-open.org/wsn/brw-2")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({org.oasis_open.docs.wsn.b_2.ObjectFactory.class, org.oasis_open.docs.wsn.br_2.ObjectFactory.class})
public interface NotificationBroker {

    // The caller gets no reply and no fault back, so callers that need the outcome poll for it, as
    // ClientsTest does with Example.await.
    @Oneway
    @WebMethod(operationName = "Notify")
    public void notify(
        @WebParam(name = "Notify", targetNamespace = "http://docs.oasis-open.org/wsn/b-2")
        Notify notify);

    @WebMethod(operationName = "Subscribe")
    @WebResult(name = "SubscribeResponse", targetNamespace = "http://docs.oasis-open.org/wsn/b-2")
    public SubscribeResponse subscribe(
        @WebParam(name = "Subscribe", targetNamespace = "http://docs.oasis-open.org/wsn/b-2")
        Subscribe subscribeRequest);

    @WebMethod(operationName = "RegisterPublisher")
    @WebResult(name = "RegisterPublisherResponse", targetNamespace = "http://docs.oasis-open.org/wsn/br-2")
    public RegisterPublisherResponse registerPublisher(
        @WebParam(name = "RegisterPublisher", targetNamespace = "http://docs.oasis-open.org/wsn/br-2")
        RegisterPublisher registerPublisherRequest);
}
