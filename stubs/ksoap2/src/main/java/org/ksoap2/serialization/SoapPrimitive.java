/*
 * Stand-in for kSOAP2's org.ksoap2.serialization.SoapPrimitive (kSOAP2 is not served by Maven
 * Central). Only the members the secure-release client uses.
 */
package org.ksoap2.serialization;

/**
 * A response element holding text only.
 */
public class SoapPrimitive {

    private String value;

    SoapPrimitive(String value) {
        this.value = value;
    }

    /**
     * @return the text of the element
     */
    public String toString() {
        return value;
    }
}
