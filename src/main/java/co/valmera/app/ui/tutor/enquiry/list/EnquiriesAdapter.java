/*
 * Holds the paged list of enquiries and the ids of those selected, and binds each enquiry to a
 * row. Selection is kept by id in selectedIds, apart from the enquiries, and every row's box is
 * set from that set on bind. For that reason clear, addEnquiries and selectAll must keep the two
 * in step. Status names and colours come from statuses, which is loaded once in the constructor;
 * follow-up dates are compared and formatted by the presenter. Row clicks go to the listener with
 * the enquiry at the holder's position.
 */
package co.valmera.app.ui.tutor.enquiry.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.data.model.enquiry.EnquiryStatus;

import app.tutor.enquiry.list.helpers.EnquiriesPresenter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The rows of the enquiry list: name, mobile, status (in its colour) and the next follow-up (in
 * red once its time has passed), with a box to select the enquiry.
 */
public class EnquiriesAdapter extends RecyclerView.Adapter<EnquiriesAdapter.EnquiriesViewHolder> {

    /**
     * Callbacks from the rows. onSearchResult is declared here, but this adapter never calls it.
     */
    public interface EnquiryAdapterListener {

        void onEnquiryClicked(Enquiry enquiry);

        void onEnquiryItemClicked(Enquiry enquiry);

        void onSearchResult(String searchText);

        void onEnquirySelectionChanged(Enquiry enquiry, boolean isSelected);
    }

    private final ArrayList<Enquiry> enquiries = new ArrayList<>();
    /**
     * Ids of the selected enquiries. It is a set, so adding an id twice still counts once, which
     * the size comparison in areAllSelected relies on.
     */
    private final HashSet<Integer> selectedIds = new HashSet<>();
    private final EnquiryAdapterListener listener;
    private final EnquiriesPresenter<?> presenter;
    private final Context context;
    private final ArrayList<EnquiryStatus> statuses;

    public EnquiriesAdapter(EnquiryAdapterListener listener, EnquiriesPresenter<?> presenter, Context context) {
        this.listener = listener;
        this.presenter = presenter;
        this.context = context;
        // Statuses are looked up once per adapter and reused for every row.
        this.statuses = EnquiryStatus.getStatuses(context);
    }

    /**
     * Rows and selection are dropped together, so no stale id stays selected after a reload.
     */
    public void clear() {
        enquiries.clear();
        selectedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends a page; its enquiries come selected while "select all" is on.
     */
    public void addEnquiries(ArrayList<Enquiry> page, boolean selected) {
        // Example: with select all on and a page holding ids 7 and 9, both ids join selectedIds,
        // so areAllSelected stays true after the page loads.
        for (Enquiry enquiry : page) {
            enquiries.add(enquiry);
            if (selected) {
                selectedIds.add(enquiry.getId());
            }
        }
        notifyDataSetChanged();
    }

    public void selectAll(boolean selected) {
        // Clearing first means that false deselects everything, and true rebuilds the set from the
        // current list only.
        selectedIds.clear();
        if (selected) {
            for (Enquiry enquiry : enquiries) {
                selectedIds.add(enquiry.getId());
            }
        }
        notifyDataSetChanged();
    }

    public boolean areAllSelected() {
        // Compares sizes only. With three enquiries and ids {1,2,3} selected, this is true. An
        // empty list is never all selected.
        return !enquiries.isEmpty() && selectedIds.size() == enquiries.size();
    }

    /**
     * Returns the live list, not a copy. A change made by a caller is not followed by any notify
     * call.
     */
    public ArrayList<Enquiry> getEnquiries() {
        return enquiries;
    }

    @Override
    public EnquiriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EnquiriesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enquiry, parent, false));
    }

    @Override
    public void onBindViewHolder(EnquiriesViewHolder holder, int position) {
        holder.bind(enquiries.get(position));
    }

    @Override
    public int getItemCount() {
        return enquiries.size();
    }

    public class EnquiriesViewHolder extends RecyclerView.ViewHolder {

        public CheckBox cb_select;
        public TextView tv_name;
        public TextView tv_mobile;
        public TextView tv_status;
        public TextView tv_followup;
        public TextView tv_update_followup;
        public TextView tv_view_batches;

        public EnquiriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(Enquiry enquiry) {
            // The box is set from selectedIds, not from a field of the enquiry, so a recycled row
            // shows the state of the enquiry it now holds.
            cb_select.setChecked(selectedIds.contains(enquiry.getId()));
            tv_name.setText(enquiry.getName());
            tv_mobile.setText(enquiry.getMobile());
            // A status code not found in statuses falls back to the raw code, shown in the
            // secondary text colour.
            EnquiryStatus status = EnquiryStatus.find(statuses, enquiry.getStatus());
            tv_status.setText(status != null ? status.getName() : enquiry.getStatus());
            // The status colour code must be a form that Color.parseColor accepts, such as
            // #RRGGBB, or this bind throws IllegalArgumentException.
            tv_status.setTextColor(status != null ? Color.parseColor(status.getColorCode()) : ContextCompat.getColor(context, R.color.textSecondary));
            String format = context.getString(R.string.valmera_date_format);
            if (enquiry.getRecentFollowUpTime() == null) {
                tv_followup.setText(R.string.enquiry_no_followup);
                tv_followup.setTextColor(ContextCompat.getColor(context, R.color.textSecondary));
            } else {
                // presenter.isBeforeDate decides overdue, and that one result picks both the
                // string and the red colour. The same format string is used for the comparison and
                // for display.
                boolean overdue = presenter.isBeforeDate(enquiry.getRecentFollowUpTime(), format);
                tv_followup.setText(context.getString(overdue ? R.string.enquiry_overdue : R.string.enquiry_followup,
                        enquiry.getRecentFollowUpType(), presenter.formatDate(enquiry.getRecentFollowUpTime(), format)));
                tv_followup.setTextColor(ContextCompat.getColor(context, overdue ? R.color.enquiryOverdue : R.color.textSecondary));
            }
        }

        public void onEnquiryClicked() {
            listener.onEnquiryItemClicked(enquiries.get(getAdapterPosition()));
        }

        public void onSelectionClicked() {
            Enquiry enquiry = enquiries.get(getAdapterPosition());
            // A CheckBox toggles itself before its click listener runs, so isChecked already gives
            // the new state.
            boolean selected = cb_select.isChecked();
            if (selected) {
                selectedIds.add(enquiry.getId());
            } else {
                selectedIds.remove(enquiry.getId());
            }
            // selectedIds is updated before the listener is told, so the listener can already read
            // areAllSelected.
            listener.onEnquirySelectionChanged(enquiry, selected);
        }

        /**
         * The follow-up and batches buttons both report onEnquiryClicked. Only the row body uses
         * onEnquiryItemClicked.
         */
        public void onUpdateFollowupStatusClicked() {
            listener.onEnquiryClicked(enquiries.get(getAdapterPosition()));
        }

        public void onViewBatchesClicked() {
            listener.onEnquiryClicked(enquiries.get(getAdapterPosition()));
        }
    }
}
