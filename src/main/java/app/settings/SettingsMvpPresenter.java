/*
 * Settings presenter contract: paired getters and setters for the push, vibrate, SMS and
 * content-store switches, a setter only for email, a version number, and removeDevice.
 */
package app.settings;

import app.base.MvpPresenter;

/**
 * Presenter contract for the settings screen, covering notification toggles, remote user settings
 * and device removal.
 */
public interface SettingsMvpPresenter<V extends SettingsMvpView> extends MvpPresenter<V> {
    boolean isPushEnabled();

    void setPushEnabled(boolean arg);

    boolean isVibrateEnabled();

    void setVibrateEnabled(boolean arg);

    int getVersion();

    boolean isSmsEnabled();

    void setSmsEnabled(boolean val);

    void setContentStoreEnabled(boolean val);

    boolean isContentStoreEnabled();

    void setEmailEnabled(boolean val);

    void removeDevice();
}
