/*
 * Checked exception whose message is the fault code and fault string joined as "code: string".
 */
package ee.belbevia.xtee.fault;

public class ServiceFaultException extends Exception {

    public ServiceFaultException(String faultCode, String faultString) {
        super(faultCode + ": " + faultString);
    }
}
