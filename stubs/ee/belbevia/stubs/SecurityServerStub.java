// Stand-in for the X-Road security server and the jvis provider behind it.
package ee.belbevia.stubs;

import ee.xtee6.jvis.liik.v1.PaigaldisLiigidParameetrid;
import ee.xtee6.jvis.liik.v1.PaigaldisLiigidVastus;
import ee.xtee6.jvis.ots.v1.PaigaldisOtsingParameetrid;
import ee.xtee6.jvis.ots.v1.PaigaldisOtsingVastus;

import jakarta.jws.WebService;
import jakarta.xml.ws.Endpoint;

import java.time.LocalDate;

@WebService(endpointInterface = "ee.xtee6.jvis.liik.v1.Jvisv6PortType")
public class SecurityServerStub implements ee.xtee6.jvis.liik.v1.Jvisv6PortType, ee.xtee6.jvis.ots.v1.Jvisv6PortType {

    private static final String[][] LIIGID = {{"K", "Katlamaja"}, {"S", "Soojuspump"}, {"P", "Paikesepaneel"}};
    private static final String[][] PAIGALDISED = {{"P-1", "K", "2026-12-01"}, {"P-2", "S", "2026-12-01"}, {"P-3", "P", "2026-12-02"}};

    public static void main(String[] args) {
        String base = "http://localhost:" + (args.length > 0 ? args[0] : "8080");
        Endpoint.publish(base + "/liik", new SecurityServerStub());
        Endpoint.publish(base + "/ots", new Otsing());
        System.out.println(base + "/liik\n" + base + "/ots");
    }

    private static void checkService(String serviceCode, String served) {
        if (!served.equals(serviceCode)) {
            throw new IllegalArgumentException("Unknown service: " + serviceCode);
        }
    }

    /**
     * This stub ignores the request body and the client, id, user id, issue and protocol version
     * headers, and it always returns the same three types; a real X-Road security server checks
     * the client's access rights before forwarding a request.
     */
    public PaigaldisLiigidVastus paigaldisLiigid(PaigaldisLiigidParameetrid body, ee.xtee6.jvis.liik.v1.Client client, ee.xtee6.jvis.liik.v1.Service service, String id, String userId, String issue, String protocolVersion) {
        checkService(service.getServiceCode(), "paigaldis_liigid");
        var vastus = new PaigaldisLiigidVastus();
        for (var l : LIIGID) {
            var liik = new PaigaldisLiigidVastus.Liik();
            liik.setKood(l[0]);
            liik.setNimetus(l[1]);
            vastus.getLiik().add(liik);
        }
        return vastus;
    }

    public PaigaldisOtsingVastus paigaldisOtsing(PaigaldisOtsingParameetrid body, ee.xtee6.jvis.ots.v1.Client client, ee.xtee6.jvis.ots.v1.Service service, String id, String userId, String issue, String protocolVersion) {
        checkService(service.getServiceCode(), "paigaldis_otsing");
        var vastus = new PaigaldisOtsingVastus();
        for (var p : PAIGALDISED) {
            var muudetud = LocalDate.parse(p[2]);
            if (!muudetud.isBefore(body.getPaigaldisMuudetudAlates()) && !muudetud.isAfter(body.getPaigaldisMuudetudKuni())) {
                var paigaldis = new PaigaldisOtsingVastus.Paigaldis();
                paigaldis.setKood(p[0]);
                paigaldis.setLiik(p[1]);
                paigaldis.setMuudetud(muudetud);
                vastus.getPaigaldis().add(paigaldis);
            }
        }
        return vastus;
    }

    @WebService(endpointInterface = "ee.xtee6.jvis.ots.v1.Jvisv6PortType")
    public static class Otsing extends SecurityServerStub {
    }
}
