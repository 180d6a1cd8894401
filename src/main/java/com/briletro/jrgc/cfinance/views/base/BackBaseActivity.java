/*
 * Activity base that makes the toolbar a back button and reacts to account changes. initData
 * records the signed-in uid once, and onResume compares it with the session's current uid. If they
 * differ, it sends the user to the main screen at page 0. The home menu item calls onBackPressed.
 */
package com.briletro.jrgc.cfinance.views.base;

import android.view.MenuItem;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.auth.AccountSession;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.StringUtils;

public abstract class BackBaseActivity<T extends BasePresenter> extends BaseActivity<T> {

  private String userId;

  @Override public void initData() {
    super.initData();
    userId = AccountSession.getInstance(this).getUserInfo().getUid();
  }

  @Override protected void setupToolbar() {
    super.setupToolbar();
    if (toolbar != null) {
      toolbar.setNavigationIcon(R.drawable.go_back_icon);
    }
    // The action bar's own title is hidden, and titles go through BaseActivity.setTitle into the
    // toolbar_title view.
    if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
  }

  @Override @Instrumented public boolean onOptionsItemSelected(MenuItem item) {
    VdsAgent.onOptionsItemSelected(this, item);
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    boolean handled = super.onOptionsItemSelected(item);
    VdsAgent.handleClickResult(new Boolean(handled));
    return handled;
  }

  @Override protected void onResume() {
    super.onResume();
    // An empty recorded uid skips the check, for example on a screen opened while signed out. A
    // recorded "A" against a current "B" triggers gotoMain.
    if (!StringUtils.isEmpty(userId)
        && !userId.equals(AccountSession.getInstance(this).getUserInfo().getUid())) {
      DeliveryData data = new DeliveryData();
      data.main_page_index = 0;
      Navigator.gotoMain(this, data);
    }
  }

  public void hideToolbar() {
    if (toolbar != null) {
      toolbar.setVisibility(View.GONE);
    }
  }

  public void showToolbar() {
    if (toolbar != null) {
      toolbar.setVisibility(View.VISIBLE);
    }
  }
}
