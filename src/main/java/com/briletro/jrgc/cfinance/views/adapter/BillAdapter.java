package com.briletro.jrgc.cfinance.views.adapter;

import android.view.View;

import com.briletro.jrgc.cfinance.data.remote.model.response.UserBillInfo;

/**
 * Takes the taps of a UserBillInfo bill row: the row itself through BillItemClickListener and its
 * repay option through BillOptionClickListener. No screen lists such rows, so nothing extends it.
 */
abstract class BillAdapter {

    abstract void handleItemClick(UserBillInfo info, View view);

    abstract void handleRepayClick(UserBillInfo info, View view);
}
