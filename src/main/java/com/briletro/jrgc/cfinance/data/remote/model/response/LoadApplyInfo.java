package com.briletro.jrgc.cfinance.data.remote.model.response;

/**
 * The order created by a loan application.
 */
public class LoadApplyInfo {

    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
