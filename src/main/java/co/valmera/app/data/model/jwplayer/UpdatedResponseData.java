/*
 * Holds what a video's limits still allow after a view, with the key of each limit.
 */
package co.valmera.app.data.model.jwplayer;


/**
 * What a video's limits allow after a view: the views and watch time left.
 */
public class UpdatedResponseData {

    /**
     * Boxed Integer and Long, so a missing limit can stay null, kept apart from a real 0 left.
     */
    private Integer videoCountRemaining;
    private Long videoDurationRemaining;
    private String videoCountKey;
    private String videoDurationKey;

    public Integer getVideoCountRemaining() {
        return videoCountRemaining;
    }

    public Long getVideoDurationRemaining() {
        return videoDurationRemaining;
    }

    public String getVideoCountKey() {
        return videoCountKey;
    }

    public String getVideoDurationKey() {
        return videoDurationKey;
    }
}
