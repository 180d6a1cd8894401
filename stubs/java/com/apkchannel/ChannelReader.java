/*
 * Stand-in for a channel reader (com.apkchannel.ChannelReader), which no package registry serves:
 * readChannel(context) returns the channel packed into the installed APK as its zip file comment,
 * or null when the APK has no comment or cannot be read.
 */
package com.apkchannel;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.zip.ZipFile;

public final class ChannelReader {

    private ChannelReader() {
    }

    public static String readChannel(Context context) {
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
