/*
 * Contract every presenter follows: attach and detach a view, and expose its request parameters.
 */
package com.briletro.jrgc.cfinance.views.base;

import java.util.Map;

public interface Presenter<V extends BaseView> {

    void attachView(V view);

    void detachView();

    Map<String, String> getParams();
}
