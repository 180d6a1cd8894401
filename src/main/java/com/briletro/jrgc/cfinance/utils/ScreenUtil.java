/*
 * Reads screen size from the current display metrics, and getPopupLocation uses it to place a
 * popup beside an anchor view, right-aligned to the screen and flipped above the anchor when it
 * would not fit below.
 */
package com.briletro.jrgc.cfinance.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

public class ScreenUtil {

    public static int getScreenHeight(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Returns {x, y} in screen coordinates. Example: screen height 1920, anchor top 1700, anchor
     * height 100 leaves 120 px below; a 300 px tall content view does not fit, so y = 1700 - 300 =
     * 1400; a 100 px view would get y = 1800.
     */
    public static int[] getPopupLocation(View view, View contentView) {
        int[] retLoc = new int[2];
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        int height = view.getHeight();
        int screenHeight = getScreenHeight(view.getContext());
        int screenWidth = getScreenWidth(view.getContext());
        // 得到 contentView 的高度和宽度
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int contentHeight = contentView.getMeasuredHeight();
        int contentWidth = contentView.getMeasuredWidth();

        boolean isNeedShowUp = (screenHeight - loc[1] - height) < contentHeight;
        if (isNeedShowUp) {
            retLoc[0] = screenWidth - contentWidth;
            retLoc[1] = loc[1] - contentHeight;
            return retLoc;
        } else {
            retLoc[0] = screenWidth - contentWidth;
            retLoc[1] = loc[1] + height;
            return retLoc;
        }
    }
}
