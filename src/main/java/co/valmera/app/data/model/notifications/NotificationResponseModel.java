/*
 * Holds one page of notifications with two counters, nested as data then notifications, and lets a
 * single NotificationData travel between screens as a Parcel. The outer model and
 * NotificationResponse are read-only holders. NotificationData has no public constructor, so its
 * instances come only from deserialization or from CREATOR.
 */
package co.valmera.app.data.model.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of the notification centre's list of one type (sent, received or scheduled), with the
 * counts of the user's unread and scheduled notifications.
 */
public class NotificationResponseModel {

    /**
     * Maps the JSON key data onto this field, so the Java name can differ from the name in the
     * response.
     */
    @SerializedName("data")
    private NotificationResponse notificationResponse;

    public NotificationResponse getNotificationResponse() {
        return notificationResponse;
    }

    public static class NotificationResponse {

        @SerializedName("notifications")
        private ArrayList<NotificationData> notificationResponseList;
        /**
         * A primitive, so it reads 0 when the response omits it. scheduledCount is an Integer and
         * stays null when absent, which lets callers tell a missing count from zero.
         */
        private int unreadCount;
        private Integer scheduledCount;

        public ArrayList<NotificationData> getNotificationResponseList() {
            return notificationResponseList;
        }

        public int getUnreadCount() {
            return unreadCount;
        }

        public Integer getScheduledCount() {
            return scheduledCount;
        }
    }

    /**
     * One notification: its title (type), text, picture, the screen it opens (deeplink, as JSON),
     * when it was or will be sent (notificationDate) and, for the sender, whom it goes to.
     */
    public static class NotificationData implements Parcelable {

        private Integer id;
        private String type;
        private String message;
        private String notificationDate;
        private String imageUrl;
        private String iconUrl;
        /**
         * A nullable Integer like id, so a notification that lacks the value can be told apart
         * from one that holds 0.
         */
        private Integer isRead;
        /**
         * Held as an unparsed string; this class never interprets it.
         */
        private String deeplink;
        private String recipients;

        /**
         * Reads the nine fields in the order writeToParcel writes them, so both methods must
         * change together.
         */
        protected NotificationData(Parcel in) {
            // readValue and writeValue store a type tag with each value. This lets the nullable
            // Integer fields id and isRead round-trip as null instead of failing or becoming 0.
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            type = in.readString();
            message = in.readString();
            notificationDate = in.readString();
            imageUrl = in.readString();
            iconUrl = in.readString();
            isRead = (Integer) in.readValue(Integer.class.getClassLoader());
            deeplink = in.readString();
            recipients = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeString(type);
            dest.writeString(message);
            dest.writeString(notificationDate);
            dest.writeString(imageUrl);
            dest.writeString(iconUrl);
            dest.writeValue(isRead);
            dest.writeString(deeplink);
            dest.writeString(recipients);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NotificationData> CREATOR = new Creator<NotificationData>() {
            @Override
            public NotificationData createFromParcel(Parcel in) {
                return new NotificationData(in);
            }

            @Override
            public NotificationData[] newArray(int size) {
                return new NotificationData[size];
            }
        };

        public Integer getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getMessage() {
            return message;
        }

        public String getNotificationDate() {
            return notificationDate;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public Integer getIsRead() {
            return isRead;
        }

        public String getDeeplink() {
            return deeplink;
        }

        public String getRecipients() {
            return recipients;
        }
    }
}
