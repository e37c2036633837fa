/*
 * View contract the announcement preview presenter calls to read the description, show new text,
 * report delete and update results, close the screen and reach its activity.
 */
package app.announcement.preview;

import co.valmera.app.ui.base.BaseActivity;

import app.base.MvpView;

public interface AnnouncementPreviewView extends MvpView {

    String getDescription();

    void finishScreen();

    void onAnnouncementDeleted();

    void onAnnouncementUpdated();

    void showDescription(String description);

    BaseActivity getBaseActivity();
}
