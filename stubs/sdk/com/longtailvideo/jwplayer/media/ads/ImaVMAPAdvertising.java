package com.longtailvideo.jwplayer.media.ads;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

/**
 * Stand-in for the hosted-video player SDK's IMA VMAP ad settings (the hosted-video player's SDK,
 * which no registry serves): the IMA SDK settings that go with them.
 */
public class ImaVMAPAdvertising {

    private final ImaSdkSettings imaSdkSettings;

    public ImaVMAPAdvertising(ImaSdkSettings imaSdkSettings) {
        this.imaSdkSettings = imaSdkSettings;
    }

    public ImaSdkSettings getImaSdkSettings() {
        return imaSdkSettings;
    }
}
