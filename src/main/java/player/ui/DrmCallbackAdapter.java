/*
 * Bridges ExoPlayer's DRM callback to a playlist item's DrmProvider, passing key and provisioning
 * requests through with their scheme UUID unchanged and returning the provider's response bytes as
 * they are.
 */
package player.ui;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;

import player.playlist.drm.DrmProvider;

import java.util.UUID;

public final class DrmCallbackAdapter implements MediaDrmCallback {

    /**
     * Set by findDrmSourceFactory from the playlist item whose file or track matched the media
     * URL.
     */
    public DrmProvider delegate;

    public DrmCallbackAdapter(DrmProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final byte[] executeKeyRequest(
            UUID uuid,
            ExoMediaDrm.KeyRequest drmRequest)
            throws MediaDrmCallbackException {

        return delegate.requestKey(uuid, drmRequest);
    }

    @Override
    public final byte[] executeProvisionRequest(
            UUID uuid,
            ExoMediaDrm.ProvisionRequest drmRequest)
            throws MediaDrmCallbackException {

        return delegate.requestProvision(uuid, drmRequest);
    }
}
