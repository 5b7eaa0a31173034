package org.example.wsn;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jws.WebService;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;

import org.apache.servicemix.wsn.jaxws.NotificationConsumerService;
import org.junit.Test;
import org.oasis_open.docs.wsn.b_2.NotificationMessageHolderType;
import org.oasis_open.docs.wsn.b_2.Notify;
import org.oasis_open.docs.wsn.b_2.TopicExpressionType;
import org.oasis_open.docs.wsn.bw_2.NotificationConsumer;
import org.w3c.dom.Element;

public class NotificationConsumerServiceTest {

    @WebService(endpointInterface = "org.oasis_open.docs.wsn.bw_2.NotificationConsumer")
    public static class Consumer implements NotificationConsumer {
        final List<NotificationMessageHolderType> received = new CopyOnWriteArrayList<>();

        public void notify(Notify notify) {
            received.addAll(notify.getNotificationMessage());
        }
    }

    static NotificationMessageHolderType message(String topic, String text) {
        NotificationMessageHolderType message = new NotificationMessageHolderType();
        message.setTopic(new TopicExpressionType());
        message.getTopic().setDialect("http://docs.oasis-open.org/wsn/t-1/TopicExpression/Simple");
        message.getTopic().setValue(topic);
        message.setMessage(new NotificationMessageHolderType.Message());
        message.getMessage().setAny(new JAXBElement<>(new QName("urn:example", "text"), String.class, text));
        return message;
    }

    @Test
    public void bothMessagesOfANotifyReachTheConsumer() throws Exception {
        Consumer consumer = new Consumer();
        Endpoint endpoint = Endpoint.create(consumer);
        Map<String, Object> properties = new HashMap<>();
        properties.put(Endpoint.WSDL_SERVICE, NotificationConsumerService.SERVICE);
        properties.put(Endpoint.WSDL_PORT, NotificationConsumerService.JBI);
        endpoint.setProperties(properties);
        String address;
        try (ServerSocket socket = new ServerSocket(0)) {
            address = "http://localhost:" + socket.getLocalPort() + "/consumer";
        }
        endpoint.publish(address);
        try {
            Notify notify = new Notify();
            notify.getNotificationMessage().add(message("weather", "rain"));
            notify.getNotificationMessage().add(message("traffic", "jam"));
            new NotificationConsumerService(new URL(address + "?wsdl")).getJBI().notify(notify);
            for (int i = 0; i < 100 && consumer.received.size() < 2; i++) {
                Thread.sleep(50);
            }
            assertEquals(2, consumer.received.size());
            assertEquals("weather", consumer.received.get(0).getTopic().getValue());
            assertEquals("rain", ((Element) consumer.received.get(0).getMessage().getAny()).getTextContent());
            assertEquals("traffic", consumer.received.get(1).getTopic().getValue());
            assertEquals("jam", ((Element) consumer.received.get(1).getMessage().getAny()).getTextContent());
        } finally {
            endpoint.stop();
        }
    }
}
