/*
 * Integration tests that publish the SOAP stub once per class on a free local port and run both
 * jvis clients against it. A third test targets a port with no listener and expects the transport
 * error to surface as a ServiceFaultException.
 */
package ee.belbevia.client.jvis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ee.belbevia.stubs.SecurityServerStub;
import ee.belbevia.xtee.fault.ServiceFaultException;

import java.net.ServerSocket;
import java.time.LocalDate;

import org.junit.BeforeClass;
import org.junit.Test;

public class JvisServiceTest {

    private static String base;

    @BeforeClass
    public static void startStub() throws Exception {
        int port;
        // Port 0 makes the OS choose a free port; the socket closes before the stub binds that
        // same number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        SecurityServerStub.main(new String[] {"" + port});
        base = "http://localhost:" + port;
    }

    @Test
    public void liigidReturnsTheTypes() throws Exception {
        var liigid = PaigaldisLiigidService.getResult(new PaigaldisLiigidService.PaigaldisLiigidXRoadParams(base + "/liik", "ee", "COM", "1", "c"), "u").getLiik();
        // Index 2 is the third of the stub's three types.
        assertEquals("Paikesepaneel", liigid.get(2).getNimetus());
    }

    @Test
    public void otsingReturnsTheDayAsked() throws Exception {
        // Only one of the stub's three records was changed on the day asked, so the list holds
        // just P-3.
        var paigaldised = PaigaldisOtsingService.getResult(new PaigaldisOtsingService.PaigaldisOtsingXRoadParams(base + "/ots", "ee", "COM", "1", "c"), "u", LocalDate.of(2026, 12, 2)).getPaigaldis();
        assertEquals(1, paigaldised.size());
        assertEquals("P-3", paigaldised.get(0).getKood());
    }

    @Test
    public void transportFailureIsServiceFault() {
        var params = new PaigaldisLiigidService.PaigaldisLiigidXRoadParams("http://localhost:1", "ee", "COM", "1", "c");
        var ex = assertThrows(ServiceFaultException.class, () -> PaigaldisLiigidService.getResult(params, "u"));
        // The message must name the connection failure, which shows the client wraps transport
        // errors rather than letting them escape.
        assertTrue(ex.getMessage().contains("ConnectException"));
    }
}
