/*
 * Binds the eight annotated view fields of an EditFragment to views looked up by id in a root
 * view, and clears them again. The constructor fills each field, and unbind sets each one to null
 * and then drops the target, so a binding can be cleared once and a second unbind throws.
 */
package com.briletro.jrgc.cfinance.views.fragment.personal.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;

public class EditFragment_ViewBinding<T extends EditFragment> implements Unbinder {
    protected T target;

    @UiThread
    public EditFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup must find a view of the stated type under source or binding fails; the
        // quoted text names the field in that error.
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.editContent2 = Utils.findRequiredViewAsType(source, R.id.edit_content2, "field 'editContent2'", EditText.class);
        target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'buttonSubmit'", Button.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
        target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTips = null;
        target.tvTitle1 = null;
        target.editContent = null;
        target.tvTitle2 = null;
        target.editContent2 = null;
        target.buttonSubmit = null;
        target.layout1 = null;
        target.layout2 = null;

        // Dropping the target is what marks this binding as cleared for the check above.
        this.target = null;
    }
}
