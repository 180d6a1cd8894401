/*
 * Defines a response whose DataBean payload holds the logged-in user's UserInfo under userLogin,
 * read through getUserLogin and null until set.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public class UserResponse extends BaseResponse<UserResponse.DataBean> {

    public static class DataBean {
        private UserInfo userLogin;

        public UserInfo getUserLogin() {
            return userLogin;
        }

        public void setUserLogin(UserInfo userLogin) {
            this.userLogin = userLogin;
        }
    }
}
