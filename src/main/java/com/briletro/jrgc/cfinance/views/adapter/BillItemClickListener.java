/*
 * Binds one bill to its BillAdapter so that a click on that bill's row view is routed back to the
 * adapter together with the bill it was created for.
 */
package com.briletro.jrgc.cfinance.views.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserBillInfo;

final class BillItemClickListener implements View.OnClickListener {
    private final BillAdapter adapter;
    private final UserBillInfo info;

    private BillItemClickListener(BillAdapter adapter, UserBillInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    public static View.OnClickListener create(BillAdapter adapter, UserBillInfo info) {
        return new BillItemClickListener(adapter, info);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Tracking is reported before the adapter runs, so the click is recorded even if
        // handleItemClick throws.
        VdsAgent.onClick(this, view);
        adapter.handleItemClick(info, view);
    }
}
