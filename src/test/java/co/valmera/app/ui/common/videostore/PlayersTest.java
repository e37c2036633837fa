/*
 * Robolectric tests of two video players that are started directly from intents. JWPlayerActivity
 * reads the key, title, content id, type and course id that video() builds, and makes the stream
 * address from the key. It starts playing, and when it is left through its confirm dialog it
 * writes a view record into the backend's subscriberActivities; an unknown key gets a refusal
 * message and no file. PlayVideoActivity takes a video id, starts playing, switches between play
 * and pause with one button, and asks before it closes.
 */
package co.valmera.app.ui.common.videostore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import co.nedstark.icsa.R;
import co.valmera.app.ui.common.jwplayer.JWPlayerActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;

import app.payment.dialog.ConfirmDialog;
import app.video.player.PlayerState;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The hosted-video player (by key, reporting the view) and the YouTube player.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest extends CourseTestBase {

    /**
     * Builds the extras the hosted player reads, with only the key varying between tests; content
     * 602 is the id the view record must later carry.
     */
    private static Intent video(String key) {
        return new Intent().putExtra("PARAM_KEY", key).putExtra("PARAM_TITLE", "Speed and velocity")
                .putExtra("PARAM_CONTENT_ID", 602).putExtra("PARAM_CONTENT_TYPE", "video").putExtra("PARAM_COURSE_ID", 501);
    }

    @Test
    public void hostedVideoPlaysByKeyAndReportsTheView() {
        logIn(STUDENT);
        JWPlayerActivity player = start(JWPlayerActivity.class, video("mot1"));
        // The key goes into the stream address, so mot1 appears in the file given to the player
        // view.
        assertEquals("https://media.valmera.example/videos/mot1.m3u8", player.playerView.getFile());
        assertTrue(player.playerView.isPlaying());

        // Back does not close the player at once: it shows ConfirmDialog, and only that dialog's
        // positive button finishes the activity and records the view.
        player.onBackPressed();
        idle();
        DialogFragment confirm = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.TAG);
        click(((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(player.isFinishing());
        // The view record joins the content id from the intent with the logged-in student, user
        // 201.
        JsonObject view = record("subscriberActivities", 0);
        assertEquals("view", view.get("activityType").getAsString());
        assertEquals(602, view.get("contentId").getAsInt());
        assertEquals(201, view.get("userId").getAsInt());
    }

    @Test
    public void unknownVideoKeyShowsTheRefusal() {
        logIn(STUDENT);
        JWPlayerActivity player = start(JWPlayerActivity.class, video("nope"));
        assertTrue(texts(player).contains("This video is not available"));
        // A refused key means no file is ever handed to the player view.
        assertEquals(null, player.playerView.getFile());
    }

    @Test
    public void youtubeVideoPlaysPausesAndAsksBeforeLeaving() {
        PlayVideoActivity player = start(PlayVideoActivity.class, new Intent().putExtra("param_video_id", "abcdefghijk"));
        assertEquals("abcdefghijk", player.player.getVideoId());
        assertEquals(PlayerState.PLAYING, player.player.getState());
        click(player.findViewById(R.id.btn_play_pause));
        // One click pauses playback and turns the button's text to the play string, so the next
        // click resumes.
        assertEquals(PlayerState.PAUSED, player.player.getState());
        assertEquals(player.getString(R.string.play), player.btn_play_pause.getText().toString());

        player.onBackPressed();
        // This leave prompt is a plain dialog, so it is found as the latest dialog shown rather
        // than by fragment tag.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(player.isFinishing());
    }
}
