/*
 * Calls the paigaldis_liigid operation of the jvis subsystem over X-Road and returns its response.
 * A caller first builds a PaigaldisLiigidXRoadParams. Its constructor takes a port from the shared
 * static service object and builds the client and service identifiers. getResult then sends an
 * empty parameter object with those identifiers and the user id. Transport failures surface as
 * ServiceFaultException.
 */
package ee.belbevia.client.jvis;

import ee.belbevia.client.utils.ServiceUtils;
import ee.belbevia.xtee.fault.ServiceFaultException;
import ee.xtee6.jvis.liik.v1.Client;
import ee.xtee6.jvis.liik.v1.Jvisv6PortType;
import ee.xtee6.jvis.liik.v1.Jvisv6Service;
import ee.xtee6.jvis.liik.v1.PaigaldisLiigidParameetrid;
import ee.xtee6.jvis.liik.v1.PaigaldisLiigidVastus;
import ee.xtee6.jvis.liik.v1.Service;

import jakarta.xml.ws.WebServiceException;

public class PaigaldisLiigidService extends JvisCommon {

    /**
     * One generated service object per class, shared by every params instance; each getServicePort
     * call asks it for a new port.
     */
    private static Jvisv6Service srv = new Jvisv6Service();


    private PaigaldisLiigidService() {
        // hide this service ...
    }


    public static PaigaldisLiigidVastus getResult(PaigaldisLiigidXRoadParams params, String userid) throws ServiceFaultException {

        PaigaldisLiigidVastus result;
        try {
            // This operation takes no filter values, so a fresh empty parameter object is sent. A
            // new request id is fetched on every call, while the port and identifiers come from
            // the params object built earlier.
            result = params.getPort().paigaldisLiigid(new PaigaldisLiigidParameetrid(), params.getClient(), params.getService(), ServiceUtils.getRequestId(), userid, null, ServiceUtils.getProtocolVersion());
        } catch (WebServiceException ex) {
            // Only WebServiceException is converted, keeping its simple class name and message;
            // any other runtime exception passes through unchanged.
            throw new ServiceFaultException(ex.getClass().getSimpleName(), ex.getMessage());
        }

        return result;
    }


    /* common code ... */

    protected static Service getServiceIdentifier(String xroadInstance) {
        // The member class, member code, subsystem, service code and version are fixed here; only
        // the X-Road instance comes from the caller.
        return getServiceIdentifier(xroadInstance, "GOV",  "70003218",  "jvis",  "paigaldis_liigid", "v1");
    }

    protected static Jvisv6PortType getServicePort(String serverUrl) {
        Jvisv6PortType port = srv.getJvisv6ServicePort();
        ServiceUtils.connectPort(port, serverUrl);
        return port;
    }

    protected static Client getClientIdentifier(String xroadInstance, String memberClass, String memberCode, String subsystemCode) {
        Client client = new Client();
        ServiceUtils.getXRoadIdentifierType(client, xroadInstance, memberClass, memberCode, subsystemCode);
        return client;
    }

    protected static Service getServiceIdentifier(String xroadInstance, String memberClass, String memberCode, String subsystemCode, String serviceCode, String serviceVersion) {
        Service service = new Service();
        ServiceUtils.getXRoadIdentifierType(service, xroadInstance, memberClass, memberCode, subsystemCode, serviceCode, serviceVersion);
        return service;
    }


    public static class PaigaldisLiigidXRoadParams {

        private Jvisv6PortType port;
        private Client client;
        private Service service;

        public PaigaldisLiigidXRoadParams(String serverUrl, String xRoadInstance, String memberClass, String memberCode, String subsystemCode) {
            port = PaigaldisLiigidService.getServicePort(serverUrl);
            client = PaigaldisLiigidService.getClientIdentifier(xRoadInstance, memberClass, memberCode, subsystemCode);
            // Only the instance is taken from the caller here, so the member class, member code
            // and subsystem given to this constructor identify the client alone.
            service = PaigaldisLiigidService.getServiceIdentifier(xRoadInstance);
        }

        protected Service getService() {
            return service;
        }

        protected Client getClient() {
            return client;
        }

        protected Jvisv6PortType getPort() {
            return port;
        }
    }


}
