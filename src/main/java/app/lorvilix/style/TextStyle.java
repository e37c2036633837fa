/*
 * Holds a string together with its Paint, x and y offsets, bold flag and size, and measures the
 * string's pixel bounds through that Paint. The constructor sets empty text, zero offsets, not
 * bold and size 32, but leaves paint null.
 */
package app.lorvilix.style;

import android.graphics.Paint;
import android.graphics.Rect;

public class TextStyle {
	public String text;
	public Paint paint;
	public float offsetX;
	public float offsetY;
	public boolean bold;
	public float size;
	
	public TextStyle(){
		setText("");
		setOffsetX(0);
		setOffsetY(0);
		setBold(false);
		setSize(32);
	}

	public boolean isBold() {
		return bold;
	}

	public Paint getPaint() {
		return paint;
	}

	public String getText() {
		return text;
	}
	
	/**
	 * The Paint measures the whole text, so setPaint must run before this or getTextWidth because
	 * the constructor sets no Paint.
	 */
	public int getTextHeight(){
		Rect r = new Rect();
		paint.getTextBounds(text, 0, text.length(), r);
		return r.height();
	}
	
	public int getTextWidth(){
		Rect r = new Rect();
		paint.getTextBounds(text, 0, text.length(), r);
		return r.width();
	}
	
	public float getOffsetX() {
		return offsetX;
	}

	public float getOffsetY() {
		return offsetY;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}
	
	public void setOffsetX(float offsetX) {
		this.offsetX = offsetX;
	}
	
	public void setOffsetY(float offsetY) {
		this.offsetY = offsetY;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setPaint(Paint paint) {
		this.paint = paint;
	}

	public void setSize(float size) {
		this.size = size;
	}
}
