/*
 * Binds ChargeDetailActivity's RecyclerView and sends both the detail button and the hide control
 * to its click(), then undoes all of this in unbind. Each clickable view is kept in a field so
 * that its listener can be removed later. After unbind the layout holds no path back to the
 * activity.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

public class ChargeDetailActivity_ViewBinding<T extends ChargeDetailActivity> extends BaseActivity_ViewBinding<T> {
    private View detailBtnView;
    private View hideDialogView;

    @UiThread
    public ChargeDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.mDetailList = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'mDetailList'", RecyclerView.class);

        // Both ids share the one click() method, so each gets its own debouncing listener that
        // calls it.
        View view = Utils.findRequiredView(source, R.id.detail_btn, "method 'click'");
        detailBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click();
            }
        });

        view = Utils.findRequiredView(source, R.id.hide_dialog, "method 'click'");
        hideDialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click();
            }
        });
    }

    @Override
    public void unbind() {
        // Read before super.unbind(), so mDetailList can still be set to null afterwards.
        T target = this.target;

        super.unbind();

        target.mDetailList = null;

        detailBtnView.setOnClickListener(null);
        detailBtnView = null;
        hideDialogView.setOnClickListener(null);
        hideDialogView = null;
    }
}
