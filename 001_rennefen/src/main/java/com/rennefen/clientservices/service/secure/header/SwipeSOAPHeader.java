/*
 * SOAP auth header for card swipes: it passes the swipe value to the superclass constructor,
 * reports the method "Swipe" and returns getPassword() as the token.
 */
package com.rennefen.clientservices.service.secure.header;

import com.rennefen.clientservices.service.secure.AbstractSOAPHeader;

public class SwipeSOAPHeader extends AbstractSOAPHeader {

    public SwipeSOAPHeader(String swipe) {
        super(swipe);
    }

    protected String getAuthMethod() {
        return "Swipe";
    }

    protected String getToken() {
        return getPassword();
    }

}
