/*
 * Stand-in for the Umeng share SDK's image (com.umeng.socialize.media.ShareImage), which no
 * package registry serves: an image given as a drawable resource or as a URL, kept as a Uri.
 */
package com.umeng.socialize.media;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public class ShareImage {

    public final Uri uri;

    public ShareImage(Context context, int resId) {
        uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }

    public ShareImage(Context context, String imageUrl) {
        uri = Uri.parse(imageUrl);
    }
}
