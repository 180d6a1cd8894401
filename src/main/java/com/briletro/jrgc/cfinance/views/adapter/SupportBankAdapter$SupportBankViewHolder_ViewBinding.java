/*
 * Finds the logo image and bank name text of a SupportBankAdapter row by id and stores them on the
 * holder. unbind clears both fields and drops the holder.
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

public class SupportBankAdapter$SupportBankViewHolder_ViewBinding<T extends SupportBankAdapter.SupportBankViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SupportBankAdapter$SupportBankViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if either id is missing from the row or belongs to a view of another type.
        target.bankListItemIcon = Utils.findRequiredViewAsType(source, R.id.bank_list_item_icon, "field 'bankListItemIcon'", ImageView.class);
        target.bankListItemName = Utils.findRequiredViewAsType(source, R.id.bank_list_item_name, "field 'bankListItemName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankListItemIcon = null;
        target.bankListItemName = null;
    }
}
