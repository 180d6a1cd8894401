/*
 * Stand-in for the JPush client (cn.jpush.android.api.JPushInterface), which no package registry
 * serves. Push is a service this project does not rebuild: there is no push server, so setting
 * the alias does nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private JPushInterface() {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
    }
}
