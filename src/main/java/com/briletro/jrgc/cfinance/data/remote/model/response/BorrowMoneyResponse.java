/*
 * Binds BaseResponse's type parameter to PaymentWayInfo and adds no members.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public class BorrowMoneyResponse extends BaseResponse<PaymentWayInfo> {


}
