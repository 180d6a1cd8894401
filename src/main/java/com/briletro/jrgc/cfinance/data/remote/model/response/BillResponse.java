/*
 * Binds BaseResponse's type parameter to BaseNewPageData parameterised with BillInfo, and adds no
 * members.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseNewPageData;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public class BillResponse extends BaseResponse<BaseNewPageData<BillInfo>> {
}
