/*
 * Stand-in for the Umeng share SDK's Weibo callback screen
 * (com.umeng.socialize.media.WBShareCallBackActivity), which no package registry serves. No Weibo
 * client calls back here, so the screen closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
