package player.events;

import com.google.android.exoplayer2.Timeline;

/**
 * Stand-in for the hosted-video player SDK's listener of timeline changes (the hosted-video
 * player's SDK, which no registry serves).
 */
public interface TimelineListener {
    void onTimelineChanged(Timeline timeline, Object manifest);
}
