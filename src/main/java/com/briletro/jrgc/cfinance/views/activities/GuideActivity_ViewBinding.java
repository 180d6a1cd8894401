/*
 * Binds the guide pager view into GuideActivity on top of the base binding; unbind clears that
 * field after the base unbind so the activity keeps no view after teardown.
 */
package com.briletro.jrgc.cfinance.views.activities;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

public class GuideActivity_ViewBinding<T extends GuideActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public GuideActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if the layout lacks guide_viewpager or if that view is not a ViewPager.
    target.mGuideViewpager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'mGuideViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mGuideViewpager = null;
  }
}
