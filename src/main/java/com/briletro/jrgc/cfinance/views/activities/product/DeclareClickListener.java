/*
 * Click listener that forwards a click to ProductDetailActivity.onDeclareClick, passing the
 * product detail response captured in create together with the clicked view.
 */
package com.briletro.jrgc.cfinance.views.activities.product;

import android.view.View;

import com.briletro.jrgc.cfinance.data.remote.model.response.ProductDetailResponse;

final class DeclareClickListener implements View.OnClickListener {
  private final ProductDetailActivity activity;
  private final ProductDetailResponse response;

  private DeclareClickListener(ProductDetailActivity activity, ProductDetailResponse response) {
    this.activity = activity;
    this.response = response;
  }

  @Override public void onClick(View view) {
    activity.onDeclareClick(response, view);
  }

  public static View.OnClickListener create(ProductDetailActivity activity,
      ProductDetailResponse response) {
    return new DeclareClickListener(activity, response);
  }
}
