package com.syvano.android.sdk.facerecognition.fpputil;

import android.content.res.Resources;
import android.os.Looper;

import com.syvano.android.sdk.facerecognition.fppactivity.FacePPApplication;

/**
 * UI helpers of the SDK. They need FacePPApplication.init to have run.
 */
public class UIUtils {

    public static Resources getResources() {
        return FacePPApplication.getInstance().getResources();
    }

    /**
     * Runs at once when called on the main thread, otherwise posts to it.
     */
    public static void runInMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            FacePPApplication.getMainThreadHandler().post(runnable);
        }
    }
}
