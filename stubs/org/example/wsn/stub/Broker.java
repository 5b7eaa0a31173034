/*
 * Stand-in, for the tests and the example only: a small WS-Notification broker kept in memory, in
 * place of the broker that these clients were written for, which is not to be had here. It
 * publishes, with the JAX-WS reference implementation's own HTTP server, under
 * http://localhost:PORT/wsn/: NotificationBroker, CreatePullPoint and GetResourceProperty, and at
 * run time subscriptions/N, registrations/N and pullpoints/N. Each endpoint's WSDL names the
 * service and JBI port of the matching *Service client.
 */
package org.example.wsn.stub;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jws.WebService;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;
import javax.xml.transform.dom.DOMResult;
import javax.xml.ws.Endpoint;
import javax.xml.ws.wsaddressing.W3CEndpointReference;

import org.apache.servicemix.wsn.jaxws.*;
import org.oasis_open.docs.wsn.b_2.*;
import org.oasis_open.docs.wsn.b_2.ObjectFactory;
import org.oasis_open.docs.wsn.br_2.*;
import org.oasis_open.docs.wsn.brw_2.NotificationBroker;
import org.oasis_open.docs.wsn.brw_2.PublisherRegistrationManager;
import org.oasis_open.docs.wsn.brw_2.ResourceNotDestroyedFault;
import org.oasis_open.docs.wsn.bw_2.CreatePullPoint;
import org.oasis_open.docs.wsn.bw_2.NotificationConsumer;
import org.oasis_open.docs.wsn.bw_2.SubscriptionManager;
import org.oasis_open.docs.wsn.bw_2.UnacceptableTerminationTimeFault;
import org.oasis_open.docs.wsrf.bf_2.BaseFaultType;
import org.oasis_open.docs.wsrf.r_2.ResourceUnavailableFaultType;
import org.oasis_open.docs.wsrf.rp_2.GetResourcePropertyResponse;
import org.oasis_open.docs.wsrf.rpw_2.GetResourceProperty;
import org.oasis_open.docs.wsrf.rw_2.ResourceUnavailableFault;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

@WebService(endpointInterface = "org.oasis_open.docs.wsn.brw_2.NotificationBroker")
public class Broker implements NotificationBroker {

    public static final QName TOPIC_EXPRESSION = new QName("http://docs.oasis-open.org/wsn/b-2", "TopicExpression");
    static final String SIMPLE_DIALECT = "http://docs.oasis-open.org/wsn/t-1/TopicExpression/Simple";

    private final String base;
    private final AtomicInteger next = new AtomicInteger();
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    public final List<PullPoint> pullPoints = new CopyOnWriteArrayList<>();
    private W3CEndpointReference reference;

    public Broker(int port) {
        base = "http://localhost:" + port + "/wsn/";
    }

    /** Publishes the broker, the pull point factory and the resource properties; returns the base address. */
    public String start() {
        reference = publish("NotificationBroker", NotificationBrokerService.SERVICE, NotificationBrokerService.JBI, this);
        publish("CreatePullPoint", CreatePullPointService.SERVICE, CreatePullPointService.JBI, new PullPointFactory());
        publish("GetResourceProperty", GetResourcePropertyService.SERVICE, GetResourcePropertyService.JBI, new ResourceProperties());
        return base;
    }

    private W3CEndpointReference publish(String path, QName service, QName port, Object implementor) {
        Endpoint endpoint = Endpoint.create(implementor);
        Map<String, Object> properties = new HashMap<>();
        properties.put(Endpoint.WSDL_SERVICE, service);
        properties.put(Endpoint.WSDL_PORT, port);
        endpoint.setProperties(properties);
        endpoint.publish(base + path);
        return endpoint.getEndpointReference(W3CEndpointReference.class);
    }

    public void notify(Notify notify) {
        for (NotificationMessageHolderType message : notify.getNotificationMessage()) {
            for (Subscription subscription : subscriptions) {
                if (subscription.matches(message.getTopic())) {
                    Notify one = new Notify();
                    one.getNotificationMessage().add(message);
                    new NotificationConsumerService(subscription.consumer).getJBI().notify(one);
                }
            }
        }
    }

