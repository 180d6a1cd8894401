package com.briletro.jrgc.cfinance.data.remote.model.response;

/**
 * A bank that cards can be bound from.
 */
public class SupportBankInfo {

    private String bankName;
    private String logoUrl;

    public String getBankName() {
        return bankName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
