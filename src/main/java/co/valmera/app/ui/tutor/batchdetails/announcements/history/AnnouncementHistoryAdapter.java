/*
 * Shows one flat list in which day headings and notices share a single array, told apart by
 * isHeader(), with an optional add row kept outside that array at position 0. The fragment fills
 * the list page by page through addNotices, passing getLastNotice to the presenter so headings
 * carry on across pages, and it clears the list before each reload. The presenter does all the
 * date work: it inserts headings, formats them and builds each notice's author line. addNewNotice
 * puts a just-sent notice at the top and reuses the top heading when the days match.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.notices.history.NoticeHistoryItem;

import app.tutor.announcements.history.AnnouncementHistoryPresenterContract;
import app.tutor.announcements.history.AnnouncementHistoryView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A batch's notices under a heading for each day, newest first; a tutor's list starts with the
 * row that adds a notice.
 */
public class AnnouncementHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view types; the add row exists only when canAdd is true, and it never lives in
     * items.
     */
    private static final int TYPE_MAIN_HEADER = 0;
    private static final int TYPE_DATE = 1;
    private static final int TYPE_NOTICE = 2;

    /**
     * Hears the add row and a notice tapped.
     */
    public interface NoticeListener {
        void onAddNoticeClicked();

        void onNoticeClicked(NoticeHistoryItem notice);
    }

    private final LayoutInflater inflater;
    private final AnnouncementHistoryPresenterContract<AnnouncementHistoryView> presenter;
    private final boolean canAdd;
    private final NoticeListener listener;
    /**
     * Headings and notices in display order, newest first; a list position is one of these indexes
     * plus offset().
     */
    private final ArrayList<NoticeHistoryItem> items = new ArrayList<>();

    public AnnouncementHistoryAdapter(Context context, AnnouncementHistoryPresenterContract<AnnouncementHistoryView> presenter,
                                      boolean canAdd, NoticeListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.presenter = presenter;
        this.canAdd = canAdd;
        this.listener = listener;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * The last notice shown, which the next page's first day heading follows.
     */
    public NoticeHistoryItem getLastNotice() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    /**
     * A page of notices, with the day headings the presenter put in.
     */
    public void addNotices(ArrayList<NoticeHistoryItem> notices) {
        items.addAll(notices);
        notifyDataSetChanged();
    }

    /**
     * A notice just sent, at the top under its day's heading.
     */
    public void addNewNotice(NoticeHistoryItem notice) {
        // The presenter builds a list for this lone notice with no earlier notice to continue
        // from, and that list is used only when a new day has to start at the top.
        ArrayList<NoticeHistoryItem> added = presenter.addDateHeaders(true, null, new ArrayList<>(Collections.singletonList(notice)));
        // items.get(0) is taken as the top day heading; when its formatted day equals the new
        // notice's, the notice goes in at index 1, straight under that heading and above the older
        // notices.
        if (!items.isEmpty() && presenter.formatDate(items.get(0).getTime()).equals(presenter.formatDate(notice.getTime()))) {
            items.add(1, notice);
        } else {
            items.addAll(0, added);
        }
        notifyDataSetChanged();
    }

    /**
     * Counts notices only, skipping headings and the add row, so an empty-state check is not
     * fooled by headings alone.
     */
    public int getNoticeCount() {
        int count = 0;
        for (NoticeHistoryItem item : items) {
            count += item.isHeader() ? 0 : 1;
        }
        return count;
    }

    /**
     * The add row shifts every array item down one place: with canAdd and three items,
     * getItemCount is 4 and position 2 binds items.get(1).
     */
    private int offset() {
        return canAdd ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < offset()) {
            return TYPE_MAIN_HEADER;
        }
        return items.get(position - offset()).isHeader() ? TYPE_DATE : TYPE_NOTICE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MAIN_HEADER) {
            return new MainHeaderViewHolder(inflater.inflate(R.layout.item_notice_add, parent, false));
        }
        return new NoticeViewHolder(inflater.inflate(viewType == TYPE_DATE ? R.layout.item_notice_date : R.layout.item_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add row's holder needs no binding; only headings and notices read from items.
        if (holder instanceof NoticeViewHolder) {
            NoticeHistoryItem item = items.get(position - offset());
            NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
            if (item.isHeader()) {
                // A heading shows nothing but the formatted day of its time.
                noticeHolder.tv_text.setText(presenter.formatDate(item.getTime()));
            } else {
                noticeHolder.tv_text.setText(item.getMessage());
                noticeHolder.tv_info.setText(presenter.buildAuthorLine(item.getTime(), item.getTutorName()));
                // Only notice rows get a click listener; heading holders come from their own view
                // type, so a recycled heading never carries one.
                noticeHolder.itemView.setOnClickListener(view -> listener.onNoticeClicked(item));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + offset();
    }

    public class MainHeaderViewHolder extends RecyclerView.ViewHolder {

        MainHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onAddNoticeClicked() {
            listener.onAddNoticeClicked();
        }
    }

    static class NoticeViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_text;
        final TextView tv_info;

        NoticeViewHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_notice);
            tv_info = itemView.findViewById(R.id.tv_notice_info);
        }
    }
}
