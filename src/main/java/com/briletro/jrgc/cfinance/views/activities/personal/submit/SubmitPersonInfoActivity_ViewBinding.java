/*
 * Binds the toolbar title and fragment container of SubmitPersonInfoActivity on top of the base
 * activity bindings, and clears both fields on unbind.
 */
package com.briletro.jrgc.cfinance.views.activities.personal.submit;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

public class SubmitPersonInfoActivity_ViewBinding<T extends SubmitPersonInfoActivity>
        extends BaseActivity_ViewBinding<T> {
    @UiThread
    public SubmitPersonInfoActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the layout has no view with this id, or if that view is
        // not of the stated type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind(), and the fields are then cleared through that
        // local.
        T target = this.target;
        super.unbind();

        target.toolbarTitle = null;
        target.fragmentContainer = null;
    }
}
