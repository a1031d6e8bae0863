/*
 * Pairs a User with its UserInfo extended settings in one mutable holder. Both references start
 * null, and the setters replace them without any checks.
 */
package com.rennefen.models.user;

public class UserSession {

    private User user;
    private UserInfo extendedInfo;

    public UserSession() {
    }

    @Override
    public String toString() {
        return new StringBuffer().append("UserSession [user=").append(user).append(", extendedInfo=").append(extendedInfo).append("]").toString();
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public UserInfo getExtendedInfo() {
        return extendedInfo;
    }

    public void setExtendedInfo(UserInfo extendedInfo) {
        this.extendedInfo = extendedInfo;
    }

}
