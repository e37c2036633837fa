/*
 * View callbacks through which the settings presenter reports a removed device and failed SMS,
 * e-mail or content-store updates.
 */
package app.settings;

import app.base.MvpView;

public interface SettingsMvpView extends MvpView {
    void onDeviceRemoved();

    void showSmsError();

    void showEmailError();

    void showContentStoreError();
}
