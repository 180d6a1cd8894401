/*
 * Looks up the three text views of a MyDeclareHolder in its item view and clears them again on
 * unbind.
 */
package com.briletro.jrgc.cfinance.views.activities.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;

public class DeclareAdapter$MyDeclareHolder_ViewBinding<T extends DeclareAdapter.MyDeclareHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeclareAdapter$MyDeclareHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the item layout lacks the id or the view is not a TextView.
    target.declareRate = Utils.findRequiredViewAsType(source, R.id.bill_declare_rate, "field 'declareRate'", TextView.class);
    target.declareType = Utils.findRequiredViewAsType(source, R.id.bill_declare_type, "field 'declareType'", TextView.class);
    target.declareMsg = Utils.findRequiredViewAsType(source, R.id.bill_declare_txt, "field 'declareMsg'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.declareRate = null;
    target.declareType = null;
    target.declareMsg = null;

    this.target = null;
  }
}
