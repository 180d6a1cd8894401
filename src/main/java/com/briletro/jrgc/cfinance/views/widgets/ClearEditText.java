/*
 * An EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself when a touch is released over that icon. Each constructor loads the icon before
 * calling init, which records the starting right padding, sizes the icon, and installs a text
 * watcher, a touch listener and a focus listener. Text changes and gaining focus re-run
 * refreshClearIcon, while losing focus hides the icon. A listener passed to
 * setOnFocusChangeListener is stored and called from the internal focus listener, so it never
 * replaces that listener.
 */
package com.briletro.jrgc.cfinance.views.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.briletro.jrgc.cfinance.R;

public class ClearEditText extends AppCompatEditText {
    /**
     * The caller's focus listener, called first from onFocusChange, before the icon is updated.
     */
    private View.OnFocusChangeListener focusChangeListener;
    /**
     * Added to the original right padding while the icon is shown.
     */
    private int drawablePadding;
    /**
     * Right padding captured in init before any icon is drawn, used as the base when the icon is
     * shown.
     */
    private int originalPaddingRight;
    /**
     * Loaded in every constructor before init, because init sizes it and refreshClearIcon may draw
     * it.
     */
    final Drawable clearDrawable;

    public ClearEditText(Context context) {
        super(context);

        clearDrawable = getResources().getDrawable(R.drawable.ic_clear_normal);

        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        clearDrawable = getResources().getDrawable(R.drawable.ic_clear_normal);

        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        clearDrawable = getResources().getDrawable(R.drawable.ic_clear_normal);

        init();
    }

    void init() {
        originalPaddingRight = this.getPaddingRight();

        // setCompoundDrawables draws with the drawable's own bounds, so without these bounds the
        // icon would not appear.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        refreshClearIcon();

        setOnTouchListener(createOnTouchListener());

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // the outer listener is stored separately and forwarded from the internal one
        super.setOnFocusChangeListener(createFocusChangeListener());
    }

    /**
     * Empty text hides the icon, and any text asks to show it, which still depends on focus.
     */
    void refreshClearIcon() {
        String text = this.getText().toString();
        if (text.equals("")) {
            hideClearIcon();
        } else {
            showClearIcon();
        }
    }

    public void showClearIcon() {
        // Without focus nothing changes, so an unfocused field never gains the icon from a text
        // change.
        if (this.hasFocus()) {
            this.setCompoundDrawables(
                    this.getCompoundDrawables()[0],
                    this.getCompoundDrawables()[1],
                    clearDrawable,
                    this.getCompoundDrawables()[3]);
            // Example: an original right padding of 16 with drawablePadding 8 gives a right
            // padding of 24.
            this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), originalPaddingRight + drawablePadding, this.getPaddingBottom());
        }
    }

    /**
     * Keeps the left, top and bottom drawables and removes only the right one; padding is left as
     * it is.
     */
    public void hideClearIcon() {
        this.setCompoundDrawables(
                this.getCompoundDrawables()[0],
                this.getCompoundDrawables()[1],
                null,
                this.getCompoundDrawables()[3]);
    }

    /**
     * Stores the listener instead of registering it, so the internal listener installed in init
     * stays active and forwards to it.
     */
    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        focusChangeListener = onFocusChangeListener;
    }

    OnTouchListener createOnTouchListener() {
        return new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return ClearEditText.this.onTouch(v, event);
            }
        };
    }

    boolean onTouch(View v, MotionEvent event) {
        // Index 2 is the right drawable; without the icon, touches go on to normal EditText
        // handling.
        if (this.getCompoundDrawables()[2] == null) {
            return false;
        }

        // Only the release of a touch counts, so pressing and sliding off does not clear.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        // a release over the clear icon on the right clears the text
        final float x = event.getX();
        // Example: width 300, right padding 24 and icon width 40 give a threshold of 236, so a
        // release at x 250 clears the text and a release at x 200 does not.
        if (x > this.getWidth() - this.getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            this.setText("");
            hideClearIcon();
        }

        // Always returns false, so the EditText still gets the touch for cursor placement and
        // focus.
        return false;
    }

    OnFocusChangeListener createFocusChangeListener() {
        return new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClearEditText.this.onFocusChange(v, hasFocus);
            }
        };
    }

    /**
     * Forwards to the stored outer listener first, then updates the icon for the new focus state.
     */
    void onFocusChange(View v, boolean hasFocus) {
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }

        if (hasFocus) {
            refreshClearIcon();
        } else {
            hideClearIcon();
        }
    }
}
