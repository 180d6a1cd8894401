/*
 * RxJava success callback for the submit request that passes each SubmitUserInfoResponse to
 * LoanApplyPresenter.onSubmitSuccess.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

import com.briletro.jrgc.cfinance.data.remote.model.response.SubmitUserInfoResponse;

import io.reactivex.functions.Consumer;

final class SubmitSuccessConsumer

    implements Consumer<SubmitUserInfoResponse> {

  private final LoanApplyPresenter presenter;

  private SubmitSuccessConsumer(LoanApplyPresenter presenter) {
    this.presenter = presenter;
  }

  public static Consumer<SubmitUserInfoResponse> create(LoanApplyPresenter presenter) {
    return new SubmitSuccessConsumer(presenter);
  }

  @Override
  public void accept(SubmitUserInfoResponse response) throws Exception {
    // Forwarded without checks. The presenter drops the response if no view is attached.
    presenter.onSubmitSuccess(response);
  }
}
