package com.briletro.jrgc.cfinance.views.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Single-choice picker shown as a list next to the field it fills. A tap on an option goes to the
 * given listener, which reads the position and dismisses the popup; a touch outside dismisses it
 * too.
 */
public class OptionPopup extends PopupWindow {

    public OptionPopup(Context context, List<String> options, AdapterView.OnItemClickListener listener) {
        super(context);
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, options));
        listView.setOnItemClickListener(listener);
        listView.setBackgroundColor(Color.WHITE);
        setContentView(listView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Drops down under the anchor, or opens above it when there is no room below.
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
