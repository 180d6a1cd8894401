/*
 * Runnable that SplashActivity.downloadAdImage starts on a new thread, so that cacheAdImage, which
 * clears Glide's disk cache, saves the URL and version and requests the download, runs off the
 * main thread.
 */
package com.briletro.jrgc.cfinance.views.activities.splash;

final class ImageDownloadTask implements Runnable {

    private final SplashActivity activity;

    private final String imageUrl;

    private final String imageVersion;

    private ImageDownloadTask(final SplashActivity activity, final String imageUrl, final String imageVersion) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.imageVersion = imageVersion;
    }

    public static Runnable create(final SplashActivity activity, final String imageUrl, final String imageVersion) {
        return new ImageDownloadTask(activity, imageUrl, imageVersion);
    }

    @Override
    public void run() {
        this.activity.cacheAdImage(imageUrl, imageVersion);
    }
}
