/*
 * Binds the four views of a HomeAdapter.HomeViewHolder: the constructor finds each one by id in
 * the item view and stores it in the holder's fields, and unbind clears them again. A second
 * unbind throws IllegalStateException. HomeViewHolder's constructor triggers this binding through
 * ButterKnife.bind.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;

public class HomeAdapter$HomeViewHolder_ViewBinding<T extends HomeAdapter.HomeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeAdapter$HomeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so both row layouts
    // that HomeAdapter inflates must contain all four ids.
    target.productImg = Utils.findRequiredViewAsType(source, R.id.home_item_product_img, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.home_item_product_name, "field 'productName'", TextView.class);
    target.mLabelLayout = Utils.findRequiredViewAsType(source, R.id.home_adapter_label_layout, "field 'mLabelLayout'", LinearLayout.class);
    target.loanRange = Utils.findRequiredViewAsType(source, R.id.home_loan_range, "field 'loanRange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productImg = null;
    target.productName = null;
    target.mLabelLayout = null;
    target.loanRange = null;

    this.target = null;
  }
}
