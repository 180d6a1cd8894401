/*
 * Attaches a PayResultActivity to its inflated layout. It finds the image, four text views and
 * both buttons by id and assigns them to the activity's fields. Both buttons get their own
 * debouncing listener, and each listener calls the single onClick with the clicked view, so
 * onClick can tell the buttons apart by id. unbind clears every field and detaches both listeners,
 * leaving the activity with no references into the layout.
 */
package com.briletro.jrgc.cfinance.views.activities.repayment.result;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> extends BaseActivity_ViewBinding<T> {
    private View applyMoneyView;
    private View promoteAmountView;

    @UiThread
    public PayResultActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.mPayResultImg = Utils.findRequiredViewAsType(source, R.id.pay_result_img, "field 'mPayResultImg'", ImageView.class);
        target.mPayResultTxt = Utils.findRequiredViewAsType(source, R.id.pay_result_txt, "field 'mPayResultTxt'", TextView.class);
        target.mPayResultWelcomeTxt = Utils.findRequiredViewAsType(source, R.id.pay_result_welcome_txt, "field 'mPayResultWelcomeTxt'", TextView.class);
        target.mPayResultNum = Utils.findRequiredViewAsType(source, R.id.pay_result_pay_num, "field 'mPayResultNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_result_btn_apply_money, "field 'mBtnApplyMoney' and method 'onClick'");
        target.mBtnApplyMoney = Utils.castView(view, R.id.pay_result_btn_apply_money, "field 'mBtnApplyMoney'", Button.class);
        // The button views are kept in applyMoneyView and promoteAmountView as well as in the
        // target's fields, so unbind can remove the listeners.
        applyMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_result_btn_promote_amount, "field 'mBtnPromoteAmount' and method 'onClick'");
        target.mBtnPromoteAmount = Utils.castView(view, R.id.pay_result_btn_promote_amount, "field 'mBtnPromoteAmount'", Button.class);
        promoteAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The contact text is bound last, after the buttons. Its lookup still fails if the id is
        // absent from the layout, since the lookup is a required one.
        target.mTxtContact = Utils.findRequiredViewAsType(source, R.id.pay_result_contact_us_txt, "field 'mTxtContact'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind runs, and the null assignments below go
        // through this local copy.
        T target = this.target;

        super.unbind();
        target.mPayResultImg = null;
        target.mPayResultTxt = null;
        target.mPayResultWelcomeTxt = null;
        target.mPayResultNum = null;
        target.mBtnApplyMoney = null;
        target.mBtnPromoteAmount = null;
        target.mTxtContact = null;
        // Each listener is removed before its reference is dropped, so no click can reach the
        // activity after unbinding.
        applyMoneyView.setOnClickListener(null);
        applyMoneyView = null;
        promoteAmountView.setOnClickListener(null);
        promoteAmountView = null;
    }
}
