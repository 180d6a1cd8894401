/*
 * Stand-in for SpringView (com.liaoinstan.springview.widget.SpringView), which no package registry
 * serves; written from the app's callers. A pull-to-refresh container for one content view
 * written inside it in the layout.
 *
 * setHeader takes any View and shows it above the content. Pulling down while the content is at
 * its top shows the header, and the content follows it (the only type, FOLLOW); released past the
 * header's height, the header stays and the listener's onRefresh() is called. finishRefresh() hides
 * the header again once the refresh is done. No footer is set by the callers, so the listener's
 * onLoadMore() is never called.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SpringView extends LinearLayout {

    /** Refresh and load-more listener. */
    public interface RefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /** How the content moves with the header. */
    public enum Type {
        FOLLOW
    }

    private final FrameLayout headerContainer;
    private final int touchSlop;
    private View header;
    private RefreshListener listener;
    private float downY;
    private float lastY;
    private boolean pulling;
    private int pullDistance;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerContainer = new FrameLayout(context);
        addView(headerContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setHeader(View header) {
        headerContainer.removeAllViews();
        this.header = header;
        headerContainer.addView(header, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** FOLLOW is the only type: the content always follows the header. */
    public void setType(Type type) {
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    /** The refresh is done: hides the header. */
    public void finishRefresh() {
        pulling = false;
        setPullDistance(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = getChildCount() > 1 ? getChildAt(1) : null;
                if (header != null && listener != null && pullDistance == 0
                        && event.getY() - downY > touchSlop
                        && (content == null || !content.canScrollVertically(-1))) {
                    pulling = true;
                    lastY = event.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setPullDistance(Math.max(0, pullDistance + (int) ((event.getY() - lastY) / 2)));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                header.measure(unspecified, unspecified);
                if (pullDistance > header.getMeasuredHeight()) {
                    setPullDistance(header.getMeasuredHeight());
                    listener.onRefresh();
                } else {
                    setPullDistance(0);
                }
                break;
        }
        return true;
    }

    private void setPullDistance(int distance) {
        pullDistance = distance;
        ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        params.height = distance;
        headerContainer.setLayoutParams(params);
    }
}
