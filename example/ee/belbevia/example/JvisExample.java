/*
 * Command-line demo that calls two X-Road jvis services in turn with one client identity. It
 * prints the installation types from the endpoint in args[0], then queries installations at
 * args[1] with the date parsed from args[2]. A ServiceFaultException from either call prints its
 * message and ends the process with status 1.
 */
package ee.belbevia.example;

import ee.belbevia.client.jvis.PaigaldisLiigidService;
import ee.belbevia.client.jvis.PaigaldisOtsingService;
import ee.belbevia.xtee.fault.ServiceFaultException;

import java.time.LocalDate;

// Arguments: liik URL, ots URL, yyyy-mm-dd.
public class JvisExample {

    /**
     * Client identity sent on both calls: the X-Road instance, member class, member code,
     * subsystem and a personal user id.
     */
    private static final String XROAD_INSTANCE = "ee-dev", MEMBER_CLASS = "COM", MEMBER_CODE = "12345678", SUBSYSTEM = "client", USER_ID = "EE30101010006";

    public static void main(String[] args) {
        try {
            var liigid = new PaigaldisLiigidService.PaigaldisLiigidXRoadParams(args[0], XROAD_INSTANCE, MEMBER_CLASS, MEMBER_CODE, SUBSYSTEM);
            for (var liik : PaigaldisLiigidService.getResult(liigid, USER_ID).getLiik()) {
                System.out.println(liik.getKood() + " " + liik.getNimetus());
            }
            var otsing = new PaigaldisOtsingService.PaigaldisOtsingXRoadParams(args[1], XROAD_INSTANCE, MEMBER_CLASS, MEMBER_CODE, SUBSYSTEM);
            for (var p : PaigaldisOtsingService.getResult(otsing, USER_ID, LocalDate.parse(args[2])).getPaigaldis()) {
                System.out.println(p.getKood() + " " + p.getLiik() + " " + p.getMuudetud());
            }
        } catch (ServiceFaultException ex) {
            System.out.println(ex.getMessage());
            System.exit(1);
        }
    }
}
