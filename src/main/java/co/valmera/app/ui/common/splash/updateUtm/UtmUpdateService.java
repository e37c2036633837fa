package co.valmera.app.ui.common.splash.updateUtm;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.utm.UtmModel;

import app.di.ActivityComponent2;
import app.di.module.ActivityModule;
import app.splash.utm.di.UtmUpdateView;

/**
 * Saves the campaign (UTM) parameters the app was installed or opened with and uploads them, off
 * the main thread; a refused token is refreshed and the upload repeated.
 */
public class UtmUpdateService extends IntentService {

    public static final String PARAM_UTM_STR = "PARAM_UTM_STR";

    public UtmUpdateView presenter;

    public UtmUpdateService() {
        super("UtmUpdateService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityComponent2.builder()
                .applicationComponent(((ValmeraApplication) getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
        presenter.setUpdateService(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String referStr = intent != null ? intent.getStringExtra(PARAM_UTM_STR) : null;
        if (referStr != null) {
            presenter.saveUtm(parseUtm(referStr), referStr);
        }
        // uploads what is stored
        presenter.showUtmUpdateError();
    }

    /**
     * The utm_* parameters of a query string such as "utm_source=sms&utm_medium=link".
     */
    private static UtmModel parseUtm(String referStr) {
        Uri uri = Uri.parse("?" + referStr);
        UtmModel model = new UtmModel();
        model.setUtm_source(uri.getQueryParameter("utm_source"));
        model.setUtm_medium(uri.getQueryParameter("utm_medium"));
        model.setUtm_campaign(uri.getQueryParameter("utm_campaign"));
        model.setUtm_term(uri.getQueryParameter("utm_term"));
        model.setUtm_content(uri.getQueryParameter("utm_content"));
        return model;
    }
}
