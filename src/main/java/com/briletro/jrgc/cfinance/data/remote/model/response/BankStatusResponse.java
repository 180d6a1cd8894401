/*
 * Binds BaseResponse's type parameter to the inner class BankStatus, whose one public field holds
 * a BankStatusInfo.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public class BankStatusResponse extends BaseResponse<BankStatusResponse.BankStatus> {
    public class BankStatus {
        public BankStatusInfo bindStatus;
    }
}
