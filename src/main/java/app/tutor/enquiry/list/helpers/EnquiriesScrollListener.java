/*
 * Loads the next page of enquiries when the list is scrolled to its last item. It uses the
 * presenter's loading and hasMore flags to avoid duplicate or pointless requests.
 */
package app.tutor.enquiry.list.helpers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;

public class EnquiriesScrollListener extends RecyclerView.OnScrollListener {

    public final EnquiriesActivity activity;

    public EnquiriesScrollListener(EnquiriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast requires the RecyclerView to use a LinearLayoutManager or a subclass of it.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The last item is visible when its position plus one equals the item count. For example,
        // with 30 items loaded, seeing item 29 triggers a load.
        if (manager.findLastVisibleItemPosition() + 1
                == manager.getItemCount() && !activity.presenter.isLoading() &&
                activity.presenter.hasMorePages()) {
            // Set before the call, so scroll events that arrive before the response cannot start a
            // second request.
            activity.presenter.setLoading(true);
            // -1 is passed when the current tutor is the logged-in tutor
            activity.presenter.fetchEnquiries(EnquiriesActivity.getCurrentTutor(activity).getTutorId() == activity.presenter.getSelectedTutorId() ?
                    -1 : EnquiriesActivity.getCurrentTutor(activity).getTutorId());

        }
    }
}
