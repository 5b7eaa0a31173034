/*
 * Holds the helpers that main and ClientsTest both use: building topic expressions, subscriptions
 * and messages, reading a message's text, turning an endpoint reference into a WSDL address, and
 * polling for one-way deliveries. Every client is made from a ?wsdl address, which is why
 * published endpoints must name the service and port that the matching *Service class looks for.
 */
package org.example.wsn;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.jws.WebService;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.dom.DOMResult;
import javax.xml.ws.Endpoint;
import javax.xml.ws.wsaddressing.W3CEndpointReference;

import org.apache.servicemix.wsn.jaxws.NotificationBrokerService;
import org.apache.servicemix.wsn.jaxws.NotificationConsumerService;
import org.apache.servicemix.wsn.jaxws.SubscriptionManagerService;
import org.oasis_open.docs.wsn.b_2.FilterType;
import org.oasis_open.docs.wsn.b_2.NotificationMessageHolderType;
import org.oasis_open.docs.wsn.b_2.Notify;
import org.oasis_open.docs.wsn.b_2.Renew;
import org.oasis_open.docs.wsn.b_2.Subscribe;
import org.oasis_open.docs.wsn.b_2.SubscribeResponse;
import org.oasis_open.docs.wsn.b_2.TopicExpressionType;
import org.oasis_open.docs.wsn.b_2.Unsubscribe;
import org.oasis_open.docs.wsn.brw_2.NotificationBroker;
import org.oasis_open.docs.wsn.bw_2.NotificationConsumer;
import org.oasis_open.docs.wsn.bw_2.SubscriptionManager;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A caller of these clients: it publishes its own consumer, subscribes it to a topic through the
 * broker at the setting broker.address, notifies two messages on that topic and one on another,
 * prints what arrives, then renews and unsubscribes.
 */
public class Example {

    /** The caller's consumer: it keeps and prints each message that arrives. */
    @WebService(endpointInterface = "org.oasis_open.docs.wsn.bw_2.NotificationConsumer")
    public static class Consumer implements NotificationConsumer {
        /**
         * Copy-on-write because the endpoint adds from its request threads while callers read and
         * iterate the list on their own threads.
         */
        final List<NotificationMessageHolderType> received = new CopyOnWriteArrayList<>();

        public void notify(Notify notify) {
            for (NotificationMessageHolderType message : notify.getNotificationMessage()) {
                System.out.println("Received on " + message.getTopic().getValue() + ": " + text(message));
                received.add(message);
            }
        }
    }

    /** Publishes the consumer with a WSDL that names NotificationConsumerService and JBI, as the broker expects. */
    static Endpoint publish(Consumer consumer, String address) {
        // The properties must be set before publish, so the WSDL served at address?wsdl names
        // NotificationConsumerService.SERVICE and its JBI port, which the client's getJBI looks
        // up.
        Endpoint endpoint = Endpoint.create(consumer);
        Map<String, Object> properties = new HashMap<>();
        properties.put(Endpoint.WSDL_SERVICE, NotificationConsumerService.SERVICE);
        properties.put(Endpoint.WSDL_PORT, NotificationConsumerService.JBI);
        endpoint.setProperties(properties);
        endpoint.publish(address);
        return endpoint;
    }

    static TopicExpressionType topic(String name) {
        TopicExpressionType topic = new TopicExpressionType();
        // Every expression here is in the Simple dialect, with the bare name as its value.
        topic.setDialect("http://docs.oasis-open.org/wsn/t-1/TopicExpression/Simple");
        topic.setValue(name);
        return topic;
    }

    static Subscribe subscribe(Endpoint consumer, String topic) {
        Subscribe subscribe = new Subscribe();
        // The subscription names the published endpoint's own reference, so deliveries go to that
        // endpoint's address.
        subscribe.setConsumerReference(consumer.getEndpointReference(W3CEndpointReference.class));
        subscribe.setFilter(new FilterType());
        subscribe.getFilter().setTopicExpression(topic(topic));
        return subscribe;
    }

    static NotificationMessageHolderType message(String topic, String text) {
        NotificationMessageHolderType message = new NotificationMessageHolderType();
        message.setTopic(topic(topic));
        message.setMessage(new NotificationMessageHolderType.Message());
        // The payload is one urn:example "text" element holding the text; it goes out as a
        // JAXBElement.
        message.getMessage().setAny(new JAXBElement<>(new QName("urn:example", "text"), String.class, text));
        return message;
    }

    static String text(NotificationMessageHolderType message) {
        // The cast holds for a received message, whose unknown payload element arrives as a DOM
        // Element. On a message built by message() and not yet sent, the payload is still a
        // JAXBElement and the cast would fail.
        return ((Element) message.getMessage().getAny()).getTextContent();
    }

    /** The WSDL of the endpoint that a reference addresses. */
    static URL wsdl(W3CEndpointReference reference) throws Exception {
        // The reference is written out as XML, and the trimmed text of the first WS-Addressing
        // Address gets "?wsdl" added: an address ending /subscriptions/1 gives one ending
        // /subscriptions/1?wsdl.
        DOMResult result = new DOMResult();
        reference.writeTo(result);
        return new URL(((Document) result.getNode()).getElementsByTagNameNS("http://www.w3.org/2005/08/addressing", "Address")
                .item(0).getTextContent().trim() + "?wsdl");
    }

    /** Notify is one-way: waits, for ten seconds at most, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // 200 tries 50 ms apart make the ten seconds. On timeout it returns without error, so the
        // caller must check the condition again.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    public static void main(String[] args) throws Exception {
        // The broker address must end with a slash, since the service names are appended to it
        // directly.
        String broker = System.getProperty("broker.address", "http://localhost:8192/wsn/");
        Consumer consumer = new Consumer();
        Endpoint endpoint = publish(consumer, System.getProperty("consumer.address", "http://localhost:8193/consumer"));
        try {
            NotificationBroker notificationBroker = new NotificationBrokerService(new URL(broker + "NotificationBroker?wsdl")).getJBI();
            SubscribeResponse subscription = notificationBroker.subscribe(subscribe(endpoint, "example"));
            Notify notify = new Notify();
            notify.getNotificationMessage().add(message("example", "first"));
            notify.getNotificationMessage().add(message("other", "not for this consumer"));
            notify.getNotificationMessage().add(message("example", "second"));
            notificationBroker.notify(notify);
            // Only the two "example" messages match the subscription, so the wait is for two.
            await(() -> consumer.received.size() >= 2);

            SubscriptionManager manager = new SubscriptionManagerService(wsdl(subscription.getSubscriptionReference())).getJBI();
            Renew renew = new Renew();
            renew.setTerminationTime("PT1H");
            System.out.println("Renewed until " + manager.renew(renew).getTerminationTime());
            manager.unsubscribe(new Unsubscribe());
            System.out.println("Unsubscribed");
        } finally {
            // Stopping the endpoint in finally frees its address even when a call above fails.
            endpoint.stop();
        }
    }
}
