/*
 * Shows the children's names in the drawer's row layout. A tap first records the child as
 * selected, then passes the click to DrawerChildrenClickListener. That listener was built with the
 * screen's ChildClickListener and this adapter, so the code it calls can read the child through
 * getSelectedChild.
 */
package co.valmera.app.ui.common.drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.StudentBaseModel;

import app.ui.drawer.DrawerChildrenClickListener;

import java.util.ArrayList;

/**
 * A parent's children in the drawer; a tap selects one and tells the listener.
 */
public class DrawerChildrenAdapter extends RecyclerView.Adapter<DrawerChildrenAdapter.ChildViewHolder> {

    public interface ChildClickListener {
        void onChildClicked();
    }

    /**
     * The screen to tell about a chosen child; DrawerChildrenClickListener receives it too.
     */
    private final ChildClickListener childListener;
    private final DrawerChildrenClickListener clickListener;
    private ArrayList<StudentBaseModel> children = new ArrayList<>();
    /**
     * Null until the first tap, and it stays set after setChildren replaces the list.
     */
    private StudentBaseModel selectedChild;

    public DrawerChildrenAdapter(ChildClickListener childListener) {
        this.childListener = childListener;
        this.clickListener = new DrawerChildrenClickListener(childListener, this);
    }

    public static ChildClickListener getChildListener(DrawerChildrenAdapter adapter) {
        return adapter.childListener;
    }

    public void setChildren(ArrayList<StudentBaseModel> children) {
        // The given list is kept, not copied. Null becomes an empty list, so getItemCount always
        // has a list to count.
        this.children = children != null ? children : new ArrayList<>();
        notifyDataSetChanged();
    }

    public StudentBaseModel getSelectedChild() {
        return selectedChild;
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        StudentBaseModel child = children.get(position);
        holder.name.setText(child.getName());
        holder.itemView.setOnClickListener(v -> {
            // Set before the click is passed on, so anything the click triggers already sees the
            // tapped child.
            selectedChild = child;
            clickListener.onClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    static class ChildViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ChildViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_drawer_row);
        }
    }
}
