/*
 * Connects a ProductDialogFragment to its inflated layout. The constructor looks up each of the
 * six views by id in the source view and assigns it to the matching field, and unbind clears those
 * fields again. Utils.findRequiredViewAsType fails when a view is missing or has the wrong type,
 * and it names the field in its message. The binding keeps its target until unbind, which may run
 * only once.
 */
package com.briletro.jrgc.cfinance.views.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;

public class ProductDialogFragment_ViewBinding <T extends ProductDialogFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ProductDialogFragment_ViewBinding(T target, View source){
        this.target = target;
        target.product_dialog_list = Utils.findRequiredViewAsType(source,R.id.product_dialog_list,"field 'product_dialog_list'", RecyclerView.class);
        target.product_dialog_bottom_layout = Utils.findRequiredViewAsType(source,R.id.product_dialog_bottom_layout,"field 'product_dialog_bottom_layout'", LinearLayout.class);
        target.product_dialog_close = Utils.findRequiredViewAsType(source,R.id.product_dialog_close,"field 'product_dialog_close'", ImageView.class);
        target.product_dialog_bottom_btn = Utils.findRequiredViewAsType(source,R.id.product_dialog_bottom_btn,"field 'product_dialog_bottom_btn'", TextView.class);
        target.product_dialog_title = Utils.findRequiredViewAsType(source,R.id.product_dialog_title,"field 'product_dialog_title'", TextView.class);
        target.product_dialog_reason = Utils.findRequiredViewAsType(source,R.id.product_dialog_reason,"field 'product_dialog_reason'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.product_dialog_list = null;
            target.product_dialog_bottom_layout = null;
            target.product_dialog_close = null;
            target.product_dialog_bottom_btn = null;
            target.product_dialog_title = null;
            target.product_dialog_reason = null;
            // The target is dropped last so that the null check above catches any repeated call.
            this.target = null;
        }
    }
}
