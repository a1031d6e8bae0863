/*
 * Stand-in for kSOAP2's org.ksoap2.serialization.PropertyInfo (kSOAP2 is not served by Maven
 * Central). Only the members the secure-release client uses.
 */
package org.ksoap2.serialization;

/**
 * Name, namespace and type of a property, i.e. of the element it is written as.
 */
public class PropertyInfo {

    /** The type of string properties. */
    public static final Class STRING_CLASS = String.class;

    /** The element name. */
    public String name;

    /** The element namespace. */
    public String namespace;

    /** The type of the value. */
    public Object type;
}
