/*
 * Sets the select screen's presenter field from a provider after the screen exists, so injection
 * has to run before the screen uses its presenter.
 */
package app.ui.batch.selectitem.mvp;

import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectActivityMembersInjector implements MembersInjector<SelectActivity> {
  public final Provider<SelectItemPresenterContract<AddItemView>> presenterProvider;

  public SelectActivityMembersInjector(
      Provider<SelectItemPresenterContract<AddItemView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectActivity> create(
      Provider<SelectItemPresenterContract<AddItemView>> presenterProvider) {
    return new SelectActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectActivity instance) {
    // Rejects a null target up front with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's get decides whether this is a new or a shared presenter.
    instance.presenter = presenterProvider.get();
  }
}
