package com.rennefen.clientservices.service.secure;

import com.rennefen.enums.AuthenticationOption;
import com.rennefen.util.EncryptionUtil;
import com.rennefen.util.LogManager;

import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

public abstract class AbstractSOAPHeader {

   protected static String SECURITY_NAMESPACE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
   protected static String SECURE_NAMESPACE = "http://schemas.rennefen.com/ws/2013/03/identity/Secure";
   protected static String UTILITY_NAMESPACE = "http://schemas.xmlsoap.org/ws/2002/07/utility";
   protected static String ID_TOKEN = "5e6b4703-a7dd-43e1-9fc7-b736a4927712";

   protected static String O_PREFIX = "o";
   protected static String PA_PREFIX = "pa";
   protected static String WSU_PREFIX = "wsu";

   private String password;

   /**
    * Constructor.
    * 
    * @param password the Password to be user
    */
   public AbstractSOAPHeader(String password) {
      this.password = password;
   }

   /**
    * Factory method to return the Header based on the Authentication type.
    * 
    * @param authType for which the Header is needed
    * @param userName to be used
    * @param password to be used
    * @return the SOAPHeader object
    */
   public static AbstractSOAPHeader getHeader(AuthenticationOption authType, String userName,
         String password) {
      AbstractSOAPHeader header = null;

      if (header == null) {
         LogManager.getLogger().error("Could not determine header type for " + authType);
      }

      return header;
   }

   /**
    * @return the authMethod
    */
   protected abstract String getAuthMethod();

   /**
    * @return the token
    */
   protected abstract String getToken();

   /**
    * @return the password
    */
   protected String getPassword() {
      return EncryptionUtil.encrypt(password);
   }

   /**
    * Generates the security header required for the SOAP Request.
    * 
    * @return the Security Headers
    */
   public Element[] getAuthHeaders() {
      Element[] authHeaders = new Element[1];

      Element security = new Element();
      security.setName(O_PREFIX + ":Security");
      security.setPrefix(O_PREFIX, SECURITY_NAMESPACE);
      security.setAttribute(SECURITY_NAMESPACE, "mustUnderstand", "1");

      Element secureToken = new Element();
      secureToken.setName(PA_PREFIX + ":SecureToken");

      secureToken.setPrefix(PA_PREFIX, SECURE_NAMESPACE);
      secureToken.setPrefix(WSU_PREFIX, UTILITY_NAMESPACE);
      secureToken.setAttribute(UTILITY_NAMESPACE, "Id", ID_TOKEN);

      Element info = new Element();
      info.setName(PA_PREFIX + ":Info");

      Element authMethod = new Element();
      authMethod.setName(PA_PREFIX + ":AuthenticationMethod");
      authMethod.setPrefix(PA_PREFIX, SECURE_NAMESPACE);
      authMethod.addChild(Node.TEXT, getAuthMethod());

      Element token = new Element();
      token.setName(PA_PREFIX + ":Token");
      token.setPrefix(PA_PREFIX, SECURE_NAMESPACE);
      token.addChild(Node.TEXT, getToken());

      info.addChild(Node.ELEMENT, authMethod);
      info.addChild(Node.ELEMENT, token);

      secureToken.addChild(Node.ELEMENT, info);

      security.addChild(Node.ELEMENT, secureToken);

      authHeaders[0] = security;
      return authHeaders;
   }

}
