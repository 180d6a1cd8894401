/*
 * Glide bitmap transformation that redraws an image at its own size through a rounded-rectangle
 * mask. The corner radius is given in dp and converted to pixels at construction. transform hands
 * the work to cropRounded and ignores the requested output size.
 */
package com.briletro.jrgc.cfinance.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornerTransformation extends BitmapTransformation {
    private float radius = 0f;

    public RoundedCornerTransformation(Context context) {
        this(context, 4);
    }

    public RoundedCornerTransformation(Context context, int dp) {
        super(context);
        // Converts dp to pixels with the system display density: 10dp at density 3.0 gives a
        // radius of 30px; the one-argument constructor uses 4dp.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    private Bitmap cropRounded(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Reuses a pooled bitmap of the source's size when one is available, and otherwise
        // allocates one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropRounded(pool, toTransform);
    }

    @Override
    public String getId() {
        // Appending the rounded pixel radius gives each radius its own id, for example the class
        // name followed by 30 for 10dp at density 3.0.
        return getClass().getName() + Math.round(radius);
    }
}
