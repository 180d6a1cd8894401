package com.briletro.jrgc.cfinance.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.briletro.jrgc.cfinance.data.remote.model.response.UserInfo;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.google.gson.Gson;

/**
 * The logged-in user, kept in its own SharedPreferences file so that it survives a restart.
 * Logged out, getUserInfo returns an empty UserInfo whose getters give null.
 */
public class AccountSession {

    private static final String PREFS_NAME = "account_session";
    private static final String KEY_USER_INFO = "user_info";

    private static volatile AccountSession instance;

    private final SharedPreferences prefs;
    private UserInfo userInfo;

    private AccountSession(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AccountSession getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountSession.class) {
                if (instance == null) {
                    instance = new AccountSession(context);
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the user the login returned. The phone is already kept by the caller under key_mobile,
     * and the password is not kept: nothing reads either back.
     */
    public synchronized void saveLogin(String phone, String password, UserInfo userInfo) {
        this.userInfo = userInfo;
        prefs.edit().putString(KEY_USER_INFO, new Gson().toJson(userInfo)).apply();
    }

    /**
     * The same as saveLogin, for callers that pass the mobile the server returned.
     */
    public void saveLoginWithMobile(String mobile, String password, UserInfo userInfo) {
        saveLogin(mobile, password, userInfo);
    }

    public synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = new Gson().fromJson(prefs.getString(KEY_USER_INFO, "{}"), UserInfo.class);
        }
        return userInfo;
    }

    public synchronized void logout() {
        userInfo = null;
        prefs.edit().remove(KEY_USER_INFO).apply();
    }

    public boolean isLoggedIn() {
        return !StringUtils.isEmpty(getUserInfo().getUserToken());
    }

    /**
     * A logged-in user whose real name is known, which the server gives once the identity is
     * bound. Such a user needs no bind-card check before opening a screen.
     */
    public boolean isUserActive() {
        return isLoggedIn() && !StringUtils.isEmpty(getUserInfo().getName());
    }
}
