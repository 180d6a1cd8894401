/*
 * Defines a response whose data payload type is VerifyCodeInfo, adding nothing else.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public class VerifyCodeResponse extends BaseResponse<VerifyCodeInfo> {

}
