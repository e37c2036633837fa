/*
 * One entry of a course's content list as Gson reads it; every field takes the JSON key of its own
 * name, except contentFolderResourceModel, which is read from "resources". Flags such as locked,
 * isLockedForStudent and isTestNative are primitive ints, so an absent key reads as 0, while the
 * boxed videoMaxCount, videoMaxDuration, scoredMarks and maxMarks stay null when absent, which
 * tells "not sent" apart from a value. The class is Serializable so a whole item can be put in a
 * Bundle or Intent; any field added must be Serializable too, or writing the object throws
 * NotSerializableException.
 */
package co.valmera.app.data.model.videostore.content;

import co.valmera.app.data.model.videostore.ResourcesCount;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An item of a course's content: a folder, a video, a document or a test (type, an AppConstants.ContentType value). The YesNo values are 0 or 1; a limit of -1 means none.
 */
public class ContentBaseModel implements Serializable {

    private int id;
    private String name;
    private String type;
    private String description;
    private String url;
    private String thumbnailUrl;
    private String watermarkUrl;
    private String vidKey;
    private String videoType;
    private String duration;
    private String format;
    private int locked;
    private int isLockedForStudent;
    private String actionType;
    /**
     * Read from the "resources" key; ResourcesCount being Serializable keeps this class
     * serializable.
     */
    @SerializedName("resources")
    private ResourcesCount contentFolderResourceModel;
    private String thresholdText;
    private String thresholdColor;
    /**
     * Null when the reply leaves the key out, which is not the same as -1, the value for no limit;
     * videoMaxDuration below works the same way.
     */
    private Integer videoMaxCount;
    private Long videoMaxDuration;
    private String videoCountKey;
    private String videoCountColor;
    private String videoDurationKey;
    private String videoDurationColor;
    /**
     * Primitive longs, so both are 0 when the key is absent and callers cannot tell that from a
     * sent 0.
     */
    private long lastSeek;
    private long videoDurationAvailable;
    private String testId;
    private String testUrl;
    private String cmsAccessToken;
    private int isTestNative;
    /**
     * Attempt counts are primitive ints: an absent key reads as 0, the same as a test with no
     * attempts left.
     */
    private int totalAttempts;
    private int numberOfAttemptsRemaining;
    /**
     * Boxed Doubles, null when the reply has no marks, so unwrap them only after a null check;
     * e.g. scoredMarks 7.5 with maxMarks 10.0 is 75%.
     */
    private Double scoredMarks;
    private Double maxMarks;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public String getVidKey() {
        return vidKey;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getDuration() {
        return duration;
    }

    public String getFormat() {
        return format;
    }

    public int getLocked() {
        return locked;
    }

    public int getIsLockedForStudent() {
        return isLockedForStudent;
    }

    public String getActionType() {
        return actionType;
    }

    public ResourcesCount getContentFolderResourceModel() {
        return contentFolderResourceModel;
    }

    public String getThresholdText() {
        return thresholdText;
    }

    public String getThresholdColor() {
        return thresholdColor;
    }

    public Integer getVideoMaxCount() {
        return videoMaxCount;
    }

    public Long getVideoMaxDuration() {
        return videoMaxDuration;
    }

    public String getVideoCountKey() {
        return videoCountKey;
    }

    public String getVideoCountColor() {
        return videoCountColor;
    }

    public String getVideoDurationKey() {
        return videoDurationKey;
    }

    public String getVideoDurationColor() {
        return videoDurationColor;
    }

    public long getLastSeek() {
        return lastSeek;
    }

    public long getVideoDurationAvailable() {
        return videoDurationAvailable;
    }

    public String getTestId() {
        return testId;
    }

    public String getTestUrl() {
        return testUrl;
    }

    public String getCmsAccessToken() {
        return cmsAccessToken;
    }

    public int getIsTestNative() {
        return isTestNative;
    }

    public int getTotalAttempts() {
        return totalAttempts;
    }

    public int getNumberOfAttemptsRemaining() {
        return numberOfAttemptsRemaining;
    }

    public Double getScoredMarks() {
        return scoredMarks;
    }

    public Double getMaxMarks() {
        return maxMarks;
    }
}
