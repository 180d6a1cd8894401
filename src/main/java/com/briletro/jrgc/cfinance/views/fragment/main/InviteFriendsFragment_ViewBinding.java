/*
 * Binds the three annotated fields of InviteFriendsFragment to views in the inflated layout and
 * routes taps on the right title text to the fragment's onClick. unbind undoes both. The
 * constructor must run before the fragment uses those fields, and unbind may be called only once.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;

public class InviteFriendsFragment_ViewBinding<T extends InviteFriendsFragment> implements Unbinder {
    protected T target;

    private View titleLayoutRightTxtView;

    @UiThread
    public InviteFriendsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is missing from the layout or the view is not of the
        // given type.
        target.titleLayoutTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_title, "field 'titleLayoutTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_layout_right_txt, "field 'titleLayoutRightTxt' and method 'onClick'");
        target.titleLayoutRightTxt = Utils.castView(view, R.id.title_layout_right_txt, "field 'titleLayoutRightTxt'", TextView.class);
        // Kept only so unbind can remove the click listener later.
        titleLayoutRightTxtView = view;
        // A debounced listener that forwards each accepted tap to the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleLayoutTitle = null;
        target.titleLayoutRightTxt = null;
        target.webContainer = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        titleLayoutRightTxtView.setOnClickListener(null);
        titleLayoutRightTxtView = null;

        this.target = null;
    }
}
