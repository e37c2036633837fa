/*
 * Lists the students a parent's search found. The activity hands in the results through
 * updateList, and each row shows a student's name and mobile. A tapped row passes its
 * StudentBaseModel back to activity.onStudentClicked. The holder is an inner class so its click
 * can read the adapter's current list and activity.
 */
package co.valmera.app.ui.parent.linkstudent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.StudentBaseModel;

import java.util.ArrayList;

/**
 * The students a parent's search found, by name and number; a tap offers to link one.
 */
public class SearchStudentAdapter extends RecyclerView.Adapter<SearchStudentAdapter.SearchStudentViewHolder> {

    private final SearchStudentActivity activity;
    /**
     * Starts empty so getItemCount returns 0 before the first search result arrives.
     */
    private ArrayList<StudentBaseModel> students = new ArrayList<>();

    public SearchStudentAdapter(SearchStudentActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the passed list itself, not a copy, and redraws every row because the whole result set
     * may differ.
     */
    public void updateList(ArrayList<StudentBaseModel> students) {
        this.students = students;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    @Override
    public SearchStudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchStudentViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_search_student, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchStudentViewHolder holder, int position) {
        StudentBaseModel student = students.get(position);
        holder.tv_student_name.setText(student.getName());
        holder.tv_student_mobile.setText(student.getMobile());
    }

    public class SearchStudentViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_student_name;
        public TextView tv_student_mobile;

        public SearchStudentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onClick() {
            // A row that is being removed or is not yet laid out reports NO_POSITION (-1);
            // skipping it keeps students.get(-1) from throwing.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                activity.onStudentClicked(students.get(getAdapterPosition()));
            }
        }
    }
}
