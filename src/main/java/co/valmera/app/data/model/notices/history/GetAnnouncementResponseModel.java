/*
 * Wraps the announcement list in a data object, so callers reach it as
 * getAnnouncementDataModel().getAnnouncements(). Either step returns null when that field was
 * never filled.
 */
package co.valmera.app.data.model.notices.history;

import java.util.ArrayList;

/**
 * A page of a course's announcements.
 */
public class GetAnnouncementResponseModel {

    private AnnouncementData data;

    public AnnouncementData getAnnouncementDataModel() {
        return data;
    }

    public static class AnnouncementData {

        private ArrayList<NoticeHistoryItem> announcements;

        public ArrayList<NoticeHistoryItem> getAnnouncements() {
            return announcements;
        }
    }
}
