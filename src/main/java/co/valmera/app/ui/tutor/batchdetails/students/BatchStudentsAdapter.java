/*
 * Holds one growing list of students that the fragment fills page by page and empties when it
 * switches between enrolled students and join requests. The requests flag, set only by clear,
 * decides for every row whether the accept and reject bar shows and whether tapping the row opens
 * the student. The two listeners receive the tapped student. Rows look up their student in the
 * adapter's list by their current adapter position, so they act on the student shown now.
 */
package co.valmera.app.ui.tutor.batchdetails.students;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.StudentBaseModel;

import app.tutor.batchstudents.StudentItemActionListener;

import java.util.ArrayList;

/**
 * A batch's students, or the students asking to join it (with accept and turn-down buttons).
 */
public class BatchStudentsAdapter extends RecyclerView.Adapter<BatchStudentsAdapter.StudentRequestsViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Final, and handed out by getStudents, so callers see later changes; here only clear and
     * addStudents change it, and both redraw every row.
     */
    private final ArrayList<StudentBaseModel> students = new ArrayList<>();
    /**
     * False until clear(true). It is set in the same step that empties the list, so rows from the
     * old mode are never drawn under the new one.
     */
    private boolean requests;
    private OnRequestActionListener requestActionListener;
    private StudentItemActionListener itemActionListener;

    public interface OnRequestActionListener {
        void onRequestRejected(StudentBaseModel model);

        void onRequestAccepted(StudentBaseModel model);
    }

    public BatchStudentsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setRequestActionListener(OnRequestActionListener requestActionListener) {
        this.requestActionListener = requestActionListener;
    }

    public void setItemActionListener(StudentItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    /**
     * clear(true) switches to request mode and clear(false) to plain students; the fragment passes
     * TYPE_REQUESTED.equals(type).
     */
    public void clear(boolean requests) {
        this.requests = requests;
        students.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends the page, so adding the same page twice lists those students twice; a null page
     * makes addAll throw.
     */
    public void addStudents(ArrayList<StudentBaseModel> page) {
        students.addAll(page);
        notifyDataSetChanged();
    }

    public ArrayList<StudentBaseModel> getStudents() {
        return students;
    }

    @Override
    public StudentRequestsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentRequestsViewHolder(inflater.inflate(R.layout.item_student_request, parent, false));
    }

    @Override
    public void onBindViewHolder(StudentRequestsViewHolder holder, int position) {
        StudentBaseModel student = students.get(position);
        holder.tv_name.setText(student.getName());
        holder.tv_mobile.setText(student.getMobile());
        // Set on every bind, because a recycled row keeps the visibility it had for its previous
        // student.
        holder.ll_request_actions.setVisibility(requests ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    public class StudentRequestsViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_mobile;
        public View ll_request_actions;

        StudentRequestsViewHolder(View itemView) {
            super(itemView);
            // Fills tv_name, tv_mobile and ll_request_actions and wires the two buttons to
            // onAcceptClicked and onRejectClicked below.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                // Row taps act only outside request mode. NO_POSITION, for a row being removed or
                // not yet laid out, is skipped so students.get never receives -1.
                if (!requests && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    itemActionListener.onStudentItemAction(students.get(getAdapterPosition()));
                }
            });
        }

        public void onAcceptClicked() {
            int position = getAdapterPosition();
            // Same position check as the row tap. The buttons act in either mode, but they are
            // visible only in request mode.
            if (position != RecyclerView.NO_POSITION) {
                requestActionListener.onRequestAccepted(students.get(position));
            }
        }

        public void onRejectClicked() {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                requestActionListener.onRequestRejected(students.get(position));
            }
        }
    }
}
