package com.briletro.jrgc.cfinance.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briletro.jrgc.cfinance.R;

/**
 * Sizes images and views against the width of the activity's default display.
 */
public class ImageUtils {

    public static void setScaledImage(Activity context, ImageView imageView, int imageId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageId);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Ratio of screen width to bitmap width, e.g. 1080 / 720 = 1.5.
        float rate = dm.widthPixels / (float) bitmap.getWidth();
        imageView.setScaleType(ImageView.ScaleType.MATRIX);

        Matrix matrix = new Matrix();
        imageView.setAdjustViewBounds(true);
        if (dm.widthPixels < bitmap.getWidth()) {
            matrix.postScale(rate, rate);
        } else {
            matrix.postScale(rate, rate);
        }
        // setAdjustViewBounds(true) above sets the scale type back to FIT_CENTER, which also fits
        // the image to the view's width, so this matrix is not drawn.
        imageView.setImageMatrix(matrix);
        imageView.setMaxWidth(dm.widthPixels);
        imageView.setMaxHeight(dm.heightPixels > bitmap.getHeight() ? dm.heightPixels : bitmap.getHeight());
        imageView.setImageBitmap(bitmap);
        if (bitmap != null && bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Scales the view's layout height by its measured width over the bank_card_red width, minus 2
     * px. Does nothing until the view has been measured. The view's params must be
     * RecyclerView.LayoutParams.
     */
    public static void setCardAspectHeight(Context context, View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int width = view.getMeasuredWidth();
        if(width > 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bank_card_red);
            float rate = width / (float) bitmap.getWidth();
            // Example: width 540, drawable width 360, rate 1.5, height 200 becomes 298. It
            // multiplies the current height, so repeated calls compound.
            params.height = (int) (params.height * rate) - 2;
            view.setLayoutParams(params);
            if (bitmap != null && bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }


    /**
     * Scales the drawable to screen width, keeping its aspect ratio. At draw time it crops to the
     * view's measured height, keeping the bottom. Leaves the view unchanged if the resource does
     * not decode.
     */
    public static void setImageFitWidthCropped(Activity activity, ImageView mImageView, int imageId) {

        //get width of the screen
        Point size = new Point();
        WindowManager w = activity.getWindow().getWindowManager();
        w.getDefaultDisplay().getSize(size);
        int measuredWidth = size.x;

        //Decode the bitmap from resources.
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), imageId);

        if (bmp != null) {

            // Calculate the new height of the ImageView.
            int newHeight = Math.round(bmp.getHeight() * measuredWidth * 1f / bmp.getWidth());

            // Manually rescale the bitmap.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, measuredWidth, newHeight, false);

            // Use a ViewTreeObserver to crop the bitmap once layout has been done.
            mImageView.getViewTreeObserver().addOnPreDrawListener(CropPreDrawListener.create(scaledBitmap, mImageView));
        }
    }

    public static void setImageFitWidth(Activity activity, ImageView imageView, int imageId) {

        //get width of the screen
        Point size = new Point();
        WindowManager w = activity.getWindow().getWindowManager();
        w.getDefaultDisplay().getSize(size);
        int measuredWidth = size.x;

        //Decode the bitmap from resources.
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), imageId);

        if (bmp != null) {

            // Calculate the new height of the ImageView.
            int newHeight = Math.round(bmp.getHeight() * measuredWidth * 1f / bmp.getWidth());

            // filter false samples nearest-neighbour, without smoothing.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, measuredWidth, newHeight, false);

            imageView.setImageBitmap(scaledBitmap);
        }
    }


    /**
     * Replaces the view's params with LinearLayout params that match the parent's width. Height is
     * screen width times heightRatio / widthRatio.
     */
    public static void setViewAspectHeight(Activity activity, View view, float widthRatio, float heightRatio) {
        //get width of the screen
        Point size = new Point();
        WindowManager w = activity.getWindow().getWindowManager();
        w.getDefaultDisplay().getSize(size);
        int measuredWidth = size.x;

        //referencing width and height ratio to get final height.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: width 1080 at 16:9 gives 607.5, rounded to 608. widthRatio must not be 0.
        int newHeight = Math.round(measuredWidth * heightRatio * 1F / widthRatio);
        param.height = newHeight;
        view.setLayoutParams(param);
    }

}
