/*
 * Stand-in for a request class of the Umeng share SDK (com.umeng.socialize.net, short name a_2),
 * which no package registry serves. The app builds it and calls n_() before sharing, and uses no
 * result: there is no share service behind this stand-in, so it sends nothing.
 */
package com.umeng.socialize.net;

import android.content.Context;

public class a_2 {

    public a_2(Context context, boolean flag) {
    }

    public void n_() {
    }
}
