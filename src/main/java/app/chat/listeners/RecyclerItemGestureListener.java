/*
 * Gesture callbacks for RecyclerItemTouchListener's detector: a long press becomes onItemLongClick
 * on the row under the finger, and a single tap is confirmed so the touch listener can report item
 * clicks.
 */
package app.chat.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerItemTouchListener listener;
    public final RecyclerView recyclerView;

    public RecyclerItemGestureListener(RecyclerItemTouchListener listener, RecyclerView recyclerView) {
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        // findChildViewUnder returns null over empty space; getChildAdapterPosition can return -1
        // (NO_POSITION), which the click listener has to handle.
        View child = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (child != null && RecyclerItemTouchListener.getListener(this.listener) != null) {
            RecyclerItemTouchListener.OnRecyclerItemClickListener clickListener = RecyclerItemTouchListener.getListener(this.listener);
            RecyclerView targetView = this.recyclerView;
            clickListener.onItemLongClick(child, targetView.getChildAdapterPosition(child));
        }
    }

    /**
     * Returning true makes GestureDetector.onTouchEvent report true for a tap's finger-up, which
     * is the signal RecyclerItemTouchListener waits for before calling onItemClick.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
