/*
 * Stand-in for kSOAP2's org.ksoap2.SoapFault (kSOAP2 is not served by Maven Central).
 * Only the members the secure-release client uses.
 */
package org.ksoap2;

import java.io.IOException;

/**
 * A SOAP 1.1 Fault read from a response body.
 */
public class SoapFault extends IOException {

    private static final long serialVersionUID = 1L;

    /** The fault code, as written in the response (e.g. "s:InvalidToken"). */
    public String faultcode;

    /** The fault string. */
    public String faultstring;

    /** The fault actor, or null. */
    public String faultactor;

    /**
     * @return the fault code and fault string
     */
    public String getMessage() {
        return faultcode + ": " + faultstring;
    }
}
