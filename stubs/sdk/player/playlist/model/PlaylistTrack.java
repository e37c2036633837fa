package player.playlist.model;

/**
 * Stand-in for the hosted-video player SDK's caption track of a playlist item (the hosted-video
 * player's SDK, which no registry serves): its file.
 */
public class PlaylistTrack {

    private final String file;

    public PlaylistTrack(String file) {
        this.file = file;
    }

    public String getFile() {
        return file;
    }
}
