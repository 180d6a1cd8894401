/*
 * Parameterises BaseResponse with one ProductInfo as its type argument.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public class ProductDetailResponse extends BaseResponse<ProductInfo> {
}
