/*
 * Lists the token operations a service drives, plus attaching the service that receives completion
 * callbacks.
 */
package app.fcmtoken;

import co.valmera.app.cloudmessaging.refreshtoken.FcmInstanceIDService;

import app.base.MvpPresenter;

public interface FcmTokenView extends MvpPresenter {
    void clearToken();
    void uploadToken();
    void attachService(FcmInstanceIDService service);
}
