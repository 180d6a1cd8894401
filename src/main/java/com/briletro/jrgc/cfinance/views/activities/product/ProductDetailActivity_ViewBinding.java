/*
 * Connects ProductDetailActivity's view fields to its layout on top of the base activity bindings,
 * routes taps on the bottom jump button to onViewClicked, and undoes all of this on unbind.
 */
package com.briletro.jrgc.cfinance.views.activities.product;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity>
        extends BaseActivity_ViewBinding<T> {

    private View jumpView;

    @UiThread
    public ProductDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each required lookup throws if the layout lacks the id or the view has a different type,
        // so a renamed view id must be matched in the layout.
        target.mProductImage = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mProductImage'", ImageView.class);
        target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_detail_name, "field 'mProductName'", TextView.class);
        target.mProductLoanRange = Utils.findRequiredViewAsType(source, R.id.product_detail_loan_range, "field 'mProductLoanRange'", TextView.class);
        target.mProductLabelLayout = Utils.findRequiredViewAsType(source, R.id.product_detail_label_layout, "field 'mProductLabelLayout'", LinearLayout.class);
        target.mTxtLoanTime = Utils.findRequiredViewAsType(source, R.id.product_detail_loan_time, "field 'mTxtLoanTime'", TextView.class);
        target.mTxtTimeRange = Utils.findRequiredViewAsType(source, R.id.product_detail_time_range, "field 'mTxtTimeRange'", TextView.class);
        target.mTxtDateRate = Utils.findRequiredViewAsType(source, R.id.product_detail_dateRate, "field 'mTxtDateRate'", TextView.class);

        // The jump button is looked up as a plain View first because it serves both the mJumpBtn
        // field and the click listener; the description names both for the error message.
        View jumpView = Utils.findRequiredView(source, R.id.bottom_layout_jump_btn, "field 'mJumpBtn' and method 'onViewClicked'");
        target.mJumpBtn = Utils.castView(jumpView, R.id.bottom_layout_jump_btn, "field 'mJumpBtn'", Button.class);
        // Kept in a field so that unbind can remove the click listener.
        this.jumpView = jumpView;
        // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap does not start
        // two loan checks or two downloads.
        jumpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });

        target.mDeclareLayout = Utils.findRequiredViewAsType(source, R.id.product_detail_declare_layout, "field 'mDeclareLayout'", LinearLayout.class);
        target.mHtmlTxt = Utils.findRequiredViewAsType(source, R.id.product_detail_web, "field 'mHtmlTxt'", WebView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind(), and the fields are then cleared through that
        // local.
        ProductDetailActivity target = this.target;
        super.unbind();

        target.mProductImage = null;
        target.mProductName = null;
        target.mProductLoanRange = null;
        target.mProductLabelLayout = null;
        target.mTxtLoanTime = null;
        target.mTxtTimeRange = null;
        target.mTxtDateRate = null;
        target.mJumpBtn = null;
        target.mDeclareLayout = null;
        target.mHtmlTxt = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        jumpView.setOnClickListener(null);
        jumpView = null;
    }
}
