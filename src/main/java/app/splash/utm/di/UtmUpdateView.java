/*
 * Operations an UtmUpdateService calls on its presenter: send stored UTM data, save UTM values and
 * register the service.
 */
package app.splash.utm.di;

import app.base.MvpPresenter;
import co.valmera.app.data.model.utm.UtmModel;
import co.valmera.app.ui.common.splash.updateUtm.UtmUpdateService;

public interface UtmUpdateView extends MvpPresenter {

    void showUtmUpdateError();

    void saveUtm(UtmModel utmParams, String referStr);

    void setUpdateService(UtmUpdateService updateService);
}
