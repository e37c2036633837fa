/*
 * Fills the presenter field of a SmsRechargeActivity from a Dagger Provider. The static create
 * method only wraps the constructor, and injectMembers is called with an activity that already
 * exists.
 */
package app.factory.smsrecharge;

import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsRechargeActivityMembersInjector implements MembersInjector<SmsRechargeActivity> {
  public final Provider<SmsRechargePresenter<SmsRechargeView>> presenterProvider;

  public SmsRechargeActivityMembersInjector(Provider<SmsRechargePresenter<SmsRechargeView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SmsRechargeActivity> create(Provider<SmsRechargePresenter<SmsRechargeView>> presenterProvider) {
    return new SmsRechargeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SmsRechargeActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
