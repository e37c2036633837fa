/*
 * Draws a drawable divider below list rows. getItemOffsets reserves the divider's intrinsic height
 * under every item except the adapter's last one, and onDraw paints the drawable into that
 * reserved strip.
 */
package app.payment.divider

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(private val mDivider: Drawable) : RecyclerView.ItemDecoration() {
    private val bounds: Rect = Rect()
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the adapter's final item gets no gap, so nothing is drawn after the end of the
        // list.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1)
            outRect.setEmpty() else outRect.set(0, 0, 0, mDivider.getIntrinsicHeight())
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // save and restore keep the clip from affecting any later drawing on this canvas.
        canvas.save()
        val left: Int
        val right: Int
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft()
            right = parent.getWidth() - parent.getPaddingRight()
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom())
        } else {
            // Without clip-to-padding, the divider is inset 10 pixels from each side of the list.
            left = 10
            right = parent.getWidth() - 10
        }
        // The last attached child is skipped, which matches the missing gap under the final item.
        val childCount = parent.getChildCount() - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the divider attached to its row while the row is
            // animating.
            val bottom = bounds.bottom + Math.round(child.getTranslationY())
            // Decorated bounds include the reserved gap, so the divider fills the bottom of it.
            // For example, a bottom of 300 with a 2px drawable draws from 298 to 300.
            val top = bottom - mDivider.getIntrinsicHeight()
            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(canvas)
        }
        canvas.restore()
    }
}
