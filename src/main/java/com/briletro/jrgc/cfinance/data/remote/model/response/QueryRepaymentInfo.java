/*
 * Holds a repayment's state, recommendation link and amounts, all as Strings read through getters
 * only. Any arithmetic on the amounts would need them parsed first, and each getter gives null
 * when the field was never set.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

/**
 * State of a repayment: status "0" processing, "1" done, "3" failed.
 */
public class QueryRepaymentInfo {

    private String status;
    private String activityRecomUrl;
    private String loanLeftAmountStr;
    private String repaymentAmountStr;
    private String failReason;

    public String getStatus() {
        return status;
    }

    public String getActivityRecomUrl() {
        return activityRecomUrl;
    }

    public String getLoanLeftAmountStr() {
        return loanLeftAmountStr;
    }

    public String getRepaymentAmountStr() {
        return repaymentAmountStr;
    }

    public String getFailReason() {
        return failReason;
    }
}
