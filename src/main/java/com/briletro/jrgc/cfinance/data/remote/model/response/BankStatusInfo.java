package com.briletro.jrgc.cfinance.data.remote.model.response;

/**
 * Result of a card bind: status "0" failed, "1" bound; transCode "1001" asks for the code again.
 */
public class BankStatusInfo {

    private String status;
    private String transCode;
    private String failReason;

    public String getStatus() {
        return status;
    }

    public String getTransCode() {
        return transCode;
    }

    public String getFailReason() {
        return failReason;
    }
}
