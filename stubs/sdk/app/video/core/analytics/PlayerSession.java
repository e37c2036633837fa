package app.video.core.analytics;

import android.graphics.Point;

import app.player.PlayerListener;

/**
 * Stand-in for the hosted-video player SDK's playback session (the hosted-video player's SDK, which
 * no registry serves): the display, the network type and whether the video is cast.
 */
public class PlayerSession {

    public PlayerListener listener;
    public Point displayInfo;
    public int networkType;
    public boolean casting;

    public void setDisplayInfo(Point displayInfo) {
        this.displayInfo = displayInfo;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setCasting(boolean casting) {
        this.casting = casting;
    }
}
