/*
 * Static wrappers around Glide requests that load a URL, file or resource into an ImageView. They
 * differ only in placeholder and error drawables, cross-fade, disk cache strategy and an optional
 * circle or rounded-corner transformation. Each call starts a new request bound to the given
 * context through Glide.with(context).
 */
package com.briletro.jrgc.cfinance.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briletro.jrgc.cfinance.R;

import java.io.File;

public class ImageLoader {

    public static void loadImageWithFallback(Context context, String url, int errorDrawable, int placeholderDrawable, ImageView view) {
        // The placeholder shows while loading, and errorDrawable replaces it if the load fails;
        // both are drawable resource ids.
        Glide.with(context)
                .load(url)
                .placeholder(placeholderDrawable)
                .crossFade()
                .error(errorDrawable)
                .into(view);
    }

    public static void loadImageDefault(Context context, String url, ImageView view) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .crossFade()
                .into(view);
    }

    public static void loadGif(Context context, String url, ImageView view) {
        // asGif makes the request decode animated GIF data, and DiskCacheStrategy.SOURCE caches
        // the downloaded bytes rather than a resized result.
        Glide.with(context)
                .load(url)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(view);
    }

    public static void loadCircle(Context context, String url, ImageView view) {
        // CircleCropTransformation ignores the view size and outputs a square whose side is the
        // image's shorter edge.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.loan_logo_icon)
                .error(R.drawable.loan_logo_icon)
                .transform(new CircleCropTransformation(context))
                .into(view);
    }

    /**
     * Corner radius is 10dp.
     */
    public static void loadRounded(Context context, String url, ImageView view) {
        // The 10 is passed as dp and converted to pixels with the screen density inside
        // RoundedCornerTransformation.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.loan_logo_icon)
                .error(R.drawable.loan_logo_icon)
                .transform(new RoundedCornerTransformation(context, 10))
                .into(view);
    }

    public static void loadFile(Context context, File file, ImageView view) {
        // No placeholder, error image or cache strategy is set here, so Glide's defaults apply.
        Glide.with(context).load(file).into(view);
    }

    public static void loadResource(Context context, int resourceId, ImageView view) {
        Glide.with(context).load(resourceId).into(view);
    }

    public static void loadAdvert(Context context, ImageView imageView, String url) {
        // DiskCacheStrategy.ALL keeps both the original data and the transformed result on disk;
        // only an error image is set, with no placeholder.
        Glide.with(context)
                .load(url)
                .error(R.drawable.advert)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

}
