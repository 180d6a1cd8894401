/*
 * Butter Knife binding for SplashActivity: the constructor finds R.id.splash_img in the source
 * view and assigns it to splash_img, failing if it is missing or not an ImageView; unbind runs the
 * base unbind, then nulls splash_img through a local reference to the target.
 */
package com.briletro.jrgc.cfinance.views.activities.splash;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

public class SplashActivity_ViewBinding<T extends SplashActivity> extends BaseActivity_ViewBinding<T> {
	@UiThread
	public SplashActivity_ViewBinding(T target, View source) {
		super(target, source);

		target.splash_img = Utils.findRequiredViewAsType(source, R.id.splash_img, "field 'splash_img'", ImageView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;

		super.unbind();

		target.splash_img = null;
	}
}