    public SubscribeResponse subscribe(Subscribe request) {
        if (request.getConsumerReference() == null) {
            throw new IllegalArgumentException("Subscribe needs a ConsumerReference");
        }
        Subscription subscription = new Subscription();
        subscription.consumer = wsdl(request.getConsumerReference());
        // Only the text of the TopicExpression is kept, and it is later compared as an exact
        // string. In this stub its dialect and any MessageContent or ProducerProperties filter are
        // ignored, while WS-BaseNotification delivers a message only when every filter in the
        // Subscribe is met.
        if (request.getFilter() != null && request.getFilter().getTopicExpression() != null) {
            subscription.topic = request.getFilter().getTopicExpression().getValue();
        }
        if (request.getInitialTerminationTime() != null) {
            subscription.termination = time(request.getInitialTerminationTime());
        }
        SubscribeResponse response = new SubscribeResponse();
        response.setSubscriptionReference(publish("subscriptions/" + next.incrementAndGet(),
                SubscriptionManagerService.SERVICE, SubscriptionManagerService.JBI, subscription));
        subscriptions.add(subscription);
        response.setCurrentTime(now());
        response.setTerminationTime(subscription.termination);
        return response;
    }

    /**
     * The request is only stored for its topics, and Demand is not acted on here. Under
     * WS-BrokeredNotification, a demand-based registration makes the broker subscribe to the
     * publisher.
     */
    public RegisterPublisherResponse registerPublisher(RegisterPublisher request) {
        Registration registration = new Registration();
        registration.request = request;
        RegisterPublisherResponse response = new RegisterPublisherResponse();
        response.setPublisherRegistrationReference(publish("registrations/" + next.incrementAndGet(),
                PublisherRegistrationManagerService.SERVICE, PublisherRegistrationManagerService.JBI, registration));
        response.setConsumerReference(reference);
        registrations.add(registration);
        return response;
    }

    /** One subscription and its manager. */
    @WebService(endpointInterface = "org.oasis_open.docs.wsn.bw_2.SubscriptionManager")
    public static class Subscription implements SubscriptionManager {
        URL consumer;
        String topic;
        XMLGregorianCalendar termination;
        volatile boolean unsubscribed;

        boolean live() {
            return !unsubscribed && (termination == null || isFuture(termination));
        }

        boolean matches(TopicExpressionType messageTopic) {
            return live() && (topic == null || messageTopic != null && topic.equals(messageTopic.getValue()));
        }

        public RenewResponse renew(Renew request) throws UnacceptableTerminationTimeFault {
            XMLGregorianCalendar now = now();
            XMLGregorianCalendar time;
            try {
                time = time(request.getTerminationTime());
            } catch (RuntimeException e) {
                time = null;
            }
            if (time == null || !isFuture(time)) {
                String description = "Not a termination time after now: " + request.getTerminationTime();
                UnacceptableTerminationTimeFaultType fault = fault(new UnacceptableTerminationTimeFaultType(), description);
                fault.setMinimumTime(now);
                throw new UnacceptableTerminationTimeFault(description, fault);
            }
            termination = time;
            RenewResponse response = new RenewResponse();
            response.setTerminationTime(time);
            response.setCurrentTime(now);
            return response;
        }

        public UnsubscribeResponse unsubscribe(Unsubscribe request) {
            // Only a flag is set and the manager endpoint stays published, so Renew still answers
            // afterwards. In WS-BaseNotification, Unsubscribe destroys the subscription resource.
            unsubscribed = true;
            return new UnsubscribeResponse();
        }
    }

    /** One publisher registration and its manager. */
    @WebService(endpointInterface = "org.oasis_open.docs.wsn.brw_2.PublisherRegistrationManager")
    public class Registration implements PublisherRegistrationManager {
        RegisterPublisher request;

        public DestroyRegistrationResponse destroyRegistration(DestroyRegistration destroy) throws ResourceNotDestroyedFault {
            // A destroyed registration keeps its endpoint here, so a second call lands on it and
            // gets ResourceNotDestroyedFault. In WS-BrokeredNotification, the registration
            // resource no longer exists after DestroyRegistration.
            if (!registrations.remove(this)) {
                String description = "The registration is already destroyed";
                throw new ResourceNotDestroyedFault(description, fault(new ResourceNotDestroyedFaultType(), description));
            }
            return new DestroyRegistrationResponse();
        }
    }

