/*
 * Presenter contract for the announcement preview. Delete and update each come in two overloads,
 * one taking a String batch code and one taking an int course id, each with the announcement id.
 * It also has the posted-by text and an ownership check.
 */
package app.announcement.preview;

import app.base.StringProvider;

public interface AnnouncementPreviewPresenter<V extends AnnouncementPreviewView> extends StringProvider<V> {

    void deleteAnnouncement(String batchCode, int id);

    void updateAnnouncement(String batchCode, int id, String description);

    void deleteAnnouncement(int courseId, int id);

    void updateAnnouncement(int courseId, int id, String description);

    String getPostedByText(String date, String name);

    boolean isOwner(int id);
}
