/*
 * Pairs a ShapeDrawable with a visibility flag, both public fields behind getters and setters; the
 * flag starts false and the shape null.
 */
package app.lorvilix.style;

import android.graphics.drawable.ShapeDrawable;

public class ShapeHolder {
	public ShapeDrawable shape;
	public boolean visible;
	
	public ShapeHolder(){
		visible = false;
	}
	
	public boolean isVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible; 
	}
	
	public ShapeDrawable getShape() {
		return shape;
	}
	public void setShape(ShapeDrawable shape) {
		this.shape = shape;
	}
}
