/*
 * RxJava error callback for the personal-info request that hands any Throwable to
 * LoanApplyPresenter.onPersonalInfoError.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

import io.reactivex.functions.Consumer;

final class PersonalInfoErrorConsumer

    implements Consumer<Throwable> {

  private final LoanApplyPresenter presenter;

  private PersonalInfoErrorConsumer(LoanApplyPresenter presenter) {
    this.presenter = presenter;
  }

  public static Consumer<Throwable> create(LoanApplyPresenter presenter) {
    return new PersonalInfoErrorConsumer(presenter);
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    // Exceptions from the presenter propagate out of accept, which the Consumer signature permits.
    presenter.onPersonalInfoError(throwable);
  }
}
