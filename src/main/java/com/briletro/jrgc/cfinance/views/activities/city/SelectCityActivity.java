/*
 * Lets the user pick a city from a list and hands the choice back to the screen that started this
 * one. initViews loads the cities through CityReader and shows them with CityListAdapter, then
 * attaches the listeners. A tap on a city returns it as the "selected_city" extra with RESULT_OK
 * and closes the screen. Touching a letter on the side bar scrolls the list to that letter's
 * entries.
 */
package com.briletro.jrgc.cfinance.views.activities.city;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.remote.model.response.City;
import com.briletro.jrgc.cfinance.utils.CityReader;
import com.briletro.jrgc.cfinance.views.adapter.CityListAdapter;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.widgets.SideLetterBar;

import java.util.List;

public class SelectCityActivity extends BackBaseActivity<BasePresenter> {

    @BindView(R.id.listview_all_city)
    ListView listviewAllCity;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;

    private CityReader cityLoader;
    private List<City.CitysBean> cities;
    private CityListAdapter cityAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city_layout;

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is made; this screen's logic lives in the activity itself.
        return null;

    }

    @Override
    public void initData() {
        super.initData();
        setTitle(getString(R.string.select_city));
    }

    @Override
    public void initViews() {
        super.initViews();
        cityLoader = new CityReader(this);
        // The cities are read at once on this call, before the adapter is built from them.
        cities = cityLoader.loadCities();

        cityAdapter = new CityListAdapter(this, cities);
        listviewAllCity.setAdapter(cityAdapter);
        // Must run after the adapter is created, because the listeners are registered on
        // cityAdapter.
        setupListeners();
    }

    // Wires up the city click and side letter bar listeners
    private void setupListeners() {
        cityAdapter.setOnCityClickListener(city -> onCitySelected(city));

        sideLetterBar.setOverlay(tvLetterOverlay);
        sideLetterBar.setOnLetterChangedListener(letter -> scrollToLetter(letter));


    }

    void onCitySelected(String city) {
        returnSelectedCity(city);
    }

    void scrollToLetter(String letter) {
        // 滚动到指定字母
        int position = cityAdapter.getPositionForLetter(letter);
        // A negative position is skipped, so the list stays where it is.
        if (position >= 0) {
            // The list is moved one row past the adapter position, so position 4 selects row 5.
            listviewAllCity.setSelection(position + 1);
        }
    }

    private void returnSelectedCity(String city) {
        Intent result = new Intent();
        result.putExtra("selected_city", city);
        // The result is set before finish(), so the caller receives it when this screen closes.
        setResult(RESULT_OK, result);
        finish();
    }

}
