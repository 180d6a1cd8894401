package com.briletro.jrgc.cfinance.views.adapter.callback;

import java.util.List;

/**
 * Receives a list of T: setData replaces the rows, appendData adds rows after them.
 */
public interface ListCallback<T> {
  void appendData(List<T> data);
  void setData(List<T> data);
}
