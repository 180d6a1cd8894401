/*
 * Parameterises BaseResponse with ProductListInfo, a BaseNewPageData of ProductInfo that adds a
 * separate public extList of ExpandProduct entries.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseNewPageData;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

import java.util.List;

public class ProductResponse extends BaseResponse<ProductResponse.ProductListInfo> {
    public class ProductListInfo extends BaseNewPageData<ProductInfo> {
        public List<ExpandProduct> extList;
    }
}
