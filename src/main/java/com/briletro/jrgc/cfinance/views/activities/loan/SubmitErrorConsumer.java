/*
 * RxJava error callback for the submit request that hands any Throwable to
 * LoanApplyPresenter.onSubmitError.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

import io.reactivex.functions.Consumer;

final class SubmitErrorConsumer

    implements Consumer<Throwable> {

  private final LoanApplyPresenter presenter;

  private SubmitErrorConsumer(LoanApplyPresenter presenter) {
    this.presenter = presenter;
  }

  public static Consumer<Throwable> create(LoanApplyPresenter presenter) {
    return new SubmitErrorConsumer(presenter);
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    // Exceptions from the presenter propagate out of accept, which the Consumer signature permits.
    presenter.onSubmitError(throwable);
  }
}
