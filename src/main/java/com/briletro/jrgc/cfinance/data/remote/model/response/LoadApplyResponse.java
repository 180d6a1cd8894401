/*
 * Sets LoadApplyInfo as the payload type of the generic BaseResponse envelope.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public class LoadApplyResponse extends BaseResponse<LoadApplyInfo> {

}
