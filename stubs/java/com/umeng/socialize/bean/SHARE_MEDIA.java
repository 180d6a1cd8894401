/*
 * Stand-in for the share platforms of the Umeng share SDK (com.umeng.socialize.bean.SHARE_MEDIA),
 * which no package registry serves: the platforms the app lists.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}
