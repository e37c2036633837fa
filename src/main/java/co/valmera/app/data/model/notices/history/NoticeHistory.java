/*
 * Plain holder for a notice's text, sender name and timestamp string. The values are set once
 * through the constructor and only read afterwards; NoticeHistoryItem extends it.
 */
package co.valmera.app.data.model.notices.history;

/**
 * A notice sent to a batch: its text, who sent it and when (GMT, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").
 */
public class NoticeHistory {

    private String message;
    private String tutorName;
    private String time;

    public NoticeHistory() {
    }

    public NoticeHistory(String message, String tutorName, String time) {
        this.message = message;
        this.tutorName = tutorName;
        this.time = time;
    }

    public String getMessage() {
        return message;
    }

    public String getTutorName() {
        return tutorName;
    }

    public String getTime() {
        return time;
    }
}
