package com.rennefen.clientservices.service.secure;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class JobReleaseList extends Vector implements KvmSerializable {
   private static final long serialVersionUID = 566967330039505830L;

   private final String ARRAY_NAMESPACE = "http://schemas.microsoft.com/2003/10/Serialization/Arrays";

   /**
    * @param idx of the property
    * @return the object at the supplied index
    */
   @Override
   public Object getProperty(int idx) {
      return get(idx);
   }

   /**
    * @return number of properties in the list
    */
   @Override
   public int getPropertyCount() {
      return size();
   }

   /**
    * @param idx of the property
    * @param table the Table where the information is stored
    * @param pi the PropertyInfo object where we store the data
    */
   @Override
   public void getPropertyInfo(int idx, Hashtable table, PropertyInfo pi) {
      pi.name = "string";
      pi.type = PropertyInfo.STRING_CLASS;
      pi.namespace = ARRAY_NAMESPACE;
   }

   /**
    * @param idx of the property to be added
    * @param value the value of the item to be added
    */
   @Override
   public void setProperty(int idx, Object value) {
      add(idx, value.toString());
   }
}
