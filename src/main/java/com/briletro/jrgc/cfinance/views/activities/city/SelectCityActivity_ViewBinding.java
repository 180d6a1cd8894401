/*
 * Binds the list, letter overlay and side letter bar from the layout to the activity's fields
 * after the base binding runs, and sets them back to null on unbind. Each lookup is required and
 * typed, so a missing or wrongly typed view fails at bind time.
 */
package com.briletro.jrgc.cfinance.views.activities.city;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;
import com.briletro.jrgc.cfinance.views.widgets.SideLetterBar;

public class SelectCityActivity_ViewBinding<T extends SelectCityActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public SelectCityActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.listviewAllCity = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'listviewAllCity'", ListView.class);
    target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
    target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'sideLetterBar'", SideLetterBar.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind(), so its fields can still be cleared
    // afterwards.
    T target = this.target;

    super.unbind();

    target.listviewAllCity = null;
    target.tvLetterOverlay = null;
    target.sideLetterBar = null;
  }
}
