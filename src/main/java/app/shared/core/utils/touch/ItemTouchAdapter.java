/*
 * Contract that lets a RecyclerView adapter support dragging rows into a new order.
 */
package app.shared.core.utils.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows can be dragged into a new order.
 */
public interface ItemTouchAdapter {

    /**
     * Shows the row at position as movable or not (the first row stays in place).
     */
    void updateTabIcons(RecyclerView.ViewHolder holder, int position);

    /**
     * Called with the dragged row's holder and the holder of the row it is over; the returned
     * boolean is the result of the move.
     */
    boolean onItemMove(RecyclerView.ViewHolder from, RecyclerView.ViewHolder to);
}
