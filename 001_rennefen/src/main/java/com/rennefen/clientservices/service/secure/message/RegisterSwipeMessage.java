/*
 * Builds the RegisterSwipeCard request, which sends the card value as the Swipe property with the
 * auth header elements. The service builds it with a username-and-password header, not the stored
 * authenticated header.
 */
package com.rennefen.clientservices.service.secure.message;

import com.rennefen.clientservices.service.secure.AbstractSOAPHeader;
import com.rennefen.clientservices.service.secure.AbstractSOAPMessage;

import org.ksoap2.serialization.SoapObject;

public class RegisterSwipeMessage extends AbstractSOAPMessage {

    private String swipe;

    public RegisterSwipeMessage(AbstractSOAPHeader header, String swipe) {
        super(header);
        this.swipe = swipe;
    }

    @Override
    public void init() {
        bodyOut = new SoapObject("http://schemas.rennefen.com/printauditsecure/2011/06", "RegisterSwipeRequest");
        addRequestProperty("http://schemas.rennefen.com/printauditsecure/2011/06", "Swipe", swipe);
        headerOut = getHeader().getAuthHeaders();
    }

    @Override
    public String getSOAPAction() {
        return "SecurePrintJobStation/RegisterSwipeCard";
    }

    public String getSwipe() {
        return swipe;
    }

    /**
     * Changing swipe after init has no effect on the body already built.
     */
    public void setSwipe(String swipe) {
        this.swipe = swipe;
    }
}
