/*
 * Shows the activity's fee structures, one row per FeeStructure, and sends edit and delete taps
 * back to that activity. The list is the activity's own reference, stored without copying. Any
 * change the activity makes to it appears here after the activity calls notifyDataSetChanged.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.structures;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.payments.structure.FeeStructure;

import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * The fee structures: name, amount and number of instalments; each is edited or deleted.
 */
public class StructuresAdapter extends RecyclerView.Adapter<StructuresAdapter.ViewHolder> {

    private final ArrayList<FeeStructure> structures;
    private final StructuresSettingsActivity activity;

    public StructuresAdapter(ArrayList<FeeStructure> structures, StructuresSettingsActivity activity) {
        this.structures = structures;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fee_structure, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeeStructure structure = structures.get(position);
        holder.tv_structure_name.setText(structure.getName());
        // The instalment count picks the plural form and is also the second format argument, with
        // the amount as the first. For example, amount 3000 with 3 instalments formats the plural
        // for 3 with 3000 and 3.
        holder.tv_structure_amount.setText(activity.getResources().getQuantityString(R.plurals.structure_amount,
                structure.getInstalments().size(), structure.getAmount(), structure.getInstalments().size()));
    }

    @Override
    public int getItemCount() {
        return structures.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_structure_name;
        public TextView tv_structure_amount;
        public TextView tv_edit;
        public TextView tv_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The position is read at tap time, not kept from binding, so a row moved by a later
         * change still maps to its current structure.
         */
        public void onEditClicked() {
            activity.editStructure(structures.get(getAdapterPosition()));
        }

        /**
         * Delete passes only the position; the activity reads the structure's name at that
         * position for its confirm dialog.
         */
        public void onDeleteClicked() {
            activity.deleteStructure(getAdapterPosition());
        }
    }
}
