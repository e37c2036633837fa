/*
 * Dagger members injector that sets SelectChapterFragment's presenter field from a provider of
 * SelectChapterPresenterContract. It works on a fragment that already exists.
 */
package app.tutor.selectchapter.injection;

import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectChapterFragment_MembersInjector implements MembersInjector<SelectChapterFragment> {
  public final Provider<SelectChapterPresenterContract<SelectChapterView>> presenterProvider;

  public SelectChapterFragment_MembersInjector(
      Provider<SelectChapterPresenterContract<SelectChapterView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectChapterFragment> create(
      Provider<SelectChapterPresenterContract<SelectChapterView>> presenterProvider) {
    return new SelectChapterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectChapterFragment instance) {
    // A null instance fails fast with a descriptive NullPointerException instead of an error from
    // the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
