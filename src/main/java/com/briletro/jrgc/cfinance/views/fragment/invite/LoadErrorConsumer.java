/*
 * Carries the load mode to the presenter's error handler, since an Rx error Consumer receives only
 * the Throwable.
 */
package com.briletro.jrgc.cfinance.views.fragment.invite;

import io.reactivex.functions.Consumer;

final class LoadErrorConsumer implements Consumer {
  private final InvitePresenterImpl presenter;

  private final int mode;

  private LoadErrorConsumer(InvitePresenterImpl presenter, int mode) {
    this.presenter = presenter;
    this.mode = mode;
  }

  public static Consumer create(InvitePresenterImpl presenter, int mode) {
    return new LoadErrorConsumer(presenter, mode);
  }

  @Override
  public void accept(final Object throwable) throws Exception {
    // The cast relies on the error path delivering a Throwable.
    presenter.onLoadError(mode,(Throwable) throwable);
  }
}
