/*
 * Draws a picture and, above it, an ordered list of strokes and texts. Touches in DRAW mode start
 * and extend strokes; in TEXT mode they move the most recently added text. undo pops the last
 * item, and onDraw paints the picture and then every item in order. getResult renders the whole
 * view into a bitmap.
 */
package com.xprep.library.lorvilix.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.lorvilix.style.TextStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture to draw on: strokes in the chosen colour (DRAW), texts placed and moved with a finger
 * (TEXT); the last stroke or text can be undone, and the result is the picture with all of them.
 */
public class DoodleView extends View {

    public enum Mode {
        NONE, DRAW, TEXT
    }

    /**
     * One freehand line: an 8-pixel, round-capped, anti-aliased outline in the colour that was
     * current when the finger went down.
     */
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(int color) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8f);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
    }

    private Bitmap image;
    /**
     * Stays NONE until setMode is called; in NONE, touches go to the default View handling.
     */
    private Mode mode = Mode.NONE;
    private int color = Color.RED;
    private float fontSize = 80f;
    /**
     * Holds Stroke and TextStyle objects in the order they were added. Later items draw on top,
     * and undo removes from the end.
     */
    private final List<Object> drawn = new ArrayList<>();
    /**
     * The only text that follows the finger and takes font size changes. Each addText replaces it,
     * and it is cleared if undone.
     */
    private TextStyle movingText;

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap image) {
        this.image = image;
        invalidate();
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
        // The new size also applies to every later text.
        if (movingText != null) {
            movingText.setSize(fontSize);
            movingText.getPaint().setTextSize(fontSize);
            invalidate();
        }
    }

    /**
     * A text in the middle of the picture, moved where a finger takes it.
     */
    public void addText(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(fontSize);
        TextStyle style = new TextStyle();
        style.setText(text);
        style.setPaint(paint);
        style.setSize(fontSize);
        // Centres the text horizontally but never left of 0: in a 1080-pixel-wide view, a
        // 400-pixel text starts at 340. Vertically, the baseline sits at half the height.
        style.setOffsetX(Math.max(0, (getWidth() - style.getTextWidth()) / 2f));
        style.setOffsetY(getHeight() / 2f);
        drawn.add(style);
        movingText = style;
        invalidate();
    }

    public void undo() {
        if (!drawn.isEmpty()) {
            Object last = drawn.remove(drawn.size() - 1);
            // Once the moving text is undone it is no longer moved, so no removed text keeps
            // reacting to touches.
            if (last == movingText) {
                movingText = null;
            }
            invalidate();
        }
    }

    public int getDrawnCount() {
        return drawn.size();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DRAW) {
            // A down starts a new stroke. Any other action extends the last item only if it is a
            // stroke, so a text added last is never extended.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Stroke stroke = new Stroke(color);
                stroke.path.moveTo(event.getX(), event.getY());
                drawn.add(stroke);
            } else if (!drawn.isEmpty() && drawn.get(drawn.size() - 1) instanceof Stroke) {
                ((Stroke) drawn.get(drawn.size() - 1)).path.lineTo(event.getX(), event.getY());
            }
        } else if (mode == Mode.TEXT && movingText != null) {
            // The text's left baseline point jumps to the finger.
            movingText.setOffsetX(event.getX());
            movingText.setOffsetY(event.getY());
        } else {
            return super.onTouchEvent(event);
        }
        invalidate();
        // Consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image != null) {
            canvas.drawBitmap(image, 0, 0, null);
        }
        for (Object item : drawn) {
            if (item instanceof Stroke) {
                canvas.drawPath(((Stroke) item).path, ((Stroke) item).paint);
            } else {
                TextStyle text = (TextStyle) item;
                canvas.drawText(text.getText(), text.getOffsetX(), text.getOffsetY(), text.getPaint());
            }
        }
    }

    /**
     * The picture with what was drawn on it.
     */
    public Bitmap getResult() {
        // Sized to the picture when there is one; otherwise to the view, with at least 1 by 1
        // pixel, since a zero-size bitmap cannot be created.
        Bitmap result = Bitmap.createBitmap(image != null ? image.getWidth() : Math.max(1, getWidth()),
                image != null ? image.getHeight() : Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        // draw runs the background and onDraw, so the result holds the picture and every item.
        draw(new Canvas(result));
        return result;
    }
}
