package player.ui;

/**
 * Stand-in for the hosted-video player SDK's retry of the native player's view on legacy devices
 * (the hosted-video player's SDK, which no registry serves; the app's copy of it lacks this class):
 * the video view that a script's media type hid shows again.
 */
public class PlaybackRetryTask implements Runnable {

    private final MediaPlayerController controller;

    public PlaybackRetryTask(MediaPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.showVideoView();
    }
}
