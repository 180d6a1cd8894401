/*
 * Finds by id the six views a ManagerBankCardAdapter card row needs and stores them on the holder,
 * then releases them on unbind.
 */
package com.briletro.jrgc.cfinance.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;

public class ManagerBankCardAdapter$SupportBankViewHolder_ViewBinding<T extends ManagerBankCardAdapter.SupportBankViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ManagerBankCardAdapter$SupportBankViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row view or if a typed lookup finds a
        // view of another type; the quoted name identifies the field in that message.
        target.bankListItemIcon = Utils.findRequiredViewAsType(source, R.id.manager_list_item_bank_icon, "field 'bankListItemIcon'", ImageView.class);
        target.bank_name = Utils.findRequiredViewAsType(source, R.id.manager_list_item_bank_name, "field 'bank_name'", TextView.class);
        target.label_fangxinhua = Utils.findRequiredViewAsType(source, R.id.manager_bank_list_item_label_fangxinhua, "field 'label_fangxinhua'", ImageView.class);
        target.label_loop = Utils.findRequiredViewAsType(source, R.id.manager_bank_list_item_label_loop, "field 'label_loop'", ImageView.class);
        target.bank_card_num = Utils.findRequiredViewAsType(source, R.id.manager_list_item_user_bank_num, "field 'bank_card_num'", TextView.class);
        // The whole card layout is taken as a plain View, because the adapter only changes its
        // background.
        target.item = Utils.findRequiredView(source, R.id.manager_list_item_layout, "field 'item'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here. The target reference is dropped before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankListItemIcon = null;
        target.bank_name = null;
        target.label_fangxinhua = null;
        target.label_loop = null;
        target.bank_card_num = null;
        target.item = null;
    }
}
