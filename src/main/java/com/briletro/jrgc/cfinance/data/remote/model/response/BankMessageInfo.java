/*
 * Holds the result of one bank card lookup as strings: a bank name, a card type, a logo URL, a
 * verify flag, and a result code with its message. Each value is only set and read through plain
 * accessors.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

public class BankMessageInfo {
    private String bankName;//银行名称
    private String canVerify;//是否可验
    private String cardType;//卡类型
    /**
     * retCode and retMsg are stored as text and never interpreted here, so any decision based on
     * them is left to the caller.
     */
    private String retCode;//响应码
    private String retMsg;//响应语
    private String logoUrl;//银行logo

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCanVerify() {
        return canVerify;
    }

    public void setCanVerify(String canVerify) {
        this.canVerify = canVerify;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
