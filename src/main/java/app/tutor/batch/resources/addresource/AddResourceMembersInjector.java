/*
 * Dagger members injector that puts a presenter, taken from the given provider, into the
 * add-resource activity's presenter field.
 */
package app.tutor.batch.resources.addresource;

import co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddResourceMembersInjector implements MembersInjector<AddResourceActivity> {
  public final Provider<AddResourceMvpPresenter<AddResourceMvpView>> presenterProvider;

  public AddResourceMembersInjector(
      Provider<AddResourceMvpPresenter<AddResourceMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddResourceActivity instance) {
    // A null target fails at once with an explicit message rather than later on the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether two activities share a presenter depends on
    // how that provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AddResourceActivity> create(
      Provider<AddResourceMvpPresenter<AddResourceMvpView>> presenterProvider) {
    return new AddResourceMembersInjector(presenterProvider);
  }
}
