/*
 * Declares what a presenter may ask of its screen: the user id and token, parameter signing,
 * messages, progress display and a jump to login.
 */
package com.briletro.jrgc.cfinance.views.base;

import java.util.Map;

public interface BaseView {

    String getUid();

    String signParams(Map<String, String> queryMap);

    void showToast(String message);

    void gotoLogin(boolean isGotoMain);

    String getToken();

    void showProgress();

    void showFloatingToast(String message);

    void hideProgress();
}
