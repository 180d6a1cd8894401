/*
 * Binds a SelectCardAdapter.CardViewHolder to its row. Three views plus the clickable layout are
 * found by id when the binding is constructed and are cleared on unbind.
 */
package com.briletro.jrgc.cfinance.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;

public class SelectCardAdapter$CardViewHolder_ViewBinding<T extends SelectCardAdapter.CardViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SelectCardAdapter$CardViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mListCardItemImg = Utils.findRequiredViewAsType(source, R.id.list_card_item_img, "field 'mListCardItemImg'", ImageView.class);
        target.mListCardItemText = Utils.findRequiredViewAsType(source, R.id.list_card_item_text, "field 'mListCardItemText'", TextView.class);
        target.mListCardItemSelectImg = Utils.findRequiredViewAsType(source, R.id.list_card_item_select_img, "field 'mListCardItemSelectImg'", ImageView.class);
        // CardViewHolder declares its own itemView field, which hides the ViewHolder one. This
        // line fills that field with the inner card layout, not the row root.
        target.itemView = Utils.findRequiredView(source, R.id.list_card_item_layout, "field 'itemView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListCardItemImg = null;
        target.mListCardItemText = null;
        target.mListCardItemSelectImg = null;
        target.itemView = null;
    }
}
