/*
 * Pairs each emitted response with the mode it was requested for and hands both to onLoadSuccess,
 * so the view knows whether to replace rows, append them or show the empty state.
 */
package com.briletro.jrgc.cfinance.views.fragment.invite;

import com.briletro.jrgc.cfinance.data.remote.model.response.InviteRecordResponse;

import io.reactivex.functions.Consumer;

final class LoadSuccessConsumer implements Consumer {
  private final InvitePresenterImpl presenter;

  private final int mode;

  private LoadSuccessConsumer(InvitePresenterImpl presenter, int mode) {
    this.presenter = presenter;
    this.mode = mode;
  }

  public static Consumer create(InvitePresenterImpl presenter, int mode) {
    return new LoadSuccessConsumer(presenter, mode);
  }

  @Override
  public void accept(final Object response) throws Exception {
    presenter.onLoadSuccess(mode,(InviteRecordResponse) response);
  }
}
