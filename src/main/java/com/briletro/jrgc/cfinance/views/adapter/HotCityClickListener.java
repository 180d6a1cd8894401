/*
 * Connects a hot-city grid to the CityListAdapter that owns it. Each grid item click is reported
 * to the tracking hook and then passed, together with the grid's HotCityAdapter, to
 * onHotCityItemClick, which gets the city name from that adapter.
 */
package com.briletro.jrgc.cfinance.views.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class HotCityClickListener implements AdapterView.OnItemClickListener {
    private final CityListAdapter cityAdapter;
    private final HotCityAdapter hotAdapter;

    private HotCityClickListener(CityListAdapter cityAdapter, HotCityAdapter hotAdapter) {
        this.cityAdapter = cityAdapter;
        this.hotAdapter = hotAdapter;
    }

    public static AdapterView.OnItemClickListener create(CityListAdapter cityAdapter, HotCityAdapter hotAdapter) {
        return new HotCityClickListener(cityAdapter, hotAdapter);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The grid adapter is passed along with the call because CityListAdapter builds a new one
        // for each header row.
        cityAdapter.onHotCityItemClick(hotAdapter, parent, view, position, id);
    }
}
