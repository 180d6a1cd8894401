/*
 * Parameterises BaseResponse with NoticeList, a named BasePageData of NoticeInfo items that adds
 * no members of its own.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BasePageData;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public class NoticeResponse extends BaseResponse<NoticeResponse.NoticeList> {
    public class NoticeList extends BasePageData<NoticeInfo> {

    }
}
