package com.briletro.jrgc.cfinance.views.widgets;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductInfo;

/**
 * Click listener that reports each click to VdsAgent first, then passes the product captured when
 * it was made to the adapter's onItemClicked.
 */
final class ProductItemClickListener implements View.OnClickListener {
  private final ProductListAdapter adapter;
  private final ProductInfo productInfo;

  private ProductItemClickListener(ProductListAdapter adapter, ProductInfo productInfo) {
    this.adapter = adapter;
    this.productInfo = productInfo;
  }

  public static View.OnClickListener create(ProductListAdapter adapter, ProductInfo productInfo) {
    return new ProductItemClickListener(adapter, productInfo);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this, view);
      adapter.onItemClicked(productInfo, view);
  }
}
