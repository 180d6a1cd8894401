/*
 * Feeds a ListView of cities in which row 0 is a grid of hot cities and each later row is a city
 * from the list, shifted down by one. The constructor records, from each city's pinyin initial,
 * where each initial first appears, so a side index can jump there through getPositionForLetter.
 * getView builds the hot-city grid fresh on each call and reuses holders for city rows, showing an
 * initial header only when it differs from the previous city's initial. Clicks from both kinds of
 * row come back through onHotCityItemClick and onCityItemClick and are passed to the
 * CityClickListener set with setOnCityClickListener.
 */
package com.briletro.jrgc.cfinance.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.remote.model.response.City;
import com.briletro.jrgc.cfinance.utils.InitialUtils;
import com.briletro.jrgc.cfinance.views.widgets.WrapHeightGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter {


    /**
     * The backing list may be null; in that case the adapter shows only the hot-city row.
     */
    private List<City.CitysBean> cities;

    private Context context;

    private LayoutInflater inflater;

    /**
     * Maps each initial to the index in cities where it first occurs. letters holds that initial
     * at its first index and null everywhere else.
     */
    private HashMap<String, Integer> letterPositions;
    private String[] letters;

    public interface CityClickListener {
        void onCitySelected(String city);
    }

    private CityClickListener cityClickListener;

    /**
     * There are two kinds of row: 0 for the hot-city grid header and 1 for a city row.
     */
    private static final int VIEW_TYPE_COUNT = 2;

    @Override
    public Object getItem(int position) {
        return getCity(position);
    }

    public CityListAdapter(Context context, List<City.CitysBean> citys) {
        this.context = context;
        this.cities = citys;
        inflater = LayoutInflater.from(context);

        // Only the local parameter is replaced here, so the index tables come out empty while the
        // cities field stays null.
        if (citys == null) {
            citys = new ArrayList<City.CitysBean>();
        }

        final int size = citys.size();
        letterPositions = new HashMap<>();
        letters = new String[size];
        for (int i = 0; i < size; i++) {
            // Example: if the initials are A, A, B, the result is letterPositions {A=0, B=2} and
            // letters [A, null, B].
            String letter = InitialUtils.getInitial(citys.get(i).getPinyin());
            String prevStr = "";
            if (i >= 1) {
                // 获得上一个首字母
                prevStr = InitialUtils.getInitial(citys.get(i - 1).getPinyin());
            }
            if (!TextUtils.equals(letter, prevStr)) {
                // 把字母和首次出现的位置添加到map中
                letterPositions.put(letter, i);
                letters[i] = letter;
            }
        }
    }

    /**
     * Returns -1 for an initial that no city starts with. Otherwise it returns the index in
     * cities, which is one less than the list row because of the header.
     */
    public int getPositionForLetter(String letter) {
        Integer position = letterPositions.get(letter);
        return position == null ? -1 : position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        return position >= 1 ? 1 : position;
    }

    @Override
    public int getCount() {
        // Adds one row for the hot-city header; when there are no cities, only that header is
        // counted.
        return cities == null ? 1 : cities.size() + 1;
    }

    public City.CitysBean getCity(int position) {
        return cities == null ? null : cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0: {
                // 第一项为热门城市网格
                convertView = inflater.inflate(R.layout.hot_city, parent, false);
                WrapHeightGridView gridView = (WrapHeightGridView) convertView.findViewById(R.id.gridview_hot_city);
                HotCityAdapter hotCityGridAdapter = new HotCityAdapter(context);
                gridView.setAdapter(hotCityGridAdapter);
                gridView.setOnItemClickListener(HotCityClickListener.create(this, hotCityGridAdapter));
                break;
            }
            case 1: {
                CityViewHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.cp_item_city_listview, parent, false);
                    holder = new CityViewHolder();
                    holder.letterText = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                    holder.nameText = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
                    holder.selectedImage = (ImageView) convertView.findViewById(R.id.image_selected);
                    convertView.setTag(holder);
                } else {
                    holder = (CityViewHolder) convertView.getTag();
                }
                // City rows read cities at position - 1 to skip the header row.
                if (position >= 1) {
                    final String name = cities.get(position - 1).getName();
                    holder.nameText.setText(name);
                    String currentStr = InitialUtils.getInitial(cities.get(position - 1).getPinyin());
                    // The first city has no city before it, so its initial is compared with an
                    // empty string.
                    String previewStr = (position - 2) >= 0 ? InitialUtils.getInitial(cities.get(position - 2).getPinyin()) : "";
                    if (!TextUtils.equals(currentStr, previewStr)) { // 与上一个城市的首字母不同
                        holder.letterText.setVisibility(View.VISIBLE);
                        holder.letterText.setText(currentStr);
                    } else {
                        holder.letterText.setVisibility(View.GONE);
                    }
                    if (cities.get(position - 1).isSelected()) {
                        holder.selectedImage.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the check mark's space in the layout,
                        // so rows line up whether or not they are selected.
                        holder.selectedImage.setVisibility(View.INVISIBLE);
                    }
                    // The listener carries the list row, not the city index; onCityItemClick
                    // subtracts one to find the city.
                    holder.nameText.setOnClickListener(com.briletro.jrgc.cfinance.views.adapter.CityClickListener.create(this, position, name));
                }
                break;
            }
        }
        return convertView;
    }

    /**
     * Takes the tapped hot city's name from the grid adapter by its grid position; parent, view
     * and id are not used.
     */
    void onHotCityItemClick(HotCityAdapter hotCityGridAdapter, AdapterView parent, View view, int position, long id) {
        if (cityClickListener != null) {
            // 点击事件监听
            cityClickListener.onCitySelected(hotCityGridAdapter.getCityName(position));
        }
    }

    /**
     * Marking the city, redrawing and notifying happen only when a listener is set. position is a
     * list row, so the city sits at position - 1.
     */
    void onCityItemClick(int position, String name, View view) {
        if (cityClickListener != null) {
            cities.get(position - 1).setSelected(true);
            notifyDataSetChanged();
            // 点击事件监听
            cityClickListener.onCitySelected(name);
        }
    }


    public void setOnCityClickListener(CityClickListener cityClickListener) {
        this.cityClickListener = cityClickListener;
    }

    public static class CityViewHolder {
        TextView letterText;
        TextView nameText;
        ImageView selectedImage;
    }


}
