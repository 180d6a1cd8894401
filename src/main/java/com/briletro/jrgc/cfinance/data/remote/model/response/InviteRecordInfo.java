/*
 * Read-only record of one invited user. It has no setters, so each getter returns its field as
 * filled in, or null when absent.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

/**
 * One invited user, as display strings.
 */
public class InviteRecordInfo {

    private String mobile;
    private String userStatus;
    private String createTime;

    public String getMobile() {
        return mobile;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getCreateTime() {
        return createTime;
    }
}
