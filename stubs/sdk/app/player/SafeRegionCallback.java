package app.player;

/**
 * Stand-in for the hosted-video player SDK's safe-region callback (the hosted-video player's SDK,
 * which no registry serves; the app's copy of it lacks this class): the part of the player, in
 * pixels, that its controls leave free.
 */
public interface SafeRegionCallback {
    void onSafeRegion(int y, int height);
}
