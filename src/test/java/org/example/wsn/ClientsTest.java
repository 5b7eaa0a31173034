/*
 * Runs each WS-Notification client against an in-memory Broker and Example's consumer, over HTTP
 * on free local ports. start publishes both sides once and builds the broker and resource-property
 * clients. All tests share these, along with the consumer's received list, which only grows.
 * Because Notify is one-way, tests poll with Example.await before asserting, and each test uses
 * topic names of its own so that messages from other tests cannot affect its checks.
 */
package org.example.wsn;

import static org.junit.Assert.*;

import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;
import javax.xml.ws.soap.SOAPFaultException;
import javax.xml.ws.wsaddressing.W3CEndpointReference;

import org.apache.servicemix.wsn.jaxws.*;
import org.example.wsn.stub.Broker;
import org.junit.BeforeClass;
import org.junit.Test;
import org.oasis_open.docs.wsn.b_2.*;
import org.oasis_open.docs.wsn.br_2.*;
import org.oasis_open.docs.wsn.brw_2.NotificationBroker;
import org.oasis_open.docs.wsn.brw_2.PublisherRegistrationManager;
import org.oasis_open.docs.wsn.brw_2.ResourceNotDestroyedFault;
import org.oasis_open.docs.wsn.bw_2.SubscriptionManager;
import org.oasis_open.docs.wsn.bw_2.UnacceptableTerminationTimeFault;
import org.oasis_open.docs.wsrf.rpw_2.GetResourceProperty;
import org.oasis_open.docs.wsrf.rw_2.ResourceUnavailableFault;

/** Each job through the *Service clients, against the stand-in broker and the example's consumer. */
public class ClientsTest {

    /**
     * Shared by every test, and its received list is never cleared, so a topic name must not be
     * reused across tests.
     */
    static final Example.Consumer consumer = new Example.Consumer();
    static Broker broker;
    static String base;
    static Endpoint consumerEndpoint;
    static NotificationBroker notificationBroker;
    static GetResourceProperty properties;

    @BeforeClass
    public static void start() throws Exception {
        // The broker must be published before the clients below are built, since each *Service
        // constructor reads the WSDL at the ?wsdl address it is given.
        broker = new Broker(freePort());
        base = broker.start();
        consumerEndpoint = Example.publish(consumer, "http://localhost:" + freePort() + "/consumer");
        notificationBroker = new NotificationBrokerService(new URL(base + "NotificationBroker?wsdl")).getJBI();
        properties = new GetResourcePropertyService(new URL(base + "GetResourceProperty?wsdl")).getJBI();
    }

    /**
     * Binding port 0 lets the system pick a free port; the socket closes on leaving the try, so
     * the number can be bound again by an endpoint.
     */
    static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Builds one Notify with a message per topic, whose text is "on " plus the topic: notify("a",
     * "b") carries "on a" under a and "on b" under b.
     */
    static Notify notify(String... topics) {
        Notify notify = new Notify();
        for (String topic : topics) {
            notify.getNotificationMessage().add(Example.message(topic, "on " + topic));
        }
        return notify;
    }

    /**
     * Returns the first message received so far whose topic value equals the name, or null when
     * none has come.
     */
    static NotificationMessageHolderType received(String topic) {
        for (NotificationMessageHolderType message : consumer.received) {
            if (message.getTopic().getValue().equals(topic)) {
                return message;
            }
        }
        return null;
    }

    /**
     * await gives up silently after its time limit, so the assertNotNull is what fails the test
     * when the message never arrives.
     */
    static NotificationMessageHolderType awaitReceived(String topic) throws Exception {
        Example.await(() -> received(topic) != null);
        assertNotNull(received(topic));
        return received(topic);
    }

    static SubscriptionManager manager(SubscribeResponse subscription) throws Exception {
        return new SubscriptionManagerService(Example.wsdl(subscription.getSubscriptionReference())).getJBI();
    }

    static List<String> topics() throws Exception {
        List<String> topics = new ArrayList<>();
        // Each property value comes back as a JAXBElement holding a TopicExpressionType, which
        // JAXB can produce because GetResourceProperty lists the b-2 object factory.
        for (Object property : properties.getResourceProperty(Broker.TOPIC_EXPRESSION).getAny()) {
            topics.add(((TopicExpressionType) ((JAXBElement<?>) property).getValue()).getValue());
        }
        return topics;
    }

    @Test
    public void consumerReceivesEachMessageWithTopicAndContent() throws Exception {
        new NotificationConsumerService(Example.wsdl(consumerEndpoint.getEndpointReference(W3CEndpointReference.class)))
                .getJBI().notify(notify("direct-1", "direct-2"));
        assertEquals("on direct-1", Example.text(awaitReceived("direct-1")));
        assertEquals("on direct-2", Example.text(awaitReceived("direct-2")));
    }

