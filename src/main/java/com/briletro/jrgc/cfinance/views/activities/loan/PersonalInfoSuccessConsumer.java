/*
 * RxJava success callback for the personal-info request that passes each PersonalInfoResponse to
 * LoanApplyPresenter.onPersonalInfoSuccess.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

import com.briletro.jrgc.cfinance.data.remote.model.response.PersonalInfoResponse;

import io.reactivex.functions.Consumer;

final class PersonalInfoSuccessConsumer

    implements Consumer<PersonalInfoResponse> {

  private final LoanApplyPresenter presenter;

  private PersonalInfoSuccessConsumer(LoanApplyPresenter presenter) {
    this.presenter = presenter;
  }

  public static Consumer<PersonalInfoResponse> create(LoanApplyPresenter presenter) {
    return new PersonalInfoSuccessConsumer(presenter);
  }

  @Override
  public void accept(PersonalInfoResponse response) throws Exception {
    // Forwarded without checks. The presenter drops the response if no view is attached.
    presenter.onPersonalInfoSuccess(response);
  }
}
