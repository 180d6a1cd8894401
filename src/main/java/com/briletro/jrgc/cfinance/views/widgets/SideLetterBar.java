/*
 * Vertical index bar that draws the letters A to Z and # in equal slices of its height and maps a
 * finger's position to one of them. dispatchTouchEvent turns the touch's y into a slice index.
 * When the index changes, it notifies the listener, stores the selection, redraws, and shows the
 * letter in the optional overlay TextView. Lifting or cancelling the touch hides the overlay. A
 * selection is only made while a listener is set.
 */
package com.briletro.jrgc.cfinance.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.briletro.jrgc.cfinance.R;

/**
 *  右侧字母导航栏
 */
public class SideLetterBar extends View {

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private OnLetterChangedListener letterListener;

    // 26个字母及#
    private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z", "#" };

    private TextView overlayView;
    /**
     * -1 means no letter is selected; it is reset to -1 on ACTION_UP or ACTION_CANCEL.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();
    private boolean touching = false;

    public SideLetterBar(final Context context) {
        super(context);
    }

    public SideLetterBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SideLetterBar(final Context context, final AttributeSet attrs,
                         final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOverlay(final TextView overlayView) {
        this.overlayView = overlayView;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (touching) {
            canvas.drawColor(0x0);
        }

        final int height = this.getHeight();
        final int width = this.getWidth();
        // Uses integer division. A 550 px bar gives 20 px slices and puts letter i's baseline at
        // 20*(i+1), so # sits at 540 and the last 10 px stay empty.
        final int singleHeight = height / LETTERS.length;

        for (int i = 0; i < LETTERS.length; i++) {
            // The paint is reset after each letter, so its size, color and anti-aliasing are set
            // again at the top of every pass.
            paint.setTextSize(getResources().getDimension(R.dimen.side_letter_bar_letter_size));
            paint.setColor(getResources().getColor(R.color.color_6aa4f0));
            paint.setAntiAlias(true);

            if (i == selectedIndex) {
                paint.setColor(getResources().getColor(R.color.color_6aa4f0));
            }

            // 计算y位置、x位置
            final float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            final float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        final int action = event.getAction();
        final float yPos = event.getY();
        final int oldSelectedIndex = selectedIndex; //上次点击字母的下标
        final OnLetterChangedListener listener = letterListener;
        // The fraction of the height is scaled to 27 slices and truncated toward zero. On a 540 px
        // bar, y = 110 gives 5, which is F. A y at or past the height gives 27 or more, while a
        // small negative y such as -10 still gives 0.
        final int newSelectIndex = (int) ((yPos / this.getHeight()) * LETTERS.length); //新选中的字母下标

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Nothing happens if the index is unchanged, out of range, or no listener is set.
                // The range check drops touches beyond either end of the bar.
                if (oldSelectedIndex != newSelectIndex) {
                    if (listener != null) {
                        if (newSelectIndex >= 0 &&  newSelectIndex < LETTERS.length) {
                            listener.onLetterChanged(LETTERS[newSelectIndex]);
                            selectedIndex = newSelectIndex;
                            invalidate();
                            if (overlayView != null) {
                                overlayView.setVisibility(VISIBLE);
                                overlayView.setText(LETTERS[newSelectIndex]);
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldSelectedIndex != newSelectIndex) {
                    if (listener != null) {
                        if (newSelectIndex >= 0 && newSelectIndex < LETTERS.length) {
                            listener.onLetterChanged(LETTERS[newSelectIndex]);
                            selectedIndex = newSelectIndex;
                            invalidate();
                            if (overlayView != null) {
                                overlayView.setVisibility(VISIBLE);
                                overlayView.setText(LETTERS[newSelectIndex]);
                            }
                        }
                    }
                }
               break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                selectedIndex = -1;
                invalidate();
                if (overlayView != null) {
                    overlayView.setVisibility(GONE);
                }
                break;
            default:
                break;
        }
        // Every event is consumed and super is never called, so onTouchEvent and any
        // OnTouchListener are not reached through this view's dispatch, and the bar keeps
        // receiving the rest of each gesture.
        return true;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnLetterChangedListener(final OnLetterChangedListener listener) {
        this.letterListener = listener;
    }

}
