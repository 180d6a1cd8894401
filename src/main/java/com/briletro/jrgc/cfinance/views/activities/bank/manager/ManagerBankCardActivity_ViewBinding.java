/*
 * Binds ManagerBankCardActivity's three view fields from the layout and clears them again. The
 * constructor runs the base binding first and then looks up each view by id, and unbind nulls the
 * fields after super.unbind.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.manager;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

public class ManagerBankCardActivity_ViewBinding<T extends ManagerBankCardActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public ManagerBankCardActivity_ViewBinding(T target, View source) {
        super(target, source);
        // ButterKnife's findRequiredViewAsType throws, naming the field, if the id is missing or
        // the view is of another type.
        target.managerRecycler = Utils.findRequiredViewAsType(source, R.id.manager_recycler, "field 'managerRecycler'", RecyclerView.class);
        target.mTxtTip1 = Utils.findRequiredViewAsType(source, R.id.manager_tip_1, "field 'mTxtTip1'", TextView.class);
        target.mTxtTip2 = Utils.findRequiredViewAsType(source, R.id.manager_tip_2, "field 'mTxtTip2'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the reference for the nulling below, whatever super.unbind does to
        // this.target.
        T target = this.target;
        super.unbind();

        target.managerRecycler = null;
        target.mTxtTip1 = null;
        target.mTxtTip2 = null;
    }
}
