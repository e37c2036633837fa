/*
 * Registers the device's push token. On creation the service injects its presenter and attaches
 * itself to it. Each new token makes the presenter clear the old one, the token is stored in the
 * data manager, and the presenter uploads it. onRequestFinished stops the service, and onDestroy
 * detaches the presenter before the service goes away.
 */
package co.valmera.app.cloudmessaging.refreshtoken;

import co.valmera.app.ValmeraApplication;

import app.data.repository.AppComponent;
import app.di.ActivityComponent2;
import app.di.module.ActivityModule;
import app.fcmtoken.FcmTokenView;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Hears the push service hand the device a new token: the old one is forgotten, the new one kept
 * and registered with the backend for the user logged in, who gets the pushes on this device.
 */
public class FcmInstanceIDService extends FirebaseMessagingService {

    public FcmTokenView presenter;

    @Override
    public void onCreate() {
        super.onCreate();
        // The component is built from the application's, so ValmeraApplication.onCreate must have
        // run. presenter stays null until inject returns, which is why attachService comes after
        // it.
        ActivityComponent2.builder()
                .applicationComponent(((ValmeraApplication) getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
        presenter.attachService(this);
    }

    @Override
    public void onNewToken(String token) {
        presenter.clearToken();
        AppComponent dataManager = ((ValmeraApplication) getApplication()).getApplicationComponent().getDataManager();
        dataManager.setDeviceToken(token);
        presenter.uploadToken();
    }

    /**
     * The registration is over, whether or not the backend took it.
     */
    public void onRequestFinished() {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
