/*
 * A join-request row for StudentsAdapter. On accept or reject it looks up the student at its
 * current position in the adapter's list and hands that student to the adapter's listener. Its
 * view fields and button wiring are filled by ButterKnife.bind in the constructor.
 */
package co.valmera.app.ui.tutor.batchdetails.students;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A row of StudentsAdapter: a student asking to join, with accept and turn-down buttons.
 */
public class StudentsAdapter$StudentRequestsViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_name;
    public TextView tv_mobile;
    /**
     * Gives the click handlers the adapter's package-private students list and listener.
     */
    private final StudentsAdapter adapter;

    public StudentsAdapter$StudentRequestsViewHolder(StudentsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    public void onAcceptClicked() {
        int position = getAdapterPosition();
        // Clicks are skipped while the row has no adapter position, which keeps students.get from
        // receiving -1.
        if (position != RecyclerView.NO_POSITION) {
            adapter.listener.onRequestAccepted(adapter.students.get(position));
        }
    }

    public void onRejectClicked() {
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.listener.onRequestRejected(adapter.students.get(position));
        }
    }
}
