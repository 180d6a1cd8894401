/*
 * Holds one loan entry of an account summary as plain strings that are only stored and returned
 * through getter and setter pairs, with no validation, parsing or default other than null.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

public class AccountSumInfo {
    /**
     * The two identifiers, deductionGid here and loanGid below, are free-form strings, and nothing
     * checks that either one is set or that they differ.
     */
    private String deductionGid;//扣款订单号
    private String dueTime;//还款时间
    /**
     * Amounts are kept as text, so a caller that needs arithmetic must parse them itself, and an
     * unset amount stays null rather than zero.
     */
    private String loanAmount;//借款金额
    private String loanGid;//借款订单号
    private String loanStatus; //借款状态
    private String loanType;//借款类型
    private String loanleftAmount;//未还金额

    public String getDeductionGid() {
        return deductionGid;
    }

    public void setDeductionGid(String deductionGid) {
        this.deductionGid = deductionGid;
    }

    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanGid() {
        return loanGid;
    }

    public void setLoanGid(String loanGid) {
        this.loanGid = loanGid;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public String getLoanleftAmount() {
        return loanleftAmount;
    }

    public void setLoanleftAmount(String loanleftAmount) {
        this.loanleftAmount = loanleftAmount;
    }
}
