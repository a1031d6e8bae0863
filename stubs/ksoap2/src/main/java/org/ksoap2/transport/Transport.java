/*
 * Stand-in for kSOAP2's org.ksoap2.transport.Transport (kSOAP2 is not served by Maven Central).
 * Only the members the secure-release client uses.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;

import org.ksoap2.SoapEnvelope;
import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Sends a SOAP envelope and reads the response into it.
 */
public abstract class Transport {

    /**
     * Sends the envelope's request and sets its bodyIn from the response.
     *
     * @param soapAction the SOAP action
     * @param envelope the envelope to send and fill
     * @throws IOException when the exchange fails
     * @throws XmlPullParserException when the response cannot be parsed
     */
    public abstract void call(String soapAction, SoapEnvelope envelope) throws IOException,
            XmlPullParserException;

    /**
     * Parses a response envelope into envelope.bodyIn.
     *
     * @param envelope the envelope to fill
     * @param is the response
     * @throws IOException when reading fails
     * @throws XmlPullParserException when the response is no SOAP envelope
     */
    protected void parseResponse(SoapEnvelope envelope, InputStream is) throws IOException,
            XmlPullParserException {
        XmlPullParser p = new KXmlParser();
        p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        p.setInput(is, null);
        envelope.parse(p);
    }
}