    @WebService(endpointInterface = "org.oasis_open.docs.wsn.bw_2.CreatePullPoint")
    public class PullPointFactory implements CreatePullPoint {
        public CreatePullPointResponse createPullPoint(org.oasis_open.docs.wsn.b_2.CreatePullPoint request) {
            PullPoint pullPoint = new PullPoint();
            CreatePullPointResponse response = new CreatePullPointResponse();
            response.setPullPoint(publish("pullpoints/" + next.incrementAndGet(),
                    NotificationConsumerService.SERVICE, NotificationConsumerService.JBI, pullPoint));
            pullPoints.add(pullPoint);
            return response;
        }
    }

    /** A pull point: it keeps and prints each message that it receives. */
    @WebService(endpointInterface = "org.oasis_open.docs.wsn.bw_2.NotificationConsumer")
    public static class PullPoint implements NotificationConsumer {
        /**
         * This pull point takes Notify only, and its messages are read from this list directly. A
         * WS-BaseNotification pull point also answers GetMessages and DestroyPullPoint.
         */
        public final List<NotificationMessageHolderType> messages = new CopyOnWriteArrayList<>();

        public void notify(Notify notify) {
            for (NotificationMessageHolderType message : notify.getNotificationMessage()) {
                Object content = message.getMessage().getAny();
                System.out.println("Pull point received: " + (content instanceof Element ? ((Element) content).getTextContent() : content));
                messages.add(message);
            }
        }
    }

    /** The broker's own resource properties: only TopicExpression, the topics in use. */
    @WebService(endpointInterface = "org.oasis_open.docs.wsrf.rpw_2.GetResourceProperty")
    public class ResourceProperties implements GetResourceProperty {
        public GetResourcePropertyResponse getResourceProperty(QName name) throws ResourceUnavailableFault {
            // Only TopicExpression is answered, and any other name is unavailable.
            // WS-BaseNotification also defines FixedTopicSet, TopicExpressionDialect and TopicSet
            // as properties of a notification producer.
            if (!TOPIC_EXPRESSION.equals(name)) {
                String description = "No resource property " + name;
                throw new ResourceUnavailableFault(description, fault(new ResourceUnavailableFaultType(), description));
            }
            Set<String> topics = new LinkedHashSet<>();
            for (Subscription subscription : subscriptions) {
                if (subscription.live() && subscription.topic != null) {
                    topics.add(subscription.topic);
                }
            }
            for (Registration registration : registrations) {
                for (TopicExpressionType topic : registration.request.getTopic()) {
                    topics.add(topic.getValue());
                }
            }
            GetResourcePropertyResponse response = new GetResourcePropertyResponse();
            for (String topic : topics) {
                TopicExpressionType expression = new TopicExpressionType();
                expression.setDialect(SIMPLE_DIALECT);
                expression.setValue(topic);
                response.getAny().add(new ObjectFactory().createTopicExpression(expression));
            }
            return response;
        }
    }

    static <T extends BaseFaultType> T fault(T fault, String description) {
        fault.setTimestamp(now());
        fault.setDescription(description);
        return fault;
    }

    static DatatypeFactory datatypes() {
        try {
            return DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    static XMLGregorianCalendar now() {
        return datatypes().newXMLGregorianCalendar(new java.util.GregorianCalendar());
    }

    static boolean isFuture(XMLGregorianCalendar time) {
        return time.toGregorianCalendar().getTimeInMillis() > System.currentTimeMillis();
    }

    /** Reads a termination time: a dateTime, or a duration from now. */
    static XMLGregorianCalendar time(String text) {
        String trimmed = text.trim();
        if (trimmed.startsWith("P") || trimmed.startsWith("-P")) {
            XMLGregorianCalendar time = now();
            time.add(datatypes().newDuration(trimmed));
            return time;
        }
        XMLGregorianCalendar time = datatypes().newXMLGregorianCalendar(trimmed);
        if (time.getXMLSchemaType() != DatatypeConstants.DATETIME) {
            throw new IllegalArgumentException("Not a dateTime: " + text);
        }
        return time;
    }

    /** The WSDL of the endpoint that a reference addresses. */
    static URL wsdl(W3CEndpointReference reference) {
        DOMResult result = new DOMResult();
        reference.writeTo(result);
        String address = ((Document) result.getNode())
                .getElementsByTagNameNS("http://www.w3.org/2005/08/addressing", "Address").item(0).getTextContent();
        try {
            return new URL(address.trim() + "?wsdl");
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        String base = new Broker(Integer.getInteger("broker.port", 8192)).start();
        System.out.println("Stand-in broker: " + base + "NotificationBroker, " + base + "CreatePullPoint, "
                + base + "GetResourceProperty");
        Thread.currentThread().join();
    }
}
