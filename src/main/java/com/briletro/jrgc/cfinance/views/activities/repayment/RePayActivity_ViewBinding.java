/*
 * Binds RePayActivity's layout views into the activity's fields, wires four of them to its
 * onClick, and undoes all of it in unbind. The constructor looks up each id in the source view and
 * casts it where the field has a concrete type. The four clickable views are also kept here so
 * that unbind can detach their listeners. unbind must follow the constructor exactly once, and
 * afterwards the activity's bound fields are null.
 */
package com.briletro.jrgc.cfinance.views.activities.repayment;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

public class RePayActivity_ViewBinding<T extends RePayActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the same view as the target's field, kept only so that unbind can remove its listener
   * after the target field is cleared.
   */
  private View bankCardLayoutView;
  private View repayButtonView;
  private View hasRepayLayoutView;
  private View repayAllMoneyView;

  @UiThread
  public RePayActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails with this description if the id is absent from the layout, so every
    // id used here must exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.repay_bank_card_layout, "field 'mRepayBankCardLayout' and method 'onClick'");
    target.mRepayBankCardLayout = Utils.castView(view, R.id.repay_bank_card_layout, "field 'mRepayBankCardLayout'", ConstraintLayout.class);
    bankCardLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All four clickable views call the same
    // target.onClick, so that method must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRepayBankCard = Utils.findRequiredViewAsType(source, R.id.repay_bank_card, "field 'mRepayBankCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_layout_jump_btn, "field 'mBtnRepay' and method 'onClick'");
    target.mBtnRepay = Utils.castView(view, R.id.bottom_layout_jump_btn, "field 'mBtnRepay'", Button.class);
    repayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mProductLogo = Utils.findRequiredViewAsType(source, R.id.product_logo, "field 'mProductLogo'", ImageView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    // Assigned as a plain View with no cast, as are mHasRePayLayout and mRepayMoneyEditLayout.
    target.firstLayout = Utils.findRequiredView(source, R.id.repay_first_layout, "field 'firstLayout'");
    target.mLoanLeftAmt = Utils.findRequiredViewAsType(source, R.id.repay_layout_repay_num, "field 'mLoanLeftAmt'", TextView.class);
    target.mOverdueNum = Utils.findRequiredViewAsType(source, R.id.repay_layout_overdue_num, "field 'mOverdueNum'", TextView.class);
    target.mDueTime = Utils.findRequiredViewAsType(source, R.id.repay_due_time, "field 'mDueTime'", TextView.class);
    target.mHasPayedNum = Utils.findRequiredViewAsType(source, R.id.repay_has_repay_num, "field 'mHasPayedNum'", TextView.class);
    // This layout is both a bound field and a click source, but unlike the other three it is not
    // cast.
    view = Utils.findRequiredView(source, R.id.repay_has_repay_layout, "field 'mHasRePayLayout' and method 'onClick'");
    target.mHasRePayLayout = view;
    hasRepayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPayedArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow1, "field 'mPayedArrow'", ImageView.class);
    target.mBankArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow2, "field 'mBankArrow'", ImageView.class);
    target.mPayingMoneyEdit = Utils.findRequiredViewAsType(source, R.id.repay_money_edit, "field 'mPayingMoneyEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.repay_btn_all_money, "field 'mBtnPayingAll' and method 'onClick'");
    target.mBtnPayingAll = Utils.castView(view, R.id.repay_btn_all_money, "field 'mBtnPayingAll'", TextView.class);
    repayAllMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRepayMoneyEditLayout = Utils.findRequiredView(source, R.id.repay_edit_money_layout, "field 'mRepayMoneyEditLayout'");
    target.mUnder200Layout = Utils.findRequiredViewAsType(source, R.id.repay_repay_money_blow_200_layout, "field 'mUnder200Layout'", LinearLayout.class);
    target.mUnder200Txt = Utils.findRequiredViewAsType(source, R.id.repay_money_txt, "field 'mUnder200Txt'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before super.unbind(), so the clears below do not depend on the
    // base class leaving this.target set.
    T target = this.target;
    super.unbind();

    // Clearing each field drops the activity's references into the view tree.
    target.mRepayBankCardLayout = null;
    target.mRepayBankCard = null;
    target.mBtnRepay = null;
    target.mProductLogo = null;
    target.mProductName = null;
    target.firstLayout = null;
    target.mLoanLeftAmt = null;
    target.mOverdueNum = null;
    target.mDueTime = null;
    target.mHasPayedNum = null;
    target.mHasRePayLayout = null;
    target.mPayedArrow = null;
    target.mBankArrow = null;
    target.mPayingMoneyEdit = null;
    target.mBtnPayingAll = null;
    target.mRepayMoneyEditLayout = null;
    target.mUnder200Layout = null;
    target.mUnder200Txt = null;

    // Removing the listeners stops the views from referencing the anonymous listeners that capture
    // target. These fields are null afterwards, so unbind must run only once.
    bankCardLayoutView.setOnClickListener(null);
    bankCardLayoutView = null;
    repayButtonView.setOnClickListener(null);
    repayButtonView = null;
    hasRepayLayoutView.setOnClickListener(null);
    hasRepayLayoutView = null;
    repayAllMoneyView.setOnClickListener(null);
    repayAllMoneyView = null;
  }
}
