/*
 * Butter Knife binding for MainActivity: the constructor fills the tab host field after the base
 * class binds, and unbind clears it after the base unbind.
 */
package com.briletro.jrgc.cfinance.views.activities.main;

import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public MainActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the layout has no view with this id.
        target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mTabHost = null;
    }
}
