/*
 * Fills an InviteHolder's three text views by id from its row view and clears them again on
 * unbind; the holder stays in target until then.
 */
package com.briletro.jrgc.cfinance.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;

public class InviteAdapter$InviteHolder_ViewBinding<T extends InviteAdapter.InviteHolder> implements Unbinder {
    protected T target;

    @UiThread
    public InviteAdapter$InviteHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has this id or if the view is not a TextView;
        // the quoted field name appears in that error.
        target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", TextView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneNumber = null;
        target.mStatus = null;
        target.mDate = null;
    }
}
