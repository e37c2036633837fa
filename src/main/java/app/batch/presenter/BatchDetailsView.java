/*
 * Declares the one callback that receives a batch's tab settings from the presenter.
 */
package app.batch.presenter;

import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings;

import app.base.MvpView;

public interface BatchDetailsView extends MvpView {
    void showTabSettings(SoldaNixOrderSettings soldaNixOrderSettings);
}
