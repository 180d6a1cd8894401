/*
 * Deferred tab switch for BillFragment: selectTabDelayed posts this to the pager, and run calls
 * setCurrentTab with the position captured at creation.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.bill;

final class SetCurrentTabRunnable implements Runnable {
  private final BillFragment fragment;

  private final int position;

  private SetCurrentTabRunnable(BillFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void run() {
    fragment.setCurrentTab(position);
  }

  public static Runnable create(BillFragment fragment, int position) {
    return new SetCurrentTabRunnable(fragment, position);
  }
}
