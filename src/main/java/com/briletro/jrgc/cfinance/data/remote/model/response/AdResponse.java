/*
 * Declares a response type whose nested AdInfo holds an image URL, a link URL and an image version
 * as public strings, with no accessors or checks.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public class AdResponse extends BaseResponse<AdResponse.AdInfo> {
    public class AdInfo {
        public String imgUrl; //广告图片URL
        public String activityUrl; //活动链接
        public String imgVersion; //图片版本号
    }
}
