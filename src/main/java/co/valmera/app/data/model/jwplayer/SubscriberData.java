package co.valmera.app.data.model.jwplayer;

/**
 * A subscriber's course activity (a view count, or watch time) waiting to be sent.
 */
public class SubscriberData {

    private int courseId;
    private int contentId;
    private String contentType;
    private String activityType;
    private long duration;
    private long lastSeek;

    public int getCourseId() {
        return courseId;
    }

    public int getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getActivityType() {
        return activityType;
    }

    public long getDuration() {
        return duration;
    }

    public long getLastSeek() {
        return lastSeek;
    }
}
