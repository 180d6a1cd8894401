/*
 * Reads a TabLayout's private tab strip by reflection and lays out every tab view at equal width,
 * with left and right margins converted from dp. If the field is missing or unreadable, it logs
 * and returns without changing anything.
 */
package com.briletro.jrgc.cfinance.utils;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class TabLayoutUtils {
    private static final String TAG = "ViewUtils";

    public static void setIndicatorMargin(final TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at the runtime class itself, so the lookup works only
            // when that exact class declares mTabStrip.
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            Log.e(TAG, "setIndicator: " + e.getMessage());
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "setIndicator: " + e.getMessage());
            return;
        }

        // System display metrics convert dp to px and the cast truncates: 10 dp at density 2.0
        // gives 20 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip evenly among tabs, and the padding reset
            // above leaves the margins as the only spacing.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


}
