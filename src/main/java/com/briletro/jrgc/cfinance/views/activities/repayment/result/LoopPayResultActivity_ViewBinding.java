/*
 * Attaches a LoopPayResultActivity to its inflated layout. It looks up the image, three text views
 * and the button by id and stores them in the activity's fields, and it routes button clicks
 * through a debouncing listener to onViewClicked. unbind reverses all of this.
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

public class LoopPayResultActivity_ViewBinding<T extends LoopPayResultActivity> extends BaseActivity_ViewBinding<T> {
    private View jumpButtonView;

    @UiThread
    public LoopPayResultActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.mPayResultImg = Utils.findRequiredViewAsType(source, R.id.loop_pay_result_img, "field 'mPayResultImg'", ImageView.class);
        target.mPayResultTxt = Utils.findRequiredViewAsType(source, R.id.loop_pay_result_status, "field 'mPayResultTxt'", TextView.class);
        target.mPayResultDetailTxt = Utils.findRequiredViewAsType(source, R.id.loop_pay_result_text1, "field 'mPayResultDetailTxt'", TextView.class);
        target.mPayResultTipTxt = Utils.findRequiredViewAsType(source, R.id.loop_pay_result_text2, "field 'mPayResultTipTxt'", TextView.class);
        // The button view is also kept in jumpButtonView, so unbind can remove its click listener.
        view = Utils.findRequiredView(source, R.id.loop_pay_result_btn, "field 'mBtnJump' and method 'onViewClicked'");
        target.mBtnJump = Utils.castView(view, R.id.loop_pay_result_btn, "field 'mBtnJump'", Button.class);
        jumpButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind runs, and the field resets below use this
        // local copy.
        T target = this.target;

        super.unbind();
        target.mPayResultImg = null;
        target.mPayResultTxt = null;
        target.mPayResultDetailTxt = null;
        target.mPayResultTipTxt = null;
        target.mBtnJump = null;
        jumpButtonView.setOnClickListener(null);
        jumpButtonView = null;
    }
}
