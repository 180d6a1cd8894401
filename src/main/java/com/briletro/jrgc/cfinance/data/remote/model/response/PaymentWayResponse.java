package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

/**
 * 还款方式
 */

public class PaymentWayResponse extends BaseResponse<PaymentWayInfo> {
}
