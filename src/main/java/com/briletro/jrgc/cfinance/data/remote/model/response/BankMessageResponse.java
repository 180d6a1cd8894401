/*
 * Binds BaseResponse's type parameter to SingleBankCardInfo, a static nested wrapper whose one
 * public field holds a BankMessageInfo.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public class BankMessageResponse extends BaseResponse<BankMessageResponse.SingleBankCardInfo> {
    public static class SingleBankCardInfo {
        public BankMessageInfo cardInfo; //银行卡信息
    }

}
