/*
 * Dagger members injector that fills a homework fragment's presenter field from a provider. create
 * wraps the provider, and injectMembers throws NullPointerException on a null fragment instead of
 * skipping it. The provider is asked once per injection.
 */
package app.homework.presenter;

import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkFragment_MembersInjector
    implements MembersInjector<HomeworkFragment> {
  public final Provider<HomeworkPresenter<HomeworkView>>
      presenterProvider;

  public HomeworkFragment_MembersInjector(
      Provider<HomeworkPresenter<HomeworkView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HomeworkFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<HomeworkFragment> create(
      Provider<HomeworkPresenter<HomeworkView>> presenterProvider) {
    return new HomeworkFragment_MembersInjector(presenterProvider);
  }
}
