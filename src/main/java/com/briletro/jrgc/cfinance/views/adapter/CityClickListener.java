/*
 * Click listener for one city row: create captures the adapter, the row position and its city
 * name, and each click reports to VdsAgent.onClick before passing position, name and view to
 * adapter.onCityItemClick.
 */
package com.briletro.jrgc.cfinance.views.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CityClickListener implements View.OnClickListener {
  private final CityListAdapter adapter;
  private final String cityName;
  private final int position;

  /**
   * Private, so instances come only from create.
   */
  private CityClickListener(CityListAdapter adapter, int position, String cityName) {
    this.adapter = adapter;
    this.position = position;
    this.cityName = cityName;
  }

  public static View.OnClickListener create(CityListAdapter adapter, int position,
      String cityName) {
    return new CityClickListener(adapter, position, cityName);
  }

  @Override @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    adapter.onCityItemClick(position, cityName, v);
  }
}
