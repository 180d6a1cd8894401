/*
 * Binds views from a PersonalCenterFragment layout into the fragment's fields, wires six clickable
 * areas to its onClick, and undoes all of this in unbind. The constructor must run once the layout
 * exists. Every lookup is required, so a missing id fails there rather than leaving a null field.
 * The listener views are kept in this object because four of them have no field on the fragment,
 * and unbind needs them to detach listeners. After unbind this object holds no references, and a
 * second unbind throws.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.briletro.jrgc.cfinance.R;

public class PersonalCenterFragment_ViewBinding<T extends PersonalCenterFragment> implements Unbinder {
    /**
     * Cleared at the end of unbind; null means the bindings were already removed.
     */
    protected T target;

    private View moreLayoutView;

    private View bankLayoutView;

    private View weixinLayoutView;

    private View userInfoLayoutView;

    private View repayLayoutView;

    private View redPacketLayoutView;

    @UiThread
    public PersonalCenterFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.personInfo = Utils.findRequiredViewAsType(source, R.id.person_info, "field 'personInfo'", TextView.class);
        target.tvPerfectInfo = Utils.findRequiredViewAsType(source, R.id.tv_perfect_info, "field 'tvPerfectInfo'", TextView.class);
        // This view is both a fragment field and a click target, so it is found once and then
        // cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.person_center_more_layout, "field 'personCenterMoreLayout' and method 'onClick'");
        target.personCenterMoreLayout = Utils.castView(view, R.id.person_center_more_layout, "field 'personCenterMoreLayout'", RelativeLayout.class);
        moreLayoutView = view;
        // DebouncingOnClickListener drops a click that arrives right after another debounced
        // click, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six areas share one onClick, so the fragment has to tell them apart from the
                // view v it receives.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.person_center_bank_layout, "field 'personCenterBankLayout' and method 'onClick'");
        target.personCenterBankLayout = Utils.castView(view, R.id.person_center_bank_layout, "field 'personCenterBankLayout'", RelativeLayout.class);
        bankLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.personCenterSwipe = Utils.findRequiredViewAsType(source, R.id.person_center_swipe, "field 'personCenterSwipe'", SpringView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // This area has no fragment field; the reference stored below is the only way unbind can
        // reach it.
        view = Utils.findRequiredView(source, R.id.person_center_head_weixin_layout, "method 'onClick'");
        weixinLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.person_center_user_info_layout, "method 'onClick'");
        userInfoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.person_center_repay_layout, "method 'onClick'");
        repayLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.person_center_red_packet_layout, "method 'onClick'");
        redPacketLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: target is nulled at the end of this method, so a
        // repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.personInfo = null;
        target.tvPerfectInfo = null;
        target.personCenterMoreLayout = null;
        target.personCenterBankLayout = null;
        target.personCenterSwipe = null;
        target.tvUserName = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // anonymous listeners that call into the fragment.
        moreLayoutView.setOnClickListener(null);
        moreLayoutView = null;
        bankLayoutView.setOnClickListener(null);
        bankLayoutView = null;
        weixinLayoutView.setOnClickListener(null);
        weixinLayoutView = null;
        userInfoLayoutView.setOnClickListener(null);
        userInfoLayoutView = null;
        repayLayoutView.setOnClickListener(null);
        repayLayoutView = null;
        redPacketLayoutView.setOnClickListener(null);
        redPacketLayoutView = null;
        this.target = null;
    }
}
