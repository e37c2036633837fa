/*
 * Implements Dagger's MembersInjector for the structures settings activity, assigning its
 * presenter field from a stored provider whenever injectMembers is called on an existing instance.
 */
package feemanagement.settings.structures;

import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StructuresSettingsActivityMembersInjector
    implements MembersInjector<StructuresSettingsActivity> {
  public final Provider<StructuresMvpPresenter<StructuresMvpView>> presenterProvider;

  public StructuresSettingsActivityMembersInjector(
      Provider<StructuresMvpPresenter<StructuresMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StructuresSettingsActivity> create(
      Provider<StructuresMvpPresenter<StructuresMvpView>> presenterProvider) {
    return new StructuresSettingsActivityMembersInjector(presenterProvider);
  }

  /**
   * A null activity raises NullPointerException first. The provider is asked again on every call,
   * so its scoping decides whether presenters are shared.
   */
  @Override
  public void injectMembers(StructuresSettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
