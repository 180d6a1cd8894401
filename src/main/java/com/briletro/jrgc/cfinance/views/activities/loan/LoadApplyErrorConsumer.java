/*
 * RxJava error callback for the load-apply request that hands any Throwable to
 * LoanApplyPresenter.onLoadApplyError.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

import io.reactivex.functions.Consumer;

final class LoadApplyErrorConsumer

    implements Consumer<Throwable> {

  private final LoanApplyPresenter presenter;

  private LoadApplyErrorConsumer(LoanApplyPresenter presenter) {
    this.presenter = presenter;
  }

  public static Consumer<Throwable> create(LoanApplyPresenter presenter) {
    return new LoadApplyErrorConsumer(presenter);
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    // Exceptions from the presenter propagate out of accept, which the Consumer signature permits.
    presenter.onLoadApplyError(throwable);
  }
}
