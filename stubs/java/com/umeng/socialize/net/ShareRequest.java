/*
 * Stand-in for a request class of the Umeng share SDK (com.umeng.socialize.net.ShareRequest),
 * which no package registry serves. The app builds it and calls send() before sharing, and uses no
 * result: there is no share service behind this stand-in, so it sends nothing.
 */
package com.umeng.socialize.net;

import android.content.Context;

public class ShareRequest {

    public ShareRequest(Context context, boolean flag) {
    }

    public void send() {
    }
}
