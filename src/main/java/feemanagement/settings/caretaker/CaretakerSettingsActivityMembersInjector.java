/*
 * Implements Dagger's MembersInjector to fill the caretaker settings activity's presenter field
 * from a provider. create only wraps the provider, and nothing is resolved until injectMembers is
 * called on an existing activity.
 */
package feemanagement.settings.caretaker;

import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaretakerSettingsActivityMembersInjector
    implements MembersInjector<CaretakerSettingsActivity> {
  public final Provider<CaretakerSettingsMvpPresenter<CaretakerSettingsMvpView>> presenterProvider;

  public CaretakerSettingsActivityMembersInjector(
      Provider<CaretakerSettingsMvpPresenter<CaretakerSettingsMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CaretakerSettingsActivity> create(
      Provider<CaretakerSettingsMvpPresenter<CaretakerSettingsMvpView>> presenterProvider) {
    return new CaretakerSettingsActivityMembersInjector(presenterProvider);
  }

  /**
   * Rejects a null activity with a NullPointerException before touching it. Otherwise it asks the
   * provider once per call, so whether repeated injections share one presenter depends on how the
   * provider is scoped.
   */
  @Override
  public void injectMembers(CaretakerSettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
