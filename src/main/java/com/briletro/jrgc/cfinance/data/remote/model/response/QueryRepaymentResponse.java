package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

/**
 * 查询剩余尚应还款
 */

public class QueryRepaymentResponse extends BaseResponse<QueryRepaymentInfo> {
}
