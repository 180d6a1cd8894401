/*
 * Stand-in for the Umeng share SDK's share action (com.umeng.socialize.ShareAction), which no
 * package registry serves; written from the app's callers. open() hands the web page to Android's
 * share intent through the chooser: title as EXTRA_SUBJECT, description and link as EXTRA_TEXT,
 * image Uri as EXTRA_STREAM. The chooser, not the display list, picks the target app, so the
 * listener hears of the first listed platform: onStart, then onResult once the chooser is
 * started, or onError if it cannot be.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.ShareWebPage;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] platforms = SHARE_MEDIA.values();
    private ShareWebPage web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction withMedia(ShareWebPage web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        SHARE_MEDIA platform = platforms.length > 0 ? platforms[0] : SHARE_MEDIA.WEIXIN;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, web.title);
        send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(web.description) ? web.link : web.description + "\n" + web.link);
        if (web.image != null) {
            send.putExtra(Intent.EXTRA_STREAM, web.image.uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            activity.startActivity(Intent.createChooser(send, web.title));
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
            return;
        }
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
