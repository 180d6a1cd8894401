package com.briletro.jrgc.cfinance.data.remote.model.response;

/**
 * Result of a repayment or verify-code call: retCode "1" means accepted.
 */
public class RepaymentInfo {

    private String retCode;
    private String retMsg;
    private String repaymentGid;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getRepaymentGid() {
        return repaymentGid;
    }
}
