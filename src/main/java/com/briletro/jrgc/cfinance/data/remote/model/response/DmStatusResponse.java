package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public class DmStatusResponse extends BaseResponse<DmStatusResponse.DmStatus> {


    /**
     * Non-static inner class, so each instance needs an enclosing DmStatusResponse. All three
     * fields are public and may be null.
     */
    public class DmStatus {
        /**
         canStatus (String): 可用状态
         canMessage (String): 不可用原因
         loanUuid (String): 借款uuid
         */

        public String canStatus;
        public String canMessage;
        public String loanUuid;
    }
}
