/*
 * Runs before each draw of the view it is attached to and replaces the image with a crop of the
 * held bitmap; create is the only way to build one.
 */
package com.briletro.jrgc.cfinance.utils;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Crops the bitmap to the view's measured height, keeping its bottom part.
 */

final class CropPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  private final Bitmap bitmap;
  private final ImageView view;

  private CropPreDrawListener(Bitmap bitmap, ImageView view) {
    this.bitmap = bitmap;
    this.view = view;
  }

  public static ViewTreeObserver.OnPreDrawListener create(Bitmap bitmap, ImageView view) {
    return new CropPreDrawListener(bitmap, view);
  }

  @Override public boolean onPreDraw() {
    if (!bitmap.isRecycled()) {
      int viewHeight = view.getMeasuredHeight();
      int diff = bitmap.getHeight() - viewHeight;
      Bitmap output;
      if (diff < 0) {
        output = bitmap;
      } else {
        // The crop starts at row diff, e.g. a 1920-pixel bitmap in a 1500-pixel view keeps rows
        // 420 to 1919.
        output = Bitmap.createBitmap(bitmap, 0, diff, bitmap.getWidth(), viewHeight);
      }

      // With diff 0, createBitmap may return the source itself, so the source is recycled only
      // when a new bitmap was made; once it is recycled, later pre-draw passes skip all work.
      if (!output.equals(bitmap)) {
        bitmap.recycle();
        System.gc();
      }

      view.setImageBitmap(output);
    }
    return true;
  }
}
