/*
 * Parameterises BaseResponse with SmsCodeInfo, whose only member is a public repaymentUuid String
 * read without an accessor.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public class SmsCodeResponse extends BaseResponse<SmsCodeResponse.SmsCodeInfo> {
    public class SmsCodeInfo{

        /**
         * repaymentUuid : A78777EE6D42476CB1C0F2D8EDDD8962
         */

        public String repaymentUuid;

    }
}
