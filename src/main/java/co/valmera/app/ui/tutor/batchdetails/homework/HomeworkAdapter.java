/*
 * Binds one flat list in which month headers and homework rows share one array, told apart by
 * isHeader(). The fragment appends each page after the presenter adds headers, using
 * getLastHomework so a month is not headed twice across pages, and it clears the list before
 * reloads. The presenter formats dates with the patterns given here, and the tutor flag only picks
 * the status text.
 */
package co.valmera.app.ui.tutor.batchdetails.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.homework.HomeworkItem;

import app.homework.presenter.HomeworkPresenter;

import java.util.ArrayList;

/**
 * Homework rows under the headers of their months: what to do, the date to hand it in by and,
 * for a tutor, how many students handed it in, for a student whether they did.
 */
public class HomeworkAdapter extends RecyclerView.Adapter<HomeworkAdapter.HomeworkViewHolder> {

    public interface HomeworkClickListener {
        void onHomeworkClicked(HomeworkItem homework);
    }

    private final HomeworkPresenter<?> presenter;
    private final boolean tutor;
    private final HomeworkClickListener listener;
    private final ArrayList<HomeworkItem> homeworks = new ArrayList<>();

    public HomeworkAdapter(HomeworkPresenter<?> presenter, boolean tutor, HomeworkClickListener listener) {
        this.presenter = presenter;
        this.tutor = tutor;
        this.listener = listener;
    }

    public void clear() {
        homeworks.clear();
        notifyDataSetChanged();
    }

    public void addHomeworks(ArrayList<HomeworkItem> page) {
        homeworks.addAll(page);
        notifyDataSetChanged();
    }

    /**
     * The last row shown, or null.
     */
    public HomeworkItem getLastHomework() {
        return homeworks.isEmpty() ? null : homeworks.get(homeworks.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // 1 is a month header and 0 a homework row; onCreateViewHolder picks the layout by the
        // same numbers.
        return homeworks.get(position).isHeader() ? 1 : 0;
    }

    @Override
    public HomeworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeworkViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(viewType == 1 ? R.layout.item_homework_month : R.layout.item_homework, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeworkViewHolder holder, int position) {
        HomeworkItem homework = homeworks.get(position);
        Context context = holder.itemView.getContext();
        if (homework.isHeader()) {
            // A header shows only the month of its date, with "MMMM yyyy" giving the full month
            // name and the year.
            holder.tv_title.setText(presenter.formatDate(homework.getSubmissionDate(), "MMMM yyyy"));
            return;
        }
        holder.tv_title.setText(homework.getTitle());
        holder.tv_due.setText(context.getString(R.string.submit_by, presenter.formatDate(homework.getSubmissionDate(), "dd MMM yyyy")));
        // A tutor sees the submitted count; a student sees submitted only when getIsSubmitted() is
        // exactly 1, so 0 or any other value shows not submitted.
        holder.tv_status.setText(tutor ? context.getString(R.string.submitted_count, homework.getSubmittedCount())
                : context.getString(homework.getIsSubmitted() == 1 ? R.string.submitted : R.string.not_submitted));
        // Headers return early and never get a click listener, and header holders are reused only
        // for headers, since view types keep separate holders.
        holder.itemView.setOnClickListener(v -> listener.onHomeworkClicked(homework));
    }

    @Override
    public int getItemCount() {
        return homeworks.size();
    }

    public static class HomeworkViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_title;
        public final TextView tv_due;
        public final TextView tv_status;

        /**
         * A header layout needs only tv_title; the other fields are touched only for rows.
         */
        public HomeworkViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_due = itemView.findViewById(R.id.tv_due);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }
}
