/*
 * Holds the two strings of a verification code result, a code token and a code type, with plain
 * accessors, both null until set.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

public class VerifyCodeInfo {
    private String codeToken;
    private String codeType;

    public String getCodeToken() {
        return codeToken;
    }

    public void setCodeToken(String codeToken) {
        this.codeToken = codeToken;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getCodeType() {
        return codeType;
    }
}
