/*
 * Draws list-divider lines around the cells of a RecyclerView grid and reserves space for them.
 * getItemOffsets gives each cell room to its right and bottom equal to the divider's intrinsic
 * size, and onDraw fills that room: drawHorizontal draws a line under each child and drawVertical
 * one to the right of each child, and each adds a top or left line for cells in the first row or
 * column. When skipHeader is set, adapter positions 0 and 1 are treated as headers, and the rest
 * are renumbered from 0 before any row or column test. Row and column tests use only position and
 * spanCount, so they assume every item takes one span.
 */
package com.briletro.jrgc.cfinance.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The platform's listDivider attribute, read from the context's theme, supplies the drawable
     * and so the line thickness.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;

    private boolean skipHeader;

    public DividerGridItemDecoration(Context context, boolean skipHeader) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray is recycled right after reading, as the platform requires.
        a.recycle();
        this.skipHeader = skipHeader;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Both passes run in onDraw, beneath the item views.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    private int getSpanCount(RecyclerView parent) {
        // Returns -1 for any other layout manager; the first-row and first-column tests then
        // return false, because they check for GridLayoutManager first.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // The right end is extended by the divider width so the line also covers the corner
            // where it meets the vertical line to its right.
            int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            // The line sits in the bottom offset from getItemOffsets, below the child's margin;
            // header children get it too.
            int top = child.getBottom() + params.bottomMargin;

            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
            int spanCount = getSpanCount(parent);
            // pos is the cell's place in the grid, after the two headers when skipHeader is set, as
            // in getItemOffsets. With spanCount 3, cells 0 to 2 get the top line.
            int pos = parent.getChildAdapterPosition(child) - (skipHeader ? 2 : 0);
            if (pos >= 0 && isFirstRow(parent, pos, spanCount)) {
                // The top line starts at the child's top margin edge and runs downward by the
                // divider height, since no top offset is reserved.
                top = child.getTop() - params.topMargin;
                bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    /**
     * (pos + 1) % spanCount == 1 marks column 0: with spanCount 3, positions 0, 3 and 6 give 1, 4
     * and 7, each with remainder 1. With spanCount 1 the remainder is always 0, so no cell counts.
     */
    public boolean isFirstColumn(RecyclerView parent, int pos, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 1) { //第一列
                return true;
            }
        }
        return false;
    }

    /**
     * True for pos 0 to spanCount - 1, and only under GridLayoutManager, so
     * StaggeredGridLayoutManager cells never get the top line.
     */
    public boolean isFirstRow(RecyclerView parent, int pos, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (pos < spanCount) {// 第一行
                return true;
            }
        }
        return false;
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Spans the child's height plus its vertical margins; the corner below is filled by
            // the widened horizontal line.
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // The line starts at the child's right margin edge, inside the right offset.
            int left = child.getRight() + params.rightMargin;
            int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);

            int spanCount = getSpanCount(parent);
            int pos = parent.getChildAdapterPosition(child) - (skipHeader ? 2 : 0);
            if (pos >= 0 && isFirstColumn(parent, pos, spanCount)) {// 第一列
                // Drawn from the child's left margin edge inward by the divider width, since no
                // left offset is reserved.
                left = child.getLeft() - params.leftMargin;
                right = left + divider.getIntrinsicWidth();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    // 计算item最右侧的列
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        // For grid and vertical staggered layouts, the last column is where pos + 1 is a multiple
        // of spanCount, e.g. positions 2, 5 and 8 with span 3. For horizontal staggered layouts,
        // childCount is rounded down to a multiple of spanCount, so with 10 items and span 3,
        // positions 9 and up count.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {// 最后一列
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {// 最后一列
                    return true;
                }
            } else {
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)// 最后一列
                    return true;
            }
        }
        return false;
    }

    // 计算被item最下方的行
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        // For grid and vertical staggered layouts, childCount is rounded down to a multiple of
        // spanCount and later positions are the last row: 10 items with span 3 gives 9, so only
        // position 9 counts, while 9 items also gives 9 and no position counts. Horizontal
        // staggered layouts use the (pos + 1) % spanCount test instead.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            childCount = childCount - childCount % spanCount;
            if (pos >= childCount) {// 最后一行
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - childCount % spanCount;
                // 最后一行
                if (pos >= childCount)
                    return true;
            } else {
                // StaggeredGridLayoutManager 且横向滚动
                // 最后一行
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        // The total adapter item count, not the visible children, feeds the last-column test.
        int childCount = parent.getAdapter().getItemCount();
        if (skipHeader) {
            // Position 0 gets no offset; position 1 gets only a bottom offset the height of the
            // divider.
            if (itemPosition == 0) {
                return;
            } else if (itemPosition == 1) {
                //header设置offset
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                return;
            }
            // Cells are renumbered from 0 so the tests here match the ones in drawHorizontal and
            // drawVertical.
            itemPosition -= 2;
        }
        // Each cell gets a right offset of the divider width and a bottom offset of its height,
        // the room that onDraw fills.
        if (isLastColumn(parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, divider.getIntrinsicWidth(),
                    divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(),
                    divider.getIntrinsicHeight());
        }
    }

}
