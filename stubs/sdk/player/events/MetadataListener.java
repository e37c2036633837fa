package player.events;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Stand-in for the hosted-video player SDK's listener of stream metadata (the hosted-video player's
 * SDK, which no registry serves).
 */
public interface MetadataListener {
    void onMetadata(Metadata metadata);
}
