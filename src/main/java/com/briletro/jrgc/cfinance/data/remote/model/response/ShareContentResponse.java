/*
 * Parameterises BaseResponse with Share, which wraps one ShareContentInfo under shareTemplate. The
 * sample shows content and title keys.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public class ShareContentResponse extends BaseResponse<ShareContentResponse.Share> {
    /**
     * As a non-static inner class, it can only be created with an enclosing ShareContentResponse
     * instance.
     */
    public class Share {

        /**
         * shareTemplate : {"content":"","title":""}
         */

        private ShareContentInfo shareTemplate;

        public ShareContentInfo getShareTemplate() {
            return shareTemplate;
        }

        public void setShareTemplate(ShareContentInfo shareTemplate) {
            this.shareTemplate = shareTemplate;
        }
    }
}
