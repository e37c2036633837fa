/*
 * Fills the web activity's presenter field from an injected provider. injectMembers rejects a null
 * target with a NullPointerException, then stores whatever the provider returns. The static create
 * method is a shortcut to the constructor.
 */
package app.ui.cms.web;

import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CmsWebviewActivity_MembersInjector implements MembersInjector<CMSWebviewActivity> {
  public final Provider<CmsWebPresenter<CmsWebView>> presenterProvider;

  public CmsWebviewActivity_MembersInjector(Provider<CmsWebPresenter<CmsWebView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CMSWebviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so every activity instance gets its own
    // lookup.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CMSWebviewActivity> create(
      Provider<CmsWebPresenter<CmsWebView>> presenterProvider){
    return new CmsWebviewActivity_MembersInjector(presenterProvider);
  }
}
