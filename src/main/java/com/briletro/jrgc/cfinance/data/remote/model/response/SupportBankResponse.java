/*
 * Parameterises BaseResponse with a BasePageData of SupportBankInfo items, used directly without a
 * named subclass.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BasePageData;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public class SupportBankResponse extends BaseResponse<BasePageData<SupportBankInfo>> {
}
