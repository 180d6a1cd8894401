/*
 * Parameterises BaseResponse with DataBean, which wraps one UserInfo under userPasswordOption. The
 * sample shows that object holding password, phone and userGid keys.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

/**
 * 重置密码返回参数
 */

public class ResetPasswordResponse extends BaseResponse<ResetPasswordResponse.DataBean> {


    /**
     * As a non-static inner class, it can only be created with an enclosing ResetPasswordResponse
     * instance.
     */
    public class DataBean {

        /**
         * userPasswordOption : {"password":"","phone":"","userGid":""}
         */

        private UserInfo userPasswordOption;

        public UserInfo getUserPasswordOption() {
            return userPasswordOption;
        }

        public void setUserPasswordOption(UserInfo userPasswordOption) {
            this.userPasswordOption = userPasswordOption;
        }
    }
}
