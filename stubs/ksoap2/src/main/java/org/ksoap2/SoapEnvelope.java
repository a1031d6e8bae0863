/*
 * Stand-in for kSOAP2's org.ksoap2.SoapEnvelope (kSOAP2 is not served by Maven Central).
 * Only the members the secure-release client uses: a SOAP 1.1 envelope written and read with kxml2.
 */
package org.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * A SOAP 1.1 envelope: header elements and body going out, the parsed body coming in.
 */
public abstract class SoapEnvelope {

    /** SOAP version 1.1, the only one supported. */
    public static final int VER11 = 110;

    /** Namespace of the SOAP 1.1 envelope. */
    protected static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    /** Namespace of XML Schema instance attributes. */
    protected static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    /** Namespace of XML Schema types. */
    protected static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /** The parsed response body: a SoapFault or what readBody made of the first body element. */
    public Object bodyIn;

    /** The request body, written by writeBody. */
    public Object bodyOut;

    /** The request header elements, or null for none. */
    public Element[] headerOut;

    /**
     * @param version the SOAP version, VER11
     */
    public SoapEnvelope(int version) {
    }

    /**
     * Writes the envelope: the headerOut elements in the Header, then the body.
     *
     * @param xw the serializer to write to
     * @throws IOException when writing fails
     */
    public void write(XmlSerializer xw) throws IOException {
        xw.setPrefix("soap", ENV);
        xw.setPrefix("xsi", XSI);
        xw.setPrefix("xsd", XSD);
        xw.startTag(ENV, "Envelope");
        if (headerOut != null) {
            xw.startTag(ENV, "Header");
            for (int i = 0; i < headerOut.length; i++) {
                headerOut[i].write(xw);
            }
            xw.endTag(ENV, "Header");
        }
        xw.startTag(ENV, "Body");
        writeBody(xw);
        xw.endTag(ENV, "Body");
        xw.endTag(ENV, "Envelope");
    }

    /**
     * Reads a response envelope; its Fault or first body element becomes bodyIn.
     *
     * @param p a namespace-aware parser positioned before the Envelope
     * @throws IOException when reading fails
     * @throws XmlPullParserException when the response is no SOAP envelope
     */
    public void parse(XmlPullParser p) throws IOException, XmlPullParserException {
        bodyIn = null;
        p.nextTag();
        p.require(XmlPullParser.START_TAG, ENV, "Envelope");
        p.nextTag();
        if (ENV.equals(p.getNamespace()) && "Header".equals(p.getName())) {
            readText(p);
            p.nextTag();
        }
        p.require(XmlPullParser.START_TAG, ENV, "Body");
        if (p.nextTag() == XmlPullParser.START_TAG) {
            if (ENV.equals(p.getNamespace()) && "Fault".equals(p.getName())) {
                bodyIn = readFault(p);
            } else {
                bodyIn = readBody(p);
            }
        }
    }

    /**
     * Writes bodyOut inside the Body element.
     *
     * @param xw the serializer
     * @throws IOException when writing fails
     */
    protected abstract void writeBody(XmlSerializer xw) throws IOException;

    /**
     * Reads the body element the parser is on, up to its end tag.
     *
     * @param p the parser, on the element's start tag
     * @return the object read
     * @throws IOException when reading fails
     * @throws XmlPullParserException on malformed XML
     */
    protected abstract Object readBody(XmlPullParser p) throws IOException, XmlPullParserException;

    private SoapFault readFault(XmlPullParser p) throws IOException, XmlPullParserException {
        SoapFault fault = new SoapFault();
        while (p.nextTag() == XmlPullParser.START_TAG) {
            String name = p.getName();
            String text = readText(p);
            if ("faultcode".equals(name)) {
                fault.faultcode = text;
            } else if ("faultstring".equals(name)) {
                fault.faultstring = text;
            } else if ("faultactor".equals(name)) {
                fault.faultactor = text;
            }
        }
        return fault;
    }

    /** Returns the text inside the current element and moves to its end tag. */
    private static String readText(XmlPullParser p) throws IOException, XmlPullParserException {
        StringBuffer text = new StringBuffer();
        int depth = 1;
        while (depth > 0) {
            int event = p.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.TEXT) {
                text.append(p.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unexpected end of document", p, null);
            }
        }
        return text.toString();
    }
}