    @Test
    public void brokerDeliversTheSubscribedTopicOnly() throws Exception {
        notificationBroker.subscribe(Example.subscribe(consumerEndpoint, "subscribed"));
        notificationBroker.notify(notify("unsubscribed-topic", "subscribed"));
        // Waiting for the subscribed message first gives the one-way Notify time to be handled.
        // Otherwise the null check below could pass merely because nothing had arrived yet.
        awaitReceived("subscribed");
        assertNull(received("unsubscribed-topic"));
    }

    @Test
    public void renewTakesALaterTimeAndRefusesAPastOne() throws Exception {
        SubscriptionManager manager = manager(notificationBroker.subscribe(Example.subscribe(consumerEndpoint, "renewed")));
        Renew renew = new Renew();
        // PT1H is a duration from now, so the new time should lie about an hour ahead; the check
        // allows ten minutes less for delay.
        renew.setTerminationTime("PT1H");
        long renewed = manager.renew(renew).getTerminationTime().toGregorianCalendar().getTimeInMillis();
        assertTrue(renewed > System.currentTimeMillis() + 50 * 60 * 1000);
        renew.setTerminationTime("2000-01-01T00:00:00Z");
        UnacceptableTerminationTimeFault fault = assertThrows(UnacceptableTerminationTimeFault.class, () -> manager.renew(renew));
        assertNotNull(fault.getFaultInfo().getMinimumTime());
    }

    @Test
    public void unsubscribedConsumerGetsNothingMoreAndItsTopicIsDropped() throws Exception {
        SubscribeResponse subscription = notificationBroker.subscribe(Example.subscribe(consumerEndpoint, "dropped"));
        // The kept subscription gives a message to wait for, so the absence of "dropped" is
        // checked only after the Notify has been handled.
        notificationBroker.subscribe(Example.subscribe(consumerEndpoint, "kept"));
        assertTrue(topics().contains("dropped"));
        manager(subscription).unsubscribe(new Unsubscribe());
        notificationBroker.notify(notify("dropped", "kept"));
        awaitReceived("kept");
        assertNull(received("dropped"));
        assertFalse(topics().contains("dropped"));
    }

    @Test
    public void destroyedRegistrationIsForgottenAndCannotBeDestroyedAgain() throws Exception {
        RegisterPublisher request = new RegisterPublisher();
        request.getTopic().add(Example.topic("published"));
        W3CEndpointReference registration = notificationBroker.registerPublisher(request).getPublisherRegistrationReference();
        PublisherRegistrationManager manager = new PublisherRegistrationManagerService(Example.wsdl(registration)).getJBI();
        assertTrue(topics().contains("published"));
        manager.destroyRegistration(new DestroyRegistration());
        assertFalse(topics().contains("published"));
        ResourceNotDestroyedFault fault = assertThrows(ResourceNotDestroyedFault.class,
                () -> manager.destroyRegistration(new DestroyRegistration()));
        assertNotNull(fault.getFaultInfo().getTimestamp());
    }

    @Test
    public void createdPullPointTakesANotify() throws Exception {
        W3CEndpointReference pullPoint = new CreatePullPointService(new URL(base + "CreatePullPoint?wsdl")).getJBI()
                .createPullPoint(new CreatePullPoint()).getPullPoint();
        new NotificationConsumerService(Example.wsdl(pullPoint)).getJBI().notify(notify("pulled"));
        // The last pull point in the list is the one just created, since creation appends. Its
        // messages list is read in place while the one-way Notify arrives.
        List<NotificationMessageHolderType> messages = broker.pullPoints.get(broker.pullPoints.size() - 1).messages;
        Example.await(() -> !messages.isEmpty());
        assertEquals("pulled", messages.get(0).getTopic().getValue());
    }

    @Test
    public void unknownResourcePropertyIsUnavailable() throws Exception {
        ResourceUnavailableFault fault = assertThrows(ResourceUnavailableFault.class,
                () -> properties.getResourceProperty(new QName("urn:example", "Unknown")));
        assertTrue(fault.getFaultInfo().getDescription().contains("Unknown"));
    }

    @Test
    public void subscribeWithoutConsumerReferenceIsRefused() {
        // A request with no ConsumerReference is expected to fail as a plain SOAP fault, not as a
        // declared WS-Notification fault.
        assertThrows(SOAPFaultException.class, () -> notificationBroker.subscribe(new Subscribe()));
    }
}
