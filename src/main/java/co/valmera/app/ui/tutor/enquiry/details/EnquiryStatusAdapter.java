/*
 * Shows one row per EnquiryStatus, with its name in the status's own colour, and passes the status
 * under a tapped row to the OnStatusSelectedListener given at construction.
 */
package co.valmera.app.ui.tutor.enquiry.details;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.enquiry.EnquiryStatus;

import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * The statuses an enquiry can be given, each in its colour; choosing one tells the listener.
 */
public class EnquiryStatusAdapter extends RecyclerView.Adapter<EnquiryStatusAdapter.EnquiryStatusViewHolder> {

    public interface OnStatusSelectedListener {

        void onStatusSelected(EnquiryStatus status);
    }

    /**
     * The caller's list is kept as given, not copied, so the row count and each bound row read
     * whatever it holds at that moment.
     */
    private final ArrayList<EnquiryStatus> statuses;
    private final OnStatusSelectedListener listener;

    public EnquiryStatusAdapter(ArrayList<EnquiryStatus> statuses, OnStatusSelectedListener listener) {
        this.statuses = statuses;
        this.listener = listener;
    }

    @Override
    public EnquiryStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EnquiryStatusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enquiry_status, parent, false));
    }

    @Override
    public void onBindViewHolder(EnquiryStatusViewHolder holder, int position) {
        holder.tv_status_name.setText(statuses.get(position).getName());
        // getColorCode must be a string Color.parseColor accepts, such as "#4CAF50" or a colour
        // name like "red"; anything else makes it throw IllegalArgumentException.
        holder.tv_status_name.setTextColor(Color.parseColor(statuses.get(position).getColorCode()));
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    /**
     * An inner class, so each holder reaches the adapter's listener and statuses directly;
     * ButterKnife.bind fills tv_status_name and wires its click.
     */
    public class EnquiryStatusViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_status_name;

        public EnquiryStatusViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reached from the row's click binding; getAdapterPosition gives the row's current place
         * in the adapter, which indexes statuses to find the status handed over.
         */
        public void onStatusSelected() {
            listener.onStatusSelected(statuses.get(getAdapterPosition()));
        }
    }
}
