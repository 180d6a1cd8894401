/*
 * Ties one ProductInfo to its row. Each click goes first to VdsAgent.onClick and then, with the
 * item, to HomeAdapter.onItemClick, which hands it to the adapter's result callback.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.home;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductInfo;

final class ItemClickListener implements View.OnClickListener {
    private final HomeAdapter adapter;
    private final ProductInfo info;

    private ItemClickListener(HomeAdapter adapter, ProductInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    public static View.OnClickListener create(HomeAdapter adapter, ProductInfo info) {
        return new ItemClickListener(adapter, info);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        adapter.onItemClick(info, v);
    }
}
