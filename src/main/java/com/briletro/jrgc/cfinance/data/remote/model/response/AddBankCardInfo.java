/*
 * Carries two identifiers returned after adding a bank card, a card gid and an operator card gid,
 * stored as strings through plain getters and setters.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

public class AddBankCardInfo {
    private String bankCardGid;
    private String operatorBankcardGid;

    public String getBankCardGid() {
        return bankCardGid;
    }

    public void setBankCardGid(String bankCardGid) {
        this.bankCardGid = bankCardGid;
    }

    public String getOperatorBankcardGid() {
        return operatorBankcardGid;
    }

    public void setOperatorBankcardGid(String operatorBankcardGid) {
        this.operatorBankcardGid = operatorBankcardGid;
    }
}
