/*
 * Forwards the list's load-more callback to the fragment, whose loadMore checks the footer and
 * item count before requesting the next page.
 */
package com.briletro.jrgc.cfinance.views.fragment.invite;

import com.aspsine.irecyclerview.OnLoadMoreListener;

final class RecyclerLoadMoreListener implements OnLoadMoreListener {
  private final InviteFragment fragment;

  private RecyclerLoadMoreListener(InviteFragment fragment) {
    this.fragment = fragment;
  }

  public static OnLoadMoreListener create(InviteFragment fragment) {
    return new RecyclerLoadMoreListener(fragment);
  }

  @Override
  public void onLoadMore() {
    fragment.loadMore();
  }
}
