/*
 * Parameterises BaseResponse with a single VerifyCodeInfo as its type argument.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public class SubmitUserInfoResponse extends BaseResponse<VerifyCodeInfo> {

}
