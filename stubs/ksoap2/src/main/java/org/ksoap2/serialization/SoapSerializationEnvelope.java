/*
 * Stand-in for kSOAP2's org.ksoap2.serialization.SoapSerializationEnvelope (kSOAP2 is not served by
 * Maven Central). Only the members the secure-release client uses.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.Hashtable;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes a SoapObject body and reads the response body into SoapObject / SoapPrimitive values.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    /** When false, string values are written with an xsi:type attribute. */
    public boolean implicitTypes;

    private Hashtable classMap = new Hashtable();

    /**
     * @param version the SOAP version, VER11
     */
    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /**
     * Maps a response element to a class: an element mapped to SoapObject is read as a SoapObject
     * even when it has no child elements. A SOAP Fault is always read as a SoapFault.
     *
     * @param namespace of the element
     * @param name of the element
     * @param clazz the class to read it as
     */
    public void addMapping(String namespace, String name, Class clazz) {
        classMap.put(namespace + "#" + name, clazz);
    }

    /**
     * @return the first property of the response body, or the body itself when it is a primitive
     * @throws SoapFault when the response is a fault
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (bodyIn instanceof SoapObject) {
            SoapObject body = (SoapObject) bodyIn;
            return body.getPropertyCount() == 0 ? null : body.getProperty(0);
        }
        return bodyIn;
    }

    protected void writeBody(XmlSerializer xw) throws IOException {
        SoapObject body = (SoapObject) bodyOut;
        writeElement(xw, body.namespace, body.name, body);
    }

    private void writeElement(XmlSerializer xw, String namespace, String name, Object value)
            throws IOException {
        xw.startTag(namespace, name);
        if (value == null) {
            xw.attribute(XSI, "nil", "true");
        } else if (value instanceof SoapObject) {
            SoapObject obj = (SoapObject) value;
            for (int i = 0; i < obj.getPropertyCount(); i++) {
                PropertyInfo info = (PropertyInfo) obj.infos.elementAt(i);
                writeElement(xw, info.namespace, info.name, obj.getProperty(i));
            }
        } else if (value instanceof KvmSerializable) {
            KvmSerializable obj = (KvmSerializable) value;
            for (int i = 0; i < obj.getPropertyCount(); i++) {
                PropertyInfo info = new PropertyInfo();
                obj.getPropertyInfo(i, classMap, info);
                writeElement(xw, info.namespace, info.name, obj.getProperty(i));
            }
        } else {
            if (!implicitTypes && value instanceof String) {
                xw.attribute(XSI, "type", "xsd:string");
            }
            xw.text(value.toString());
        }
        xw.endTag(namespace, name);
    }

    protected Object readBody(XmlPullParser p) throws IOException, XmlPullParserException {
        String namespace = p.getNamespace();
        String name = p.getName();
        SoapObject obj = null;
        StringBuffer text = new StringBuffer();
        while (p.next() != XmlPullParser.END_TAG) {
            if (p.getEventType() == XmlPullParser.START_TAG) {
                if (obj == null) {
                    obj = new SoapObject(namespace, name);
                }
                PropertyInfo info = new PropertyInfo();
                info.namespace = p.getNamespace();
                info.name = p.getName();
                obj.addProperty(info, readBody(p));
            } else if (p.getEventType() == XmlPullParser.TEXT) {
                text.append(p.getText());
            } else if (p.getEventType() == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unexpected end of document", p, null);
            }
        }
        if (obj == null && SoapObject.class.equals(classMap.get(namespace + "#" + name))) {
            obj = new SoapObject(namespace, name);
        }
        return obj != null ? obj : (Object) new SoapPrimitive(text.toString());
    }
}
