/*
 * Forwards the list's pull-to-refresh callback to the fragment, which resets pageIndex to 1 and
 * reloads with mode 1.
 */
package com.briletro.jrgc.cfinance.views.fragment.invite;

import com.aspsine.irecyclerview.OnRefreshListener;

final class RecyclerRefreshListener implements OnRefreshListener {
  private final InviteFragment fragment;

  private RecyclerRefreshListener(InviteFragment fragment) {
    this.fragment = fragment;
  }

  public static OnRefreshListener create(InviteFragment fragment) {
    return new RecyclerRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.refresh();
  }
}
