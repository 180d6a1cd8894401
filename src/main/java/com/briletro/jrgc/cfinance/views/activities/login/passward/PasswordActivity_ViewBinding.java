/*
 * Butter Knife binding for PasswordActivity: the constructor finds each bound view in the layout,
 * stores it in the activity field of the matching type, and routes clicks on the eye icon, login
 * button, forgot-password link and back button to the single onClick method. Each clickable view
 * is also kept here so unbind() can detach its listener later. unbind() clears every field the
 * constructor set and removes all four listeners, so the activity no longer holds or is called by
 * those views.
 */
package com.briletro.jrgc.cfinance.views.activities.login.passward;

import android.support.annotation.UiThread;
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

public class PasswordActivity_ViewBinding<T extends PasswordActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Clickable views kept only so unbind() can remove their listeners; the back button has no
     * activity field, so goBackView is its only reference.
     */
    private View loginImgEyeView;
    private View loginBtnView;
    private View loginForgetBtnView;
    private View goBackView;

    @UiThread
    public PasswordActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
        target.mLoginTitleTxt = Utils.findRequiredViewAsType(source, R.id.login_title_txt, "field 'mLoginTitleTxt'", TextView.class);
        target.mLoginImgHead = Utils.findRequiredViewAsType(source, R.id.login_img_head, "field 'mLoginImgHead'", ImageView.class);
        target.mLoginWelcomeTxt = Utils.findRequiredViewAsType(source, R.id.login_welcome_txt, "field 'mLoginWelcomeTxt'", TextView.class);
        target.mLoginEditText = Utils.findRequiredViewAsType(source, R.id.login_edit_text, "field 'mLoginEditText'", EditText.class);
        // For a view that is both a field and a click target, it is found once, cast into the
        // field, then given a listener.
        View view = Utils.findRequiredView(source, R.id.login_img_eye, "field 'mLoginImgEye' and method 'onClick'");
        target.mLoginImgEye = Utils.castView(view, R.id.login_img_eye, "field 'mLoginImgEye'", ImageView.class);
        this.loginImgEyeView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on login
        // does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onClick'");
        target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
        this.loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_forget_btn, "field 'mLoginForgetBtn' and method 'onClick'");
        target.mLoginForgetBtn = Utils.castView(view, R.id.login_forget_btn, "field 'mLoginForgetBtn'", TextView.class);
        this.loginForgetBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mBackGroundImg = Utils.findRequiredViewAsType(source, R.id.login_background_img, "field 'mBackGroundImg'", ImageView.class);
        // The back button is bound for clicks only; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.login_btn_go_back, "method 'onClick'");
        this.goBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }


    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() and used for the clearing that
        // follows.
        PasswordActivity target = this.target;

        super.unbind();

        target.llBar = null;
        target.mLoginTitleTxt = null;
        target.mLoginImgHead = null;
        target.mLoginWelcomeTxt = null;
        target.mLoginEditText = null;
        target.mLoginImgEye = null;
        target.mLoginBtn = null;
        target.mLoginForgetBtn = null;
        target.mBackGroundImg = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        this.loginImgEyeView.setOnClickListener(null);
        this.loginImgEyeView = null;
        this.loginBtnView.setOnClickListener(null);
        this.loginBtnView = null;
        this.loginForgetBtnView.setOnClickListener(null);
        this.loginForgetBtnView = null;
        goBackView.setOnClickListener(null);
        this.goBackView = null;

    }
}
