/*
 * RxJava success callback for the load-apply request that passes each LoadApplyResponse to
 * LoanApplyPresenter.onLoadApplySuccess.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

import com.briletro.jrgc.cfinance.data.remote.model.response.LoadApplyResponse;

import io.reactivex.functions.Consumer;

final class LoadApplySuccessConsumer

    implements Consumer<LoadApplyResponse> {

  private final LoanApplyPresenter presenter;

  private LoadApplySuccessConsumer(LoanApplyPresenter presenter) {
    this.presenter = presenter;
  }

  public static Consumer<LoadApplyResponse> create(LoanApplyPresenter presenter) {
    return new LoadApplySuccessConsumer(presenter);
  }

  @Override
  public void accept(LoadApplyResponse response) throws Exception {
    // The response is handed over without checks. The presenter decides what to do, and drops it
    // if no view is attached.
    presenter.onLoadApplySuccess(response);
  }
}
