package com.rennefen.models.user;

import com.rennefen.enums.AllowanceType;
import com.rennefen.enums.Constants;

/**
 * Placeholder user with a fixed id, no allowance and the display name "Anonymous".
 */
public class AnonymousUser extends User {

    public static final int ID = Constants.ANONYMOUS_USER_ID;

    public AnonymousUser() {
        super(ID);
        userAllowance = new UserAllowance();
        userAllowance.setType(AllowanceType.NONE);
        super.setDisplayName("Anonymous");
        super.setNetworkName("AnonymousUser");
    }

    @Override
    public String toString() {
        return "AnonymousUser";
    }

}
