/*
 * Stand-in for a channel reader (com.b.a.a, short name i), which no package registry serves:
 * a(context) returns the channel packed into the installed APK as its zip file comment, or null
 * when the APK has no comment or cannot be read.
 */
package com.b.a.a;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.zip.ZipFile;

public final class i {

    private i() {
    }

    public static String a(Context context) {
        String path = context.getApplicationInfo().sourceDir;
        if (path == null) {
            return null;
        }
        try (ZipFile apk = new ZipFile(path)) {
            String comment = apk.getComment();
            return TextUtils.isEmpty(comment) ? null : comment.trim();
        } catch (IOException e) {
            return null;
        }
    }
}
