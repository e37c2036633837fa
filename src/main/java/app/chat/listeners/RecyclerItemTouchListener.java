/*
 * Turns raw touches on a RecyclerView into item click and long-click callbacks. Intercepted events
 * over a row go to a GestureDetector built on RecyclerItemGestureListener. A true result, which
 * that listener gives on a tap's finger-up, triggers onItemClick here, while long presses are
 * reported by the gesture listener itself through getListener.
 */
package app.chat.listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    public GestureDetector gestureDetector;
    public OnRecyclerItemClickListener listener;

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


    public RecyclerItemTouchListener(Context context, RecyclerView recyclerView, OnRecyclerItemClickListener clickListener) {
        this.listener = clickListener;
        this.gestureDetector = new GestureDetector(context, new RecyclerItemGestureListener(this, recyclerView));
    }

    /**
     * Static accessor the gesture listener uses to reach the click listener.
     */
    public static OnRecyclerItemClickListener getListener(RecyclerItemTouchListener touchListener) {
        return touchListener.listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // The || chain stops early, so when there is no row under the touch or no listener is set,
        // the detector never sees that event.
        if (!(child == null || this.listener == null || !this.gestureDetector.onTouchEvent(event))) {
            OnRecyclerItemClickListener onRecyclerItemClickListener = this.listener;
            if (onRecyclerItemClickListener != null) {
                onRecyclerItemClickListener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
            }
        }
        // Always false: touches are observed but never taken, so the RecyclerView keeps scrolling
        // and its children still receive the events.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent rv) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
