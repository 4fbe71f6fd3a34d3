/*
 * Calls the paigaldis_otsing operation of the jvis subsystem over X-Road to fetch records filtered
 * by change date. The nested params class is built once per endpoint and client: it takes a port
 * from the shared static service object and builds the client and service identifiers. getResult
 * reuses those, fills a parameter object whose from and to change-date bounds hold the same date,
 * and wraps transport failures in ServiceFaultException.
 */
package ee.belbevia.client.jvis;

import ee.belbevia.client.utils.ServiceUtils;
import ee.belbevia.xtee.fault.ServiceFaultException;
import ee.xtee6.jvis.ots.v1.Client;
import ee.xtee6.jvis.ots.v1.Jvisv6PortType;
import ee.xtee6.jvis.ots.v1.Jvisv6Service;
import ee.xtee6.jvis.ots.v1.PaigaldisOtsingParameetrid;
import ee.xtee6.jvis.ots.v1.PaigaldisOtsingVastus;
import ee.xtee6.jvis.ots.v1.Service;

import jakarta.xml.ws.WebServiceException;

import java.time.LocalDate;

/**
 * Klient teenusega PaigaldisOtsing suhtlemiseks.
 *
 * Klient on implementeeritud kasutades X-Road protokolli.
 *
 */
public class PaigaldisOtsingService extends JvisCommon {

    /**
     * One generated service object per class, shared by every params instance; each getServicePort
     * call asks it for a new port.
     */
    private static Jvisv6Service srv = new Jvisv6Service();

    private PaigaldisOtsingService() {
        // hide this service ...
    }

    public static PaigaldisOtsingVastus getResult(PaigaldisOtsingXRoadParams params, String userid, final LocalDate paeval) throws ServiceFaultException {

        PaigaldisOtsingVastus result;

        PaigaldisOtsingParameetrid pp = new PaigaldisOtsingParameetrid();
        // Both ends of the change-date range receive the same value. Passing one day as paeval
        // therefore bounds the query by that day at each end.
        pp.setPaigaldisMuudetudAlates(paeval);
        pp.setPaigaldisMuudetudKuni(paeval);
        try {
            // A new request id is fetched on every call, while the port and identifiers come from
            // the params object built earlier.
            result = params.getPort().paigaldisOtsing(pp, params.getClient(), params.getService(), ServiceUtils.getRequestId(), userid, null, ServiceUtils.getProtocolVersion());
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
        return getServiceIdentifier(xroadInstance, "GOV",  "70003218",  "jvis",  "paigaldis_otsing", "v1");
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


    public static class PaigaldisOtsingXRoadParams {

        private Jvisv6PortType port;
        private Client client;
        private Service service;

        public PaigaldisOtsingXRoadParams(String serverUrl, String xRoadInstance, String memberClass, String memberCode, String subsystemCode) {
            port = PaigaldisOtsingService.getServicePort(serverUrl);
            client = PaigaldisOtsingService.getClientIdentifier(xRoadInstance, memberClass, memberCode, subsystemCode);
            // Only the instance is taken from the caller here, so the member class, member code
            // and subsystem given to this constructor identify the client alone.
            service = PaigaldisOtsingService.getServiceIdentifier(xRoadInstance);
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
