/*
 * Shows each drawer option's display name in the shared drawer row layout. A tapped option's model
 * goes to the OptionClickListener given at construction.
 */
package co.valmera.app.ui.common.drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.drawer.DrawerOptionsModel;

import java.util.ArrayList;

/**
 * The drawer's options, one row each.
 */
public class DrawerOptionsAdapter extends RecyclerView.Adapter<DrawerOptionsAdapter.OptionViewHolder> {

    /**
     * Told which option was tapped.
     */
    public interface OptionClickListener {
        void onOptionClicked(DrawerOptionsModel model);
    }

    private final OptionClickListener listener;
    private ArrayList<DrawerOptionsModel> options = new ArrayList<>();

    public DrawerOptionsAdapter(OptionClickListener listener) {
        this.listener = listener;
    }

    public void setOptions(ArrayList<DrawerOptionsModel> options) {
        // The given list is kept, not copied. Null becomes an empty list, so the drawer shows no
        // rows.
        this.options = options != null ? options : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer_row, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        DrawerOptionsModel option = options.get(position);
        holder.name.setText(option.getDisplayName());
        // The listener gets the model bound to this row, not the row's position.
        holder.itemView.setOnClickListener(v -> listener.onOptionClicked(option));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    static class OptionViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        OptionViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_drawer_row);
        }
    }
}
