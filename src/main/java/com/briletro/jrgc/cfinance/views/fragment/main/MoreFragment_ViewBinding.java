/*
 * Binds the eight annotated fields of MoreFragment and attaches debounced click listeners to its
 * seven onClick targets. Each clickable view is also kept in a private field so unbind can detach
 * its listener. The logout button gets a listener but no fragment field. unbind clears the fields
 * and listeners and may be called only once.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;

public class MoreFragment_ViewBinding<T extends MoreFragment> implements Unbinder {
    protected T target;

    /**
     * One reference per clickable view, held only so unbind can clear that view's listener.
     */
    private View phoneCallView;
    private View phoneCallLayoutView;
    private View aboutUsView;
    private View questionView;
    private View versionView;
    private View feedbackView;
    private View loginOutView;

    @UiThread
    public MoreFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if phone_call is missing. The message names both the field and the method because
        // the view is used for both.
        view = Utils.findRequiredView(source, R.id.phone_call, "field 'phoneCall' and method 'onClick'");
        // castView fails unless the view is an ImageView, matching the fragment's field type.
        target.phoneCall = Utils.castView(view, R.id.phone_call, "field 'phoneCall'", ImageView.class);
        phoneCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_call_layout, "field 'phoneCallLayout' and method 'onClick'");
        // Fields declared as plain View need no cast.
        target.phoneCallLayout = view;
        phoneCallLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_about_us_layout, "field 'moreAboutUsLayout' and method 'onClick'");
        target.moreAboutUsLayout = view;
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_question_layout, "field 'moreQuestionLayout' and method 'onClick'");
        target.moreQuestionLayout = view;
        questionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The version text and arrow are bound with a type check but receive no click listener.
        target.moreVersionTxt = Utils.findRequiredViewAsType(source, R.id.more_version_txt, "field 'moreVersionTxt'", TextView.class);
        target.moreVersionArrow = Utils.findRequiredViewAsType(source, R.id.more_version_arrow, "field 'moreVersionArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.more_version_layout, "field 'moreVersionLayout' and method 'onClick'");
        target.moreVersionLayout = view;
        versionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.person_center_feedback_layout, "field 'personCenterFeedbackLayout' and method 'onClick'");
        target.personCenterFeedbackLayout = view;
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only a listener is attached here, because MoreFragment has no field for the logout
        // button.
        view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onClick'");
        loginOutView = view;
        // Like the other listeners, it forwards to the fragment's single onClick, which switches
        // on the view id.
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
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears all eight fields on the fragment so it no longer holds the views.
        target.phoneCall = null;
        target.phoneCallLayout = null;
        target.moreAboutUsLayout = null;
        target.moreQuestionLayout = null;
        target.moreVersionTxt = null;
        target.moreVersionArrow = null;
        target.moreVersionLayout = null;
        target.personCenterFeedbackLayout = null;

        // Detaches the seven listeners, each of which captured the fragment, and then drops the
        // view references.
        phoneCallView.setOnClickListener(null);
        phoneCallView = null;
        phoneCallLayoutView.setOnClickListener(null);
        phoneCallLayoutView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        questionView.setOnClickListener(null);
        questionView = null;
        versionView.setOnClickListener(null);
        versionView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        loginOutView.setOnClickListener(null);
        loginOutView = null;

        // Nulling the target makes any later unbind call fail the guard above.
        this.target = null;
    }
}
