/*
 * Static helpers shared by the X-Road SOAP clients. They supply a random request id and the fixed
 * protocol version, point a JAX-WS port at a URL, and fill identifier objects. The
 * service-identifier overload fills the subsystem fields first and then overwrites the object
 * type.
 */
package ee.belbevia.client.utils;

import eu.x_road.xsd.identifiers.XRoadIdentifierType;

import jakarta.xml.ws.BindingProvider;

import java.util.UUID;

public class ServiceUtils {

    public static String getRequestId() {
        return UUID.randomUUID().toString();
    }

    public static String getProtocolVersion() {
        return "4.0";
    }

    /**
     * The port must be a JAX-WS proxy that implements BindingProvider, or the cast throws
     * ClassCastException; the URL replaces the endpoint address taken from the WSDL.
     */
    public static void connectPort(Object port, String serverUrl) {
        ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, serverUrl);
    }

    public static XRoadIdentifierType getXRoadIdentifierType(XRoadIdentifierType id, String xroadInstance, String memberClass, String memberCode, String subsystemCode) {
        id.setObjectType("SUBSYSTEM");
        id.setXRoadInstance(xroadInstance);
        id.setMemberClass(memberClass);
        id.setMemberCode(memberCode);
        id.setSubsystemCode(subsystemCode);
        return id;
    }

    public static XRoadIdentifierType getXRoadIdentifierType(XRoadIdentifierType id, String xroadInstance, String memberClass, String memberCode, String subsystemCode, String serviceCode, String serviceVersion) {
        // This order is needed because the subsystem overload sets the type to SUBSYSTEM, which is
        // then replaced with SERVICE.
        getXRoadIdentifierType(id, xroadInstance, memberClass, memberCode, subsystemCode).setObjectType("SERVICE");
        id.setServiceCode(serviceCode);
        id.setServiceVersion(serviceVersion);
        return id;
    }
}
