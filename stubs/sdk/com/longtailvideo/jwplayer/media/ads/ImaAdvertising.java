package com.longtailvideo.jwplayer.media.ads;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

/**
 * Stand-in for the hosted-video player SDK's IMA ad settings (the hosted-video player's SDK, which
 * no registry serves): the IMA SDK settings that go with them.
 */
public class ImaAdvertising {

    private final ImaSdkSettings imaSdkSettings;

    public ImaAdvertising(ImaSdkSettings imaSdkSettings) {
        this.imaSdkSettings = imaSdkSettings;
    }

    public ImaSdkSettings getImaSdkSettings() {
        return imaSdkSettings;
    }
}
