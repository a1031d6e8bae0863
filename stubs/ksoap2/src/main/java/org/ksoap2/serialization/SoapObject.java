/*
 * Stand-in for kSOAP2's org.ksoap2.serialization.SoapObject (kSOAP2 is not served by Maven
 * Central). Only the members the secure-release client uses.
 */
package org.ksoap2.serialization;

import java.util.Vector;

/**
 * An element with named child elements (its properties), in request or response bodies.
 */
public class SoapObject {

    String namespace;
    String name;
    Vector infos = new Vector();
    Vector values = new Vector();

    /**
     * @param namespace of the element
     * @param name of the element
     */
    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /**
     * Adds a property, written as a child element named by the PropertyInfo.
     *
     * @param info name and namespace of the property
     * @param value the value: a String, SoapObject or KvmSerializable, or null
     */
    public void addProperty(PropertyInfo info, Object value) {
        infos.addElement(info);
        values.addElement(value);
    }

    /**
     * @param name of the property
     * @return the value of the first property with that name, or null
     */
    public Object getProperty(String name) {
        for (int i = 0; i < infos.size(); i++) {
            if (name.equals(((PropertyInfo) infos.elementAt(i)).name)) {
                return values.elementAt(i);
            }
        }
        return null;
    }

    /**
     * @param index of the property
     * @return the value of the property
     */
    public Object getProperty(int index) {
        return values.elementAt(index);
    }

    /**
     * @return the number of properties
     */
    public int getPropertyCount() {
        return values.size();
    }
}
