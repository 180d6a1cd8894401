/*
 * Binds the single RecyclerView field of a SelectFragment by id from a root view, and on unbind
 * clears that field and the target, so a second unbind throws.
 */
package com.briletro.jrgc.cfinance.views.fragment.personal.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;

public class SelectFragment_ViewBinding<T extends SelectFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SelectFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.selectRecycler = Utils.findRequiredViewAsType(source, R.id.select_recycler, "field 'selectRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.selectRecycler = null;

        this.target = null;
    }
}
