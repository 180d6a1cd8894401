package com.briletro.jrgc.cfinance.views.adapter.callback;

import java.util.List;

/**
 * Callback pair, each taking a list of T: loaded data or appended data.
 */
public interface ListCallback<T> {
  void onDataLoaded(List<T> data);
  void onDataAppended(List<T> data);
}
