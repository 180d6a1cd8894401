/*
 * Binds BillPayedRecordActivity's three header views by resource id, on top of the base recycler
 * activity's bindings, and clears them on unbind.
 */
package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail.billrecord;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseNewRecyclerViewActivity_ViewBinding;

public class BillPayedRecordActivity_ViewBinding<T extends BillPayedRecordActivity> extends BaseNewRecyclerViewActivity_ViewBinding<T> {
  @UiThread
  public BillPayedRecordActivity_ViewBinding(T target, View source) {
    // The base binding runs first, so inherited fields are set before these three.
    // findRequiredViewAsType throws if an id is missing from the layout or has another view type.
    super(target, source);

    target.productLogo = Utils.findRequiredViewAsType(source, R.id.product_logo, "field 'productLogo'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.mFirstLayout = Utils.findRequiredViewAsType(source, R.id.payed_record_first_layout, "field 'mFirstLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is kept in a local before super.unbind, so these fields can still be nulled after the
    // base binding's own unbind has run.
    T target = this.target;
    super.unbind();

    target.productLogo = null;
    target.productName = null;
    target.mFirstLayout = null;
  }
}
