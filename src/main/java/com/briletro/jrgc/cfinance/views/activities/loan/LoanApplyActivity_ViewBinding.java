/*
 * Binds LoanApplyActivity's form views by resource id and wires seven of them to the activity's
 * single onClick handler. The constructor runs on the UI thread after the base binding, filling
 * the target's fields. unbind reverses this: it clears those fields, detaches the click listeners
 * and drops the references to the views. The seven click-view fields are the only state shared
 * between the two methods, and unbind depends on the constructor having set them.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

/**
 * T is any LoanApplyActivity subtype, so subclasses reuse this binding for the same layout ids.
 */
public class LoanApplyActivity_ViewBinding<T extends LoanApplyActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of the seven fields holds a clicked view only so unbind can remove its listener later.
   * Without them, the listeners would keep the target reachable through the views.
   */
  private View cityView;
  private View submitView;
  private View workYearsView;
  private View marriageView;
  private View contactRelationView;
  private View incomeView;
  private View termView;

  @UiThread
  public LoanApplyActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType looks up the view and casts it in one step. This is used for views
    // that need no click handler.
    target.editLoanAmount = Utils.findRequiredViewAsType(source, R.id.edit_loan_amount, "field 'editLoanAmount'", EditText.class);
    target.termLayout = Utils.findRequiredViewAsType(source, R.id.term_layout, "field 'termLayout'", RelativeLayout.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editIdNumber = Utils.findRequiredViewAsType(source, R.id.edit_id_number, "field 'editIdNumber'", EditText.class);
    target.editCreditCard = Utils.findRequiredViewAsType(source, R.id.edit_credit_card, "field 'editCreditCard'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    // Clickable views are looked up first as plain Views and cast afterwards, so the same
    // reference can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    cityView = view;
    // Butterknife's debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onClick twice. The view is passed on so the activity can tell which field was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editHomeAddress = Utils.findRequiredViewAsType(source, R.id.edit_home_address, "field 'editHomeAddress'", EditText.class);
    target.editContact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'editContact'", EditText.class);
    target.editContatPhone = Utils.findRequiredViewAsType(source, R.id.edit_contat_phone, "field 'editContatPhone'", EditText.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // Submit shares the same onClick entry point as the choice fields, so any change there must
    // keep the btn_submit case distinct.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLoanTitle = Utils.findRequiredViewAsType(source, R.id.tv_loan_title, "field 'tvLoanTitle'", TextView.class);
    target.tvLoan = Utils.findRequiredViewAsType(source, R.id.tv_loan, "field 'tvLoan'", TextView.class);
    target.loanAmountLayout = Utils.findRequiredViewAsType(source, R.id.loan_amount_layout, "field 'loanAmountLayout'", RelativeLayout.class);
    // Work years, marriage, contact relation, income and term below repeat the city pattern: find,
    // cast, store, attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_work_years, "field 'tvWorkYears' and method 'onClick'");
    target.tvWorkYears = Utils.castView(view, R.id.tv_work_years, "field 'tvWorkYears'", TextView.class);
    workYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marriage, "field 'tvMarriage' and method 'onClick'");
    target.tvMarriage = Utils.castView(view, R.id.tv_marriage, "field 'tvMarriage'", TextView.class);
    marriageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_relation, "field 'tvContactRelation' and method 'onClick'");
    target.tvContactRelation = Utils.castView(view, R.id.tv_contact_relation, "field 'tvContactRelation'", TextView.class);
    contactRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onClick'");
    target.tvIncome = Utils.castView(view, R.id.tv_income, "field 'tvIncome'", TextView.class);
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_term, "field 'tvTerm' and method 'onClick'");
    target.tvTerm = Utils.castView(view, R.id.tv_term, "field 'tvTerm'", TextView.class);
    termView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last. It is a plain field with no listener, so unbind only nulls it.
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so clearing the fields below does not
    // depend on what the base class does to this.target.
    T target = this.target;
    super.unbind();

    // Nulling every bound field lets the views be collected with the layout even while the
    // activity object lives on.
    target.editLoanAmount = null;
    target.termLayout = null;
    target.editName = null;
    target.editIdNumber = null;
    target.editCreditCard = null;
    target.editEmail = null;
    target.tvCity = null;
    target.editHomeAddress = null;
    target.editContact = null;
    target.editContatPhone = null;
    target.tvAgree = null;
    target.btnSubmit = null;
    target.tvLoanTitle = null;
    target.tvLoan = null;
    target.loanAmountLayout = null;
    target.tvWorkYears = null;
    target.tvMarriage = null;
    target.tvContactRelation = null;
    target.tvIncome = null;
    target.tvTerm = null;
    target.nestedScrollview = null;

    // Each listener is removed before its field is cleared. Otherwise the view would still hold an
    // anonymous listener that captures the target.
    cityView.setOnClickListener(null);
    cityView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    workYearsView.setOnClickListener(null);
    workYearsView = null;
    marriageView.setOnClickListener(null);
    marriageView = null;
    contactRelationView.setOnClickListener(null);
    contactRelationView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    termView.setOnClickListener(null);
    termView = null;
  }
}
