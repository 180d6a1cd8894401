/*
 * Click handler for the splash ad image that binds one SplashActivity and one AdResponse, passes
 * each click to VdsAgent, then hands the response and the clicked view back to
 * SplashActivity.onAdClicked.
 */
package com.briletro.jrgc.cfinance.views.activities.splash;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.briletro.jrgc.cfinance.data.remote.model.response.AdResponse;

final class AdClickListener implements View.OnClickListener {

    private final SplashActivity activity;

    private final AdResponse response;

    private AdClickListener(final SplashActivity activity, final AdResponse response) {
        this.activity = activity;
        this.response = response;
    }

    /**
     * SplashActivity.showAd calls this factory only when the ad has a non-empty activityUrl.
     */
    public static View.OnClickListener create(final SplashActivity activity, final AdResponse response) {
        return new AdClickListener(activity, response);
    }

    @Override
    @Instrumented
    public void onClick(final View view) {
        VdsAgent.onClick(this, view);
        this.activity.onAdClicked(response, view);
    }
}
