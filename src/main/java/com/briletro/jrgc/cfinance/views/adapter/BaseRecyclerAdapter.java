package com.briletro.jrgc.cfinance.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.briletro.jrgc.cfinance.views.adapter.callback.ListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the rows and the context for inflating them. setData
 * replaces the rows (first load, refresh, one-shot lists); appendData adds a page after them
 * (load more). A null list counts as empty.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements ListCallback<T> {

  protected Context mContext;
  protected List<T> mData = new ArrayList<>();

  public BaseRecyclerAdapter(Context context) {
    mContext = context;
  }

  public T getItem(int position) {
    return mData.get(position);
  }

  @Override public int getItemCount() {
    return mData.size();
  }

  public void clearData() {
    mData.clear();
    notifyDataSetChanged();
  }

  @Override public void setData(List<T> data) {
    mData.clear();
    appendData(data);
  }

  @Override public void appendData(List<T> data) {
    if (data != null) {
      mData.addAll(data);
    }
    notifyDataSetChanged();
  }
}
