/*
 * Sets the presenter field of a TestStatsFragment from a Dagger provider of the same presenter
 * type the edit-marks injector uses; injectMembers must run on a non-null fragment before that
 * field is read.
 */
package app.testdetails.stats;

import co.valmera.app.ui.tutor.testdetails.stats.TestStatsFragment;

import app.testdetails.editmarks.TestDetailsMvpPresenter;
import app.testdetails.editmarks.TestDetailsMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestStatsFragment_MembersInjector implements MembersInjector<TestStatsFragment> {
  public final Provider<TestDetailsMvpPresenter<TestDetailsMvpView>> presenterProvider;

  public TestStatsFragment_MembersInjector(
      Provider<TestDetailsMvpPresenter<TestDetailsMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestStatsFragment> create(
      Provider<TestDetailsMvpPresenter<TestDetailsMvpView>> presenterProvider) {
    return new TestStatsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TestStatsFragment instance) {
    // A null fragment fails here, before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether fragments share a presenter
    // depends on how it is bound.
    instance.presenter = presenterProvider.get();
  }
}
