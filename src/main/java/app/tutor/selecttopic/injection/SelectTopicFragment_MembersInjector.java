/*
 * Dagger members injector that fills SelectTopicFragment's presenter field from a provider of
 * SelectTopicPresenterContract. It works on a fragment that already exists.
 */
package app.tutor.selecttopic.injection;

import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTopicFragment_MembersInjector implements MembersInjector<SelectTopicFragment> {
  public final Provider<SelectTopicPresenterContract<SelectTopicView>> presenterProvider;

  public SelectTopicFragment_MembersInjector(
      Provider<SelectTopicPresenterContract<SelectTopicView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectTopicFragment> create(
      Provider<SelectTopicPresenterContract<SelectTopicView>> presenterProvider) {
    return new SelectTopicFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectTopicFragment instance) {
    // A null instance fails at once with a descriptive NullPointerException rather than on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
