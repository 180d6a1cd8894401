/*
 * Binds SelectBankCardActivity's card RecyclerView from the layout and clears it again. The
 * constructor runs the base binding first, and unbind nulls the field after super.unbind.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.manager;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

public class SelectBankCardActivity_ViewBinding<T extends SelectBankCardActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public SelectBankCardActivity_ViewBinding(T target, View source) {
        super(target, source);
        // ButterKnife's findRequiredViewAsType throws, naming the field, if the id is missing or
        // the view is of another type.
        target.mCardRecycler = Utils.findRequiredViewAsType(source, R.id.select_card_recycler, "field 'mCardRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the reference for the nulling below, whatever super.unbind does to
        // this.target.
        T target = this.target;
        super.unbind();

        target.mCardRecycler = null;
    }
}
