/*
 * Plain holder for one loan declaration: a type, a rate and a message, all kept as Strings. The
 * accessors only read and write the three private fields; nothing is parsed or checked, so unset
 * fields stay null.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

/**
 * 贷款声明信息
 */

public class LoanDeclare {
    private String declareType;
    private String declareRate;
    private String declareMsg;

    public String getDeclareType() {
        return declareType;
    }

    public void setDeclareType(String declareType) {
        this.declareType = declareType;
    }

    public String getDeclareRate() {
        return declareRate;
    }

    public void setDeclareRate(String declareRate) {
        this.declareRate = declareRate;
    }

    public String getDeclareMsg() {
        return declareMsg;
    }

    public void setDeclareMsg(String declareMsg) {
        this.declareMsg = declareMsg;
    }
}
