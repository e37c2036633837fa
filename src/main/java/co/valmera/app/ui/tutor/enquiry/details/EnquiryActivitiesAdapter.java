/*
 * Feeds a RecyclerView from a list of enquiry activities. The details activity supplies the
 * strings and the presenter's date and time formatting. setActivities swaps the list and redraws
 * every row. Each row's holder maps a mark-done tap back to the item at its adapter position and
 * hands it to the activity.
 */
package co.valmera.app.ui.tutor.enquiry.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.enquiry.EnquiryActivity;

import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * The calls and demos still to do for an enquiry, each with its day and time and a way to mark it
 * done.
 */
public class EnquiryActivitiesAdapter extends RecyclerView.Adapter<EnquiryActivitiesAdapter.EnquiryActivitiesViewHolder> {

    private final EnquiryDetailsActivity activity;
    /**
     * Starts empty, so getItemCount is 0 until setActivities runs. The list passed in is kept as
     * it is, not copied.
     */
    private ArrayList<EnquiryActivity> activities = new ArrayList<>();

    public EnquiryActivitiesAdapter(EnquiryDetailsActivity activity) {
        this.activity = activity;
    }

    public void setActivities(ArrayList<EnquiryActivity> activities) {
        this.activities = activities;
        notifyDataSetChanged();
    }

    @Override
    public EnquiryActivitiesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EnquiryActivitiesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enquiry_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(EnquiryActivitiesViewHolder holder, int position) {
        EnquiryActivity item = activities.get(position);
        String format = activity.getString(R.string.valmera_date_format);
        // The type is compared to "demo" exactly, so any other value, null included, shows the
        // call icon and label.
        holder.iv_type.setImageResource("demo".equals(item.getType()) ? R.drawable.ic_followup_demo : R.drawable.ic_followup_call);
        // The date and the time both come from the end time with the same format string, and they
        // are joined by a space inside the enquiry_activity_time string after the type label.
        holder.tv_activity.setText(activity.getString(R.string.enquiry_activity_time,
                activity.getString("demo".equals(item.getType()) ? R.string.enquiry_add_demo : R.string.enquiry_add_call),
                activity.presenter.formatDisplayDate(item.getEndTime(), format) + " " + activity.presenter.formatTime(item.getEndTime(), format)));
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    public class EnquiryActivitiesViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_type;
        public TextView tv_activity;
        public TextView tv_mark_done;

        public EnquiryActivitiesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onFollowupStatusUpdateClicked() {
            // As an inner class, the holder reaches both the adapter's current list and the
            // activity. The position is read when the tap happens, not when the row was bound.
            activity.onActivityDone(activities.get(getAdapterPosition()));
        }
    }
}
