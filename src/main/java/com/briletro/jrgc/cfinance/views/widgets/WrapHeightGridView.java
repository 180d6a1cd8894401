/*
 * GridView whose height wraps all of its rows rather than being limited by its parent.
 */
package com.briletro.jrgc.cfinance.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class WrapHeightGridView extends GridView {

    public WrapHeightGridView(final Context context) {
        this(context, null);
    }

    public WrapHeightGridView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapHeightGridView(final Context context, final AttributeSet attrs,
                              final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in the 30 bits a MeasureSpec leaves
        // after its two mode bits. With AT_MOST, the grid takes the full height of all its rows,
        // up to that bound, and ignores the parent's height spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

}
