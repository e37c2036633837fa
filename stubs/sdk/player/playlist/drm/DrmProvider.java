package player.playlist.drm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;

import java.util.UUID;

/**
 * Stand-in for the hosted-video player SDK's DRM key provider of a playlist item (the hosted-video
 * player's SDK, which no registry serves).
 */
public interface DrmProvider {
    byte[] requestKey(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException;

    byte[] requestProvision(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException;
}
