/*
 * Parameterises BaseResponse with the nested LoginStatus, whose one public boolean isLogin is
 * false until it is set.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

/**
 * 获取用户登录状态
 */

public class LoginStatusResponse
        extends BaseResponse<LoginStatusResponse.LoginStatus> {

    public static class LoginStatus {
        /**
         * 获取用户是否已登录
         */
        public boolean isLogin;
    }
}
