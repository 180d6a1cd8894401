package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

/**
 * 手机掌上还款
 */

public class RepaymentResponse extends BaseResponse<RepaymentInfo> {
}
