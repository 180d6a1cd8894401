/*
 * Binds BaseResponse's type parameter to AddBankCard, a static nested wrapper whose single public
 * field holds an AddBankCardInfo.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public class AddBankCardResponse extends BaseResponse<AddBankCardResponse.AddBankCard> {


    public static class AddBankCard {

        public AddBankCardInfo bindBankInfo;
    }
}
