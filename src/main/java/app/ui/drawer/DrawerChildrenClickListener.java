/*
 * Forwards a click on a drawer child view to the listener the adapter holds at click time, not to
 * the childListener captured at construction.
 */
package app.ui.drawer;

import android.view.View;

import co.valmera.app.ui.common.drawer.DrawerChildrenAdapter;

public class DrawerChildrenClickListener implements View.OnClickListener {
    public final DrawerChildrenAdapter.ChildClickListener childListener;
    public final DrawerChildrenAdapter adapter;

    public DrawerChildrenClickListener(DrawerChildrenAdapter.ChildClickListener listener, DrawerChildrenAdapter adapter) {
        this.childListener = listener;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // If the adapter has no listener set, the click is ignored.
        if (DrawerChildrenAdapter.getChildListener(adapter) != null) {
            DrawerChildrenAdapter.getChildListener(adapter).onChildClicked();
        }
    }
}
