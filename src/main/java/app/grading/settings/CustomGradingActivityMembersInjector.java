/*
 * Fills the presenter field of a CustomGradingActivity from a Dagger Provider. create builds the
 * injector and injectMembers does the work, so the activity has to pass through injectMembers
 * before it reads presenter.
 */
package app.grading.settings;

import co.valmera.app.ui.common.customgrading.CustomGradingActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomGradingActivityMembersInjector implements MembersInjector<CustomGradingActivity> {
  public final Provider<GradingPresenterContract<GradingView>> presenterProvider;

  public CustomGradingActivityMembersInjector(
      Provider<GradingPresenterContract<GradingView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomGradingActivity> create(
      Provider<GradingPresenterContract<GradingView>> presenterProvider) {
    return new CustomGradingActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomGradingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get runs on every injection, so whether two activities share a presenter depends on
    // how the binding is scoped.
    instance.presenter = presenterProvider.get();
  }
}
