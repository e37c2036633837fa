/*
 * Web screen view contract, adding nothing beyond the base view.
 */
package app.ui.cms.web;

import app.base.MvpView;

public interface CmsWebView extends MvpView {
}
