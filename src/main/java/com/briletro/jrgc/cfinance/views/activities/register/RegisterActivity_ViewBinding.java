/*
 * Binds the fields of RegisterActivity to views in the inflated layout and wires the five
 * clickable views to its onClick. For each id, the constructor finds the view in source and
 * assigns the typed view to the activity field. Clickable views also get a
 * DebouncingOnClickListener and are kept in a field here. unbind reverses this: it nulls the
 * activity fields and removes the listener from each stored view, so it relies on the constructor
 * having run.
 */
package com.briletro.jrgc.cfinance.views.activities.register;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These fields are kept only so that unbind can remove the click listener from each view;
     * confirm and the agreement text have no activity field.
     */
    private View showHideView;
    private View sendCodeView;
    private View agreementView;
    private View confirmView;
    private View agreementTxtView;

    @UiThread
    public RegisterActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails with the quoted description when the id is missing from
        // source or the view has another type, so the layout and the field declarations must
        // match.
        target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", TextView.class);
        target.mPhoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'mPhoneCode'", EditText.class);
        target.mUserPassword = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'mUserPassword'", EditText.class);
        // A view that is both a field and a click target is found once as a plain View. It is then
        // cast for the field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.show_hide_image, "field 'mShowHideImage' and method 'onClick'");
        target.mShowHideImage = Utils.castView(view, R.id.show_hide_image, "field 'mShowHideImage'", ImageView.class);
        showHideView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a fast
        // double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.register_tip_layout, "field 'mTipLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.get_code_txt, "field 'mSendCodeText' and method 'onClick'");
        target.mSendCodeText = Utils.castView(view, R.id.get_code_txt, "field 'mSendCodeText'", TextView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.register_agree_layout, "field 'mAgreementLayout' and method 'onClick'");
        target.mAgreementLayout = Utils.castView(view, R.id.register_agree_layout, "field 'mAgreementLayout'", LinearLayout.class);
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mSelectImg = Utils.findRequiredViewAsType(source, R.id.register_select_agreement_img, "field 'mSelectImg'", ImageView.class);
        target.mComeFromJrgcTip = Utils.findRequiredViewAsType(source, R.id.register_come_from_jrgc_tip, "field 'mComeFromJrgcTip'", TextView.class);
        target.mInviteCodeLayout = Utils.findRequiredViewAsType(source, R.id.invite_code_layout, "field 'mInviteCodeLayout'", RelativeLayout.class);
        target.mInviteCodeEdit = Utils.findRequiredViewAsType(source, R.id.invite_code_edit, "field 'mInviteCodeEdit'", EditText.class);
        // Confirm and the agreement text are click targets only, so nothing is assigned to the
        // activity for them.
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.register_agreement_txt, "method 'onClick'");
        agreementTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind, and all the clearing below goes through
        // that reference.
        T target = this.target;

        super.unbind();
        // After these assignments the activity no longer holds its views, and any later use of
        // them throws NullPointerException.
        target.mPhoneNumber = null;
        target.mPhoneCode = null;
        target.mUserPassword = null;
        target.mShowHideImage = null;
        target.mTipLayout = null;
        target.mSendCodeText = null;
        target.mAgreementLayout = null;
        target.mSelectImg = null;
        target.mComeFromJrgcTip = null;
        target.mInviteCodeLayout = null;
        target.mInviteCodeEdit = null;

        // Each stored view loses its listener and stops calling the activity's onClick. This step
        // expects the stored views to be non-null, which holds for one unbind after construction.
        showHideView.setOnClickListener(null);
        showHideView=null;
        sendCodeView.setOnClickListener(null);
        sendCodeView=null;
        agreementView.setOnClickListener(null);
        agreementView=null;
        confirmView.setOnClickListener(null);
        confirmView=null;
        agreementTxtView.setOnClickListener(null);
        agreementTxtView=null;
    }
}
