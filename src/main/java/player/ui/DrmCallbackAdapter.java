package player.ui;

import player.playlist.drm.DrmProvider;

import java.util.UUID;

/**
 * Forwards key and provisioning requests unchanged to a playlist DrmProvider.
 */
public final class DrmCallbackAdapter implements e.g.a.a.d.u {

    public DrmProvider delegate;

    public DrmCallbackAdapter(DrmProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final byte[] a(
            UUID uuid,
            e.g.a.a.d.r.c_2 drmRequest)
            throws Exception {

        // Exceptions from the provider propagate to the caller.
        return delegate.requestKey(uuid, drmRequest);
    }

    @Override
    public final byte[] a(
            UUID uuid,
            e.g.a.a.d.r.a_2 drmRequest)
            throws Exception {

        return delegate.requestProvision(uuid, drmRequest);
    }
}
