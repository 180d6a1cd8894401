/*
 * Single-method callback that hands back one result of type T.
 */
package com.briletro.jrgc.cfinance.views.adapter.callback;

public interface ResultCallback<T> {
  void onResult(T result);
}
