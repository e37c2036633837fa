/*
 * Drives DoodleActivity on a small PNG written to the app's cache. A drawn stroke and an added
 * text each count once on the DoodleView, and an empty text adds nothing. Undo removes the last
 * item, and the done button finishes the activity with a result intent holding the saved file's
 * path. The second test checks that a source file with no extension in its name still saves.
 */
package com.xprep.library.lorvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;

import com.xprep.library.lorvilix.views.DoodleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Drawing and writing on a picture, and the drawn picture saved.
 */
@RunWith(RobolectricTestRunner.class)
public class DoodleTest extends AppTestBase {

    /**
     * Builds a single-pointer event with equal down and event times and no meta state. It is sent
     * through dispatchTouchEvent, so the view's own touch handling runs as it would for a real
     * touch.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void strokesAndTextsAreDrawnUndoneAndSaved() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "board.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 20 by 20 ARGB_8888 bitmap starts fully transparent; PNG is lossless, so the
            // quality value 100 is ignored.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DoodleActivity doodle = start(DoodleActivity.class, new Intent().putExtra(DoodleActivity.EXTRA_IMAGE_PATH, picture.getPath()));
        DoodleView canvas = doodle.findViewById(R.id.canvas);

        // The draw tool must show its palette before the canvas takes strokes.
        click(doodle.findViewById(R.id.iv_draw));
        assertEquals(View.VISIBLE, doodle.findViewById(R.id.ll_draw_palette).getVisibility());
        touch(canvas, MotionEvent.ACTION_DOWN, 2, 2);
        // The container is already hidden on ACTION_DOWN, before the stroke ends.
        assertEquals(View.GONE, doodle.findViewById(R.id.ll_recycler_container).getVisibility());
        touch(canvas, MotionEvent.ACTION_MOVE, 10, 10);
        touch(canvas, MotionEvent.ACTION_UP, 10, 10);
        // One down, move and up sequence counts as a single drawn item.
        assertEquals(1, canvas.getDrawnCount());

        click(doodle.findViewById(R.id.iv_text));
        click(doodle.findViewById(R.id.iv_add_text));
        // Adding while the text field is still empty leaves the count at 1, so blank text is not
        // drawn.
        assertEquals(1, canvas.getDrawnCount());
        ((EditText) doodle.findViewById(R.id.et_text)).setText("x = 2");
        click(doodle.findViewById(R.id.iv_add_text));
        assertEquals(2, canvas.getDrawnCount());
        // Undo removes the text added last and leaves the stroke.
        click(doodle.findViewById(R.id.iv_undo));
        assertEquals(1, canvas.getDrawnCount());

        click(doodle.findViewById(R.id.fabDoneDoodle));
        assertTrue(doodle.isFinishing());
        // The file must be non-empty, so the drawing was actually written out, not just named.
        File saved = new File(shadowOf(doodle).getResultIntent().getStringExtra(DoodleActivity.EXTRA_DOODLE_PATH));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void aPictureWithoutAnExtensionIsSaved() throws Exception {
        // Same picture as above, but its name has no extension; saving must still write a
        // non-empty file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "board");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DoodleActivity doodle = start(DoodleActivity.class, new Intent().putExtra(DoodleActivity.EXTRA_IMAGE_PATH, picture.getPath()));
        click(doodle.findViewById(R.id.fabDoneDoodle));
        assertTrue(new File(shadowOf(doodle).getResultIntent().getStringExtra(DoodleActivity.EXTRA_DOODLE_PATH)).length() > 0);
    }
}
