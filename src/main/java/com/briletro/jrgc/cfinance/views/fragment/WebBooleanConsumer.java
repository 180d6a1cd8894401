/*
 * Adapts an Rx Consumer to the bridge client by passing each emitted grant result on with the key
 * captured at creation.
 */
package com.briletro.jrgc.cfinance.views.fragment;

import io.reactivex.functions.Consumer;

final class WebBooleanConsumer implements Consumer {
    private final WebFragment.JsBridgeClient actions;
    private final String key;

    private WebBooleanConsumer(WebFragment.JsBridgeClient actions, String key) {
        this.actions = actions;
        this.key = key;
    }

    public static Consumer create(WebFragment.JsBridgeClient actions, String key) {
        return new WebBooleanConsumer(actions, key);
    }

    @Override
    public void accept(final Object granted) throws Exception {
        // The cast throws ClassCastException if the stream emits anything other than a Boolean.
        actions.onPermissionResult(key, (Boolean) granted);
    }
}
