/*
 * List adapter for a grid of five fixed city names that the constructor fills in. getView inflates
 * item_hot_city_gridview only when no recycled view is passed, and caches its TextView in a
 * ViewHolder stored as the view's tag. It sets the name again on every call.
 */
package com.briletro.jrgc.cfinance.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briletro.jrgc.cfinance.R;

import java.util.ArrayList;
import java.util.List;

public class HotCityAdapter extends BaseAdapter {

  private Context context;
  private List<String> cities;

  public HotCityAdapter(Context context) {
    this.context = context;
    cities = new ArrayList<>();
    cities.add("北京市");
    cities.add("上海市");
    cities.add("广州市");
    cities.add("深圳市");
    cities.add("杭州市");
  }

  @Override public int getCount() {
    return cities == null ? 0 : cities.size();
  }

  public String getCityName(int position) {
    // Positions outside 0 to 4 make get throw IndexOutOfBoundsException.
    return cities == null ? null : cities.get(position);
  }

  @Override public Object getItem(int position) {
    return getCityName(position);
  }

  /**
   * The row position doubles as the item id.
   */
  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_city_gridview, parent, false);
      viewHolder = new ViewHolder();
      viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_hot_city_name);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    // Set on every call because a recycled view still shows the city it held before.
    viewHolder.titleView.setText(cities.get(position));

    return convertView;
  }

  public static class ViewHolder {
    TextView titleView;
  }
}
