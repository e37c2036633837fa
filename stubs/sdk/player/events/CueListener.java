package player.events;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * Stand-in for the hosted-video player SDK's listener of captions (the hosted-video player's SDK,
 * which no registry serves).
 */
public interface CueListener {
    void onCues(List<Cue> cues);
}
