package app.media.sdk.player.providers;

import android.os.Handler;

import app.video.core.player.provider.ProviderRegistry;

/**
 * Stand-in for the hosted-video player SDK's router of the page's calls to the providers (the
 * hosted-video player's SDK, which no registry serves): the object the page calls as SDKRouter; the
 * calls are not routed.
 */
public class SdkRouter {

    public SdkRouter(Handler handler, ProviderRegistry registry) {
    }
}
