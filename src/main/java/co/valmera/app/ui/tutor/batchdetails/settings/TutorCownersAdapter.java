/*
 * Shows a list of BatchOwner entries as name-and-mobile rows in the item_contact layout. The list
 * passed to the constructor is kept by reference, not copied. The static accessors let other code
 * read or replace the shown list and a second list, allOwners, which is stored only through them;
 * drawing uses owners alone.
 */
package co.valmera.app.ui.tutor.batchdetails.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.batch.settings.BatchOwner;

import java.util.ArrayList;

/**
 * The faculty of a batch, by name and mobile number.
 */
public class TutorCownersAdapter extends RecyclerView.Adapter<TutorCownersAdapter.OwnerViewHolder> {

    private final LayoutInflater inflater;
    private ArrayList<BatchOwner> owners;
    private ArrayList<BatchOwner> allOwners;

    public TutorCownersAdapter(Context context, ArrayList<BatchOwner> owners) {
        this.inflater = LayoutInflater.from(context);
        this.owners = owners;
    }

    /**
     * These accessors take the adapter as a parameter instead of being instance methods. Replacing
     * owners through setOwners does not notify the list, so the caller must call
     * notifyDataSetChanged itself for the rows to change.
     */
    public static ArrayList<BatchOwner> getOwners(TutorCownersAdapter adapter) {
        return adapter.owners;
    }

    public static void setOwners(TutorCownersAdapter adapter, ArrayList<BatchOwner> owners) {
        adapter.owners = owners;
    }

    public static ArrayList<BatchOwner> getAllOwners(TutorCownersAdapter adapter) {
        return adapter.allOwners;
    }

    public static void setAllOwners(TutorCownersAdapter adapter, ArrayList<BatchOwner> owners) {
        adapter.allOwners = owners;
    }

    @Override
    public OwnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OwnerViewHolder(inflater.inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(OwnerViewHolder holder, int position) {
        holder.tv_name.setText(owners.get(position).getName());
        holder.tv_mobile.setText(owners.get(position).getMobile());
    }

    @Override
    public int getItemCount() {
        // owners must not be null here; an empty list simply shows no rows.
        return owners.size();
    }

    /**
     * The two text views are found once per inflated row, so binding only sets their text.
     */
    static class OwnerViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_name;
        final TextView tv_mobile;

        OwnerViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_mobile = itemView.findViewById(R.id.tv_mobile);
        }
    }
}
