package com.briletro.jrgc.cfinance.data.remote.model.response;

/**
 * The logged-in user, as the login, register and reset-password calls return it.
 */
public class UserInfo {

    private String uid;
    private String userToken;
    private String mobile;
    private String name;
    private String invitationCode;

    public String getUid() {
        return uid;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getInvitationCode() {
        return invitationCode;
    }
}
