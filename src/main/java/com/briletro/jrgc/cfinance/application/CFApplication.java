package com.briletro.jrgc.cfinance.application;

import android.app.Application;

import com.briletro.jrgc.cfinance.BuildConfig;
import com.briletro.jrgc.cfinance.Constants;
import com.briletro.jrgc.cfinance.utils.AppUtils;
import com.syvano.android.sdk.facerecognition.fppactivity.FacePPApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The application. It holds the one OkHttpClient that Retrofit uses and the params that every
 * signed request carries.
 */
public class CFApplication extends Application {

    private static OkHttpClient httpClient;

    /**
     * Turns on debug-only behaviour; on in debug builds.
     */
    public static boolean debugEnabled = BuildConfig.DEBUG;

    @Override
    public void onCreate() {
        super.onCreate();
        // The face-SDK part reads the application's resources and database through FacePPApplication.
        FacePPApplication.init(this, null, FacePPApplication.whichEnvironment, FacePPApplication.mUserAgent);
        AppUtils.migrateLoginAccount(this);
    }

    /**
     * Built on first use and shared by every request.
     */
    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    /**
     * The app's version and channel, merged into every request before it is signed. A fresh map
     * on each call, so callers may change it.
     */
    public static Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appVersion", BuildConfig.VERSION_NAME);
        params.put("channelId", Constants.CHANNEL_ID);
        return params;
    }
}
