/*
 * Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback.impl.FeedbackAPI), which
 * no package registry serves. Its feedback screen and service are not rebuilt, so opening it does
 * nothing.
 */
package com.alibaba.sdk.android.feedback.impl;

public final class FeedbackAPI {

    private FeedbackAPI() {
    }

    public static void openFeedbackActivity() {
    }
}
