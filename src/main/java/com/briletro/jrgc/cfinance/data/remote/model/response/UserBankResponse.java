/*
 * Wraps a response whose DataBean payload exposes the user's bank list as a public field.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public class UserBankResponse extends BaseResponse<UserBankResponse.DataBean> {

    public static class DataBean {
        public BankListInfo userBankList;
    }
}
