/*
 * Stand-in for kSOAP2's org.ksoap2.serialization.KvmSerializable (kSOAP2 is not served by Maven
 * Central). Only the members the secure-release client implements.
 */
package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * An object written as an element whose children are its indexed properties.
 */
public interface KvmSerializable {

    /**
     * @param index of the property
     * @return the value of the property
     */
    Object getProperty(int index);

    /**
     * @return the number of properties
     */
    int getPropertyCount();

    /**
     * Fills in name, namespace and type of a property.
     *
     * @param index of the property
     * @param properties the serialization properties (unused by this stand-in's callers)
     * @param info the PropertyInfo to fill in
     */
    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);

    /**
     * @param index of the property
     * @param value the value to set
     */
    void setProperty(int index, Object value);
}
