package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseNewPageData;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

/**
 * 已还款记录
 */

public class PayedRecordResponse extends BaseResponse<BaseNewPageData<PayedRecord>> {
}
