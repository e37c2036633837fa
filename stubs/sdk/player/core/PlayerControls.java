package player.core;

/**
 * Stand-in for the hosted-video player SDK's contract of the native player's view (the hosted-video
 * player's SDK, which no registry serves): the captions keep clear of the controls' region.
 */
public interface PlayerControls {
    void updateCaptionPadding(int offset, int size);
}
