package com.rennefen.clientservices.service.secure.header;

import com.rennefen.clientservices.service.secure.AbstractSOAPHeader;
import com.rennefen.util.EncryptionUtil;

import org.kxml2.kdom.Element;

public class UsernameSOAPHeader extends AbstractSOAPHeader {

    private String username;

    public UsernameSOAPHeader(String password, String username) {
        super(password);
        this.username = username;
    }

    public Element[] getAuthHeaders() {
        Element[] superHeaders = super.getAuthHeaders();
        // parent headers 0 and 0 and 0 should allow us to grab the relevant element
        // here we are adding the password to the authorization header.
        Element info = (Element) ((Element) superHeaders[0].getChild(0)).getChild(0);

        //create a new password element
        Element password = new Element();
        password.setName(PA_PREFIX + ":Password");
        password.setPrefix(PA_PREFIX, SECURE_NAMESPACE);
        password.addChild(Element.TEXT, getPassword());

        info.addChild(Element.ELEMENT, password);

        return superHeaders;
    }

    protected String getAuthMethod() {
        return "UserName";
    }

    protected String getToken() {
        return EncryptionUtil.encrypt(username);
    }

}
