/*
 * Opens the city picker on its own. The test builds the last row of its list adapter, taps the
 * city name in that row, and expects the picker to finish with RESULT_OK and that name under
 * "selected_city".
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.briletro.jrgc.cfinance.views.activities.city.SelectCityActivity;

import org.junit.Test;

/** Job 32 (pick a city for the loan application) and fault A6 (the last city, end of Z, is listed). */
public class SelectCityActivityTest extends AppTestBase {

    @Test
    public void lastCityOfTheListCanBePicked() {
        Activity picker = start(SelectCityActivity.class);
        assertEquals("选择城市", text(picker, R.id.toolbar_title));
        ListView list = picker.findViewById(R.id.listview_all_city);
        ListAdapter cities = list.getAdapter();
        // getView with no view to reuse inflates the row directly, so the last entry, at index
        // count - 1, is checked without scrolling the list.
        View lastRow = cities.getView(cities.getCount() - 1, null, list);
        TextView name = lastRow.findViewById(R.id.tv_item_city_listview_name);
        assertEquals("珠海市", name.getText().toString());
        // Tapping the name view itself, not the list row, is what ends the picker.
        name.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("珠海市", shadowOf(picker).getResultIntent().getStringExtra("selected_city"));
    }
}
