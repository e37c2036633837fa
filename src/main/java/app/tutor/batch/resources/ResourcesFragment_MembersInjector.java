/*
 * Dagger members injector for ResourcesFragment. injectMembers takes a presenter from the provider
 * and stores it in the fragment's presenter field. Several listeners in this package read that
 * field, so injection must happen before any of them fires.
 */
package app.tutor.batch.resources;

import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourcesFragment_MembersInjector
    implements MembersInjector<ResourcesFragment> {
  public final Provider<ResourcesPresenterContract<ResourcesView>> presenterProvider;

  public ResourcesFragment_MembersInjector(
      Provider<ResourcesPresenterContract<ResourcesView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResourcesFragment> create(
      Provider<ResourcesPresenterContract<ResourcesView>> presenterProvider) {
    return new ResourcesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResourcesFragment instance) {
    // A null fragment fails at once with a NullPointerException rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
