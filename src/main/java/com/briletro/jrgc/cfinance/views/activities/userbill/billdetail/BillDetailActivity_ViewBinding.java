/*
 * Connects BillDetailActivity's view fields to the views found by id in the source view, and sends
 * the repay button's clicks to onClick through a DebouncingOnClickListener. The constructor looks
 * each view up by id and expected type, so a missing or wrongly typed view fails during binding
 * rather than on first use. unbind runs the base unbind, then clears every bound field and removes
 * the button's listener, leaving jumpBtnView null.
 */
package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

public class BillDetailActivity_ViewBinding<T extends BillDetailActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View jumpBtnView;

    @UiThread
    public BillDetailActivity_ViewBinding(T target, View source) {
        super(target, source);

        // The quoted text names the field in the error that is raised when the view is missing or
        // has the wrong type.
        target.billDetailDueTime = Utils.findRequiredViewAsType(source, R.id.bill_detail_due_time, "field 'billDetailDueTime'", TextView.class);
        target.billDetailPayingItemNum = Utils.findRequiredViewAsType(source, R.id.bill_detail_will_pay_item_num, "field 'billDetailPayingItemNum'", TextView.class);
        target.billDetailPunishItemNum = Utils.findRequiredViewAsType(source, R.id.bill_detail_punish_item_num, "field 'billDetailPunishItemNum'", TextView.class);
        target.receiveMoney = Utils.findRequiredViewAsType(source, R.id.bill_detail_arrive_account_item_num, "field 'receiveMoney'", TextView.class);
        target.billDetailBorrowItemNum = Utils.findRequiredViewAsType(source, R.id.bill_detail_loan_amount, "field 'billDetailBorrowItemNum'", TextView.class);
        target.billDetailLoanLimitTime = Utils.findRequiredViewAsType(source, R.id.bill_detail_loan_limit_time, "field 'billDetailLoanLimitTime'", TextView.class);
        target.hasPayedMoney = Utils.findRequiredViewAsType(source, R.id.bill_detail_has_payed_item_num, "field 'hasPayedMoney'", TextView.class);
        target.billDetailBorrowItemTime = Utils.findRequiredViewAsType(source, R.id.bill_detail_borrow_item_time, "field 'billDetailBorrowItemTime'", TextView.class);

        // The button is found once as a plain View, so the same object is cast for the field,
        // stored for unbind, and given the listener.
        View view = Utils.findRequiredView(source, R.id.bottom_layout_jump_btn, "field 'billDetailRepayBtn' and method 'onClick'");
        target.billDetailRepayBtn = Utils.castView(view, R.id.bottom_layout_jump_btn, "field 'billDetailRepayBtn'",Button.class);
        jumpBtnView=view;
        // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mStatusImg = Utils.findRequiredViewAsType(source, R.id.bill_detail_status_img, "field 'mStatusImg'", ImageView.class);
        target.firstLayout = Utils.findRequiredViewAsType(source, R.id.bill_detail_first_layout, "field 'firstLayout'", LinearLayout.class);
        target.overdueMoneyLayout = Utils.findRequiredViewAsType(source, R.id.bill_detail_overdue_money_layout, "field 'overdueMoneyLayout'", LinearLayout.class);
        // The separator lines are bound as plain Views because the activity only toggles their
        // visibility.
        target.overdueLine = Utils.findRequiredView(source, R.id.bill_detail_overdue_money_layout_line, "field 'overdueLine'");
        target.dueTimeLayout = Utils.findRequiredViewAsType(source, R.id.bill_detail_due_time_layout, "field 'dueTimeLayout'", LinearLayout.class);
        target.dueTimeLayoutLine = Utils.findRequiredView(source, R.id.bill_detail_due_time_layout_line, "field 'dueTimeLayoutLine'");
        target.productName = Utils.findRequiredViewAsType(source, R.id.bill_detail_product_name, "field 'productName'", TextView.class);
        target.productLogo = Utils.findRequiredViewAsType(source, R.id.bill_detail_product_img, "field 'productLogo'", ImageView.class);
        target.bottomLayout = Utils.findRequiredView(source, R.id.bottom_btn_layout, "field 'bottomLayout'");
        target.shodow = Utils.findRequiredViewAsType(source, R.id.bottom_layout_shadow, "field 'shodow'", ImageView.class);
        target.secondLayout = Utils.findRequiredViewAsType(source, R.id.bill_detail_second_layout, "field 'secondLayout'", LinearLayout.class);
        target.mHeaderFirstLayout = Utils.findRequiredView(source, R.id.bill_detail_header_first_layout, "field 'mHeaderFirstLayout'");
    }

    @Override
    public void unbind() {
        // Held in a local so the fields can still be cleared after super.unbind() has run.
        BillDetailActivity target = this.target;

        super.unbind();

        target.billDetailDueTime = null;
        target.billDetailPayingItemNum = null;
        target.billDetailPunishItemNum = null;
        target.receiveMoney = null;
        target.billDetailBorrowItemNum = null;
        target.billDetailLoanLimitTime = null;
        target.hasPayedMoney = null;
        target.billDetailBorrowItemTime = null;
        target.billDetailRepayBtn = null;
        target.mStatusImg = null;
        target.firstLayout = null;
        target.overdueMoneyLayout = null;
        target.overdueLine = null;
        target.dueTimeLayout = null;
        target.dueTimeLayoutLine = null;
        target.productName = null;
        target.productLogo = null;
        target.bottomLayout = null;
        target.shodow = null;
        target.secondLayout = null;
        target.mHeaderFirstLayout = null;

        // Removing the listener drops the anonymous class's reference to target, so the button no
        // longer keeps the activity reachable.
        jumpBtnView.setOnClickListener(null);
        jumpBtnView = null;

    }
}
