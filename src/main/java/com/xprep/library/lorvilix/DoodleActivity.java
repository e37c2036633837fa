/*
 * Hosts a drawing surface over a picture loaded from a path in the intent, with palettes for mode,
 * colour, font size and text entry. Button clicks and colour choices go straight to the
 * DoodleView, which keeps every stroke and text. Done renders the result into a PNG file and
 * returns its path to the caller. Touching the picture hides the palettes, and each lift of the
 * finger schedules a DoodleActivityRunnable one second later on the main thread.
 */
package com.xprep.library.lorvilix;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;

import app.lorvilix.ColorAdapter;
import app.lorvilix.DoodleActivityRunnable;
import app.lorvilix.DoodlePaletteVisibility;
import app.lorvilix.DoodleUtils;
import app.lorvilix.FontSizeSeekListener;
import app.lorvilix.PaletteResources;
import app.lorvilix.PaletteVisibilityListener;
import app.lorvilix.style.ShapeHolder;

import com.xprep.library.lorvilix.views.DoodleView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Draws or writes on a picture (EXTRA_IMAGE_PATH): strokes and texts in the colours of the palette,
 * undone one by one; done saves the drawn picture and answers with its path (EXTRA_DOODLE_PATH).
 * The palettes step aside while a finger is on the picture.
 */
public class DoodleActivity extends AppCompatActivity implements ColorAdapter.OnColorSelectedListener {

    public static final String EXTRA_IMAGE_PATH = "extra_image_path";
    public static final String EXTRA_DOODLE_PATH = "extra_doodle_path";

    private DoodleView doodleView;
    private EditText textInput;
    private LinearLayout paletteLayout;
    private View mainPalette;
    private View colorPalette;
    private View textPalette;
    private PaletteVisibilityListener paletteVisibility;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * This and the following access methods let helper classes that receive the activity reach its
     * private views; they return null before onCreate has run.
     */
    public static DoodleView accessDoodleView(DoodleActivity activity) {
        return activity.doodleView;
    }

    public static EditText accessTextInput(DoodleActivity activity) {
        return activity.textInput;
    }

    public static LinearLayout accessPaletteLayout(DoodleActivity activity) {
        return activity.paletteLayout;
    }

    public static View accessMainPalette(DoodleActivity activity) {
        return activity.mainPalette;
    }

    public static View accessColorPalette(DoodleActivity activity) {
        return activity.colorPalette;
    }

    public static View accessTextPalette(DoodleActivity activity) {
        return activity.textPalette;
    }

    /**
     * The finger left the picture: the palettes come back.
     */
    public static void runScheduledTask(DoodleActivity activity) {
        // Uses paletteVisibility, so it must not be called before onCreate.
        activity.paletteVisibility.setPaletteVisible(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doodle);
        doodleView = findViewById(R.id.canvas);
        textInput = findViewById(R.id.et_text);
        paletteLayout = findViewById(R.id.ll_recycler_container);
        mainPalette = findViewById(R.id.ll_main_palette);
        colorPalette = findViewById(R.id.ll_draw_palette);
        textPalette = findViewById(R.id.ll_text_palette);
        // Created before any listener below, so touches and mode switches always have it.
        paletteVisibility = new DoodlePaletteVisibility(this);
        // When no bitmap comes back, the view keeps no image and drawing still works on the blank
        // view.
        Bitmap image = DoodleUtils.loadOrientedBitmap(getIntent().getStringExtra(EXTRA_IMAGE_PATH));
        if (image != null) {
            // The picture is scaled to the screen before the view gets it, so the scaled size, not
            // the file's, sets the saved result's size.
            doodleView.setImage(DoodleUtils.scaleBitmapToScreen(this, image));
        }
        RecyclerView colors = findViewById(R.id.rv_colors);
        colors.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Starts empty and is filled right after with the colours from resources; this activity
        // serves as both context and selection listener.
        ColorAdapter adapter = new ColorAdapter(new ArrayList<>(), this, this);
        colors.setAdapter(adapter);
        adapter.updateColors(palette());
        ((SeekBar) findViewById(R.id.sb_font_size)).setOnSeekBarChangeListener(new FontSizeSeekListener(this));
        findViewById(R.id.iv_draw).setOnClickListener(view -> switchMode(DoodleView.Mode.DRAW));
        findViewById(R.id.iv_text).setOnClickListener(view -> switchMode(DoodleView.Mode.TEXT));
        findViewById(R.id.iv_undo).setOnClickListener(view -> doodleView.undo());
        findViewById(R.id.iv_close).setOnClickListener(view -> finish());
        // Empty input is ignored; otherwise the text is placed on the picture and the field is
        // cleared for the next one.
        findViewById(R.id.iv_add_text).setOnClickListener(view -> {
            if (textInput.getText().length() > 0) {
                doodleView.addText(textInput.getText().toString());
                textInput.setText("");
            }
        });
        findViewById(R.id.fabDoneDoodle).setOnClickListener(view -> save());
        // Returning false leaves the event unconsumed, so DoodleView's own onTouchEvent still
        // draws strokes or moves text.
        doodleView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                paletteVisibility.setPaletteVisible(false);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Every lift posts its own delayed runnable on the main-thread handler, 1000 ms
                // later.
                handler.postDelayed(new DoodleActivityRunnable(this), 1000);
            }
            return false;
        });
    }

    /**
     * The colours of the palette, the first one chosen.
     */
    private ArrayList<ShapeHolder> palette() {
        ArrayList<ShapeHolder> palette = new ArrayList<>();
        // obtainTypedArray must be paired with the recycle below once the colours are read.
        TypedArray colors = getResources().obtainTypedArray(PaletteResources.color_list);
        for (int i = 0; i < colors.length(); i++) {
            ShapeDrawable shape = new ShapeDrawable(new OvalShape());
            // An entry that is not a colour falls back to 0; each swatch is a 48 by 48 pixel oval.
            shape.getPaint().setColor(colors.getColor(i, 0));
            shape.setIntrinsicWidth(48);
            shape.setIntrinsicHeight(48);
            ShapeHolder holder = new ShapeHolder();
            holder.setShape(shape);
            palette.add(holder);
        }
        colors.recycle();
        return palette;
    }

    private void switchMode(DoodleView.Mode mode) {
        paletteVisibility.setPaletteVisible(false);
        doodleView.setMode(mode);
        paletteVisibility.setPaletteVisible(true);
    }

    @Override
    public void onColorSelected(int selectedColor) {
        // Only later strokes and texts take the new colour; items already drawn keep their own
        // paint.
        doodleView.setColor(selectedColor);
    }

    private void save() {
        File file = DoodleUtils.createImageFile(this, getIntent().getStringExtra(EXTRA_IMAGE_PATH));
        // try-with-resources closes the stream whether compression succeeds or throws.
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            doodleView.getResult().compress(Bitmap.CompressFormat.PNG, 100, out);
            // The result is set before finish so the caller receives the saved path. On an
            // IOException neither happens: a message is shown and the user stays on the page.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_DOODLE_PATH, file.getPath()));
            finish();
        } catch (IOException e) {
            android.widget.Toast.makeText(this, R.string.doodle_not_saved, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
