package com.rennefen.clientservices.service.secure;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;

@SuppressWarnings("unchecked")
public abstract class AbstractSOAPMessage extends SoapSerializationEnvelope {

   protected final String DEFAULT_NAMESPACE = "http://schemas.rennefen.com/printauditsecure/2011/06";

   protected AbstractSOAPHeader header;

   public AbstractSOAPMessage() {
      super(SoapSerializationEnvelope.VER11);
      implicitTypes = true;
   }

   /**
    * Constructor.
    * 
    * @param header the SOAP header to be used
    */
   public AbstractSOAPMessage(AbstractSOAPHeader header) {
      super(SoapSerializationEnvelope.VER11);
      implicitTypes = true;
      this.header = header;
   }

   /**
    * @return the built SoapSerializationEnvelope
    */
   public SoapSerializationEnvelope getRequest() {
      init();
      this.addMapping("http://schemas.xmlsoap.org/soap/envelope/", "Fault", SoapObject.class);
      return this;
   }

   /**
    * Method to parse Primitive types.
    * 
    * @return the String value of the Primitive
    */
   protected String getPrimitive() {
      SoapPrimitive sp = (SoapPrimitive) bodyIn;
      return sp.toString();
   }

   /**
    * Utility Method to get a string value from the Response.
    * 
    * @param propertyName name of the property to retrieve
    * @return the String Value contained in the named element
    */
   protected String getStringValue(String propertyName) {
      try {
         SoapObject obj = (SoapObject) getResponse();
         return obj.getProperty(propertyName).toString();
      } catch (SoapFault e) {
         e.printStackTrace();
      }
      return null;
   }

   /**
    * Method to extract the boolean value of a property.
    * 
    * @param propertyName name of the boolean property
    * @return the boolean value of the property
    */
   protected boolean getBooleanValue(String propertyName) {

      try {
         SoapObject obj = (SoapObject) getResponse();

         String val = obj.getProperty(propertyName).toString();
         return Boolean.valueOf(val);
      } catch (SoapFault e) {
         e.printStackTrace();
         return false;
      }
   }

   /**
    * Utility Method to add a Request Property to the SOAPRequest.
    * 
    * @param namespace the elements namespace.
    * @param name of the element
    * @param value of the element
    */
   protected void addRequestProperty(String namespace, String name, Object value) {
      PropertyInfo pi = new PropertyInfo();
      pi.name = name;
      pi.namespace = namespace;
      pi.type = value.getClass();

      ((SoapObject) bodyOut).addProperty(pi, value);
   }

   /**
    * Adds a Request Property in the DEFAULT_NAMESPACE to the SOAPRequest.
    * 
    * @param name of the Element
    * @param value of the Element
    */
   protected void addRequestProperty(String name, String value) {
      PropertyInfo pi = new PropertyInfo();
      pi.name = name;
      pi.namespace = DEFAULT_NAMESPACE;
      ((SoapObject) bodyOut).addProperty(pi, value);
   }

   /**
    * @return the header
    */
   public AbstractSOAPHeader getHeader() {
      return header;
   }

   /**
    * @param header the header to set
    */
   public void setHeader(AbstractSOAPHeader header) {
      this.header = header;
   }

   /**
    * @return the SOAP fault code if bodyIn is an instance of SoapFault, null otherwise
    */
   public String getFaultCode() {
      if (bodyIn instanceof SoapFault) {
         return ((SoapFault) bodyIn).faultcode;
      }
      return null;
   }

   /**
    * @return the SOAP fault string if bodyIn is an instance of SoapFault, <code>null</code> otherwise
    */
   public String getFaultString() {
      if (bodyIn instanceof SoapFault) {
         return ((SoapFault) bodyIn).faultstring;
      }
      return null;
   }

   /**
    * @return the SOAP fault actor if bodyIn is an instance of SoapFault, <code>null</code> otherwise
    */
   public String getFaultActor() {
      if (bodyIn instanceof SoapFault) {
         return ((SoapFault) bodyIn).faultactor;
      }
      return null;
   }

   public abstract void init();

   /**
    * @return the appropriate SoapAction
    */
   public abstract String getSOAPAction();
}
