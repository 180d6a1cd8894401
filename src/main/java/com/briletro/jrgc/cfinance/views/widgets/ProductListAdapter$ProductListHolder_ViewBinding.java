/*
 * Fills the image, name and description fields of a ProductListAdapter.ProductListHolder from its
 * item view by id, and clears them again in unbind. Each lookup requires the view to exist with
 * the given type. The target is cleared on the first unbind, so a second call throws.
 */
package com.briletro.jrgc.cfinance.views.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;

public class ProductListAdapter$ProductListHolder_ViewBinding <T extends ProductListAdapter.ProductListHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ProductListAdapter$ProductListHolder_ViewBinding(T target, View source){
        this.target = target;
        target.product_list_item_img = Utils.findRequiredViewAsType(source,R.id.product_list_item_img,"field 'product_list_item_img'", ImageView.class);
        target.product_list_item_name = Utils.findRequiredViewAsType(source,R.id.product_list_item_name,"field 'product_list_item_name'", TextView.class);
        target.product_list_item_des = Utils.findRequiredViewAsType(source,R.id.product_list_item_des,"field 'product_list_item_des'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Null here means unbind has already run once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.product_list_item_img = null;
            target.product_list_item_name = null;
            target.product_list_item_des = null;
            this.target = null;
        }
    }
}
