/*
 * Shows a tutor's batches as cards in a RecyclerView and lets the user narrow them by a name
 * search, highlighting the matching text. Three lists are involved: batches is what is displayed,
 * allBatches is the full set that searches read from, and mirrorList is an optional extra copy set
 * from outside through a static accessor. Sorting, clearing and updating keep the lists that are
 * present in step. Each of these calls notifyDataSetChanged. Taps on a row reach the holder, which
 * passes the batch at its position to a BatchActionListener.
 */
package co.valmera.app.ui.tutor.home.batcheslist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.nedstark.icsa.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import app.common.core.ui.payment.action.listener.ActionDoneListener;
import app.tutor.batches.list.BatchListFilter;
import app.deeplink2.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class BatchListAdapter extends RecyclerView.Adapter<BatchListAdapter.BatchItemViewHolder> implements Filterable {

    /**
     * This is the same object as allBatches until filterBatches runs with a non-null query; it is
     * the same object again after a null query.
     */
    public ArrayList<BatchList> batches;
    /**
     * This stays null until setMirrorList is called; sorting, clearing and updating touch it only
     * when it is set.
     */
    public ArrayList<BatchList> mirrorList;
    public Context context;
    public BatchActionListener batchClickListener;
    public ActionDoneListener itemListener;
    public ArrayList<BatchList> allBatches;
    /**
     * A null value means no search is active, so rows show plain names.
     */
    public String searchQuery = null;


    /**
     * Both fields refer to the caller's list, so changes to that list are seen by the adapter.
     */
    public BatchListAdapter(Context context, ArrayList<BatchList> batches) {
        this.context = context;
        this.batches = batches;
        this.allBatches = batches;
    }

    @Override
    public Filter getFilter() {
        return new BatchListFilter(this);
    }

    @Override
    public int getItemCount() {
        return batches.size();
    }

    public void sortByName() {

        // The sort runs in place and ignores case. Names must be non-null. allBatches is reordered
        // only while it is the same object as batches.
        Collections.sort(batches, (list, t1) -> list.getName().toLowerCase().compareTo(t1.getName().toLowerCase()));
        if (mirrorList != null) {
            Collections.sort(mirrorList, (list, t1) -> list.getName().toLowerCase().compareTo(t1.getName().toLowerCase()));
        }
        notifyDataSetChanged();
    }

    public void sortByCourse() {
        Collections.sort(batches, (list, t1) -> list.getCourseName().toLowerCase().compareTo(t1.getCourseName().toLowerCase()));
        if (mirrorList != null) {
            Collections.sort(mirrorList, (list, t1) -> list.getCourseName().toLowerCase().compareTo(t1.getCourseName().toLowerCase()));
        }
        notifyDataSetChanged();
    }


    @Override
    public BatchItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_batch_list, parent, false);
        System.out.println("onCreate() called");
        return new BatchItemViewHolder(itemView);
    }


    /**
     * With no search active this also empties allBatches, because it is the same list. During a
     * search only the filtered list is cleared.
     */
    public void clearBatches() {
        batches.clear();
        if (mirrorList != null) {
            mirrorList.clear();
        }
        notifyDataSetChanged();
    }

    public ArrayList<BatchList> getBatches() {
        return batches;
    }

    /**
     * Copies into the current list rather than replacing it. While a filter is active, that is the
     * filtered list, and allBatches receives the same data as well.
     */
    public void updateBatches(ArrayList<BatchList> batches) {
        this.batches.clear();
        this.batches.addAll(batches);
        // The check compares references. When both fields are the same list, the copy above has
        // already filled it. The argument must not be the adapter's own displayed list, since
        // clear() would empty it before addAll.
        if (allBatches != this.batches) {
            allBatches.clear();
            allBatches.addAll(batches);
        }

        if (mirrorList != null) {
            mirrorList.clear();
            mirrorList.addAll(batches);
        }
        notifyDataSetChanged();
    }

    public void setItemListener(ActionDoneListener listener) {
        this.itemListener = listener;
    }

    public void setBatchClickListener(BatchActionListener batchClickListener) {
        this.batchClickListener = batchClickListener;
    }

    @Override
    public void onBindViewHolder(BatchItemViewHolder holder, int position) {
        BatchList batch = batches.get(position);
        holder.tv_course_name.setText(batch.getCourseName());
        holder.tv_subject_name.setText(batch.getSubjectName());
        ArrayList<StudentBaseModel> students = batch.getStudents();
        bindStudentAvatars(students, holder);

        // Recycled holders keep their old visibility, so each branch sets the count and
        // add-student views both ways. The 0 arguments leave the top, right and bottom drawables
        // empty.
        if (students == null || students.size() <= 0) {
            holder.tv_students_count.setVisibility(View.GONE);
            holder.tv_add_student.setVisibility(View.VISIBLE);
            holder.tv_add_student.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_circle_outline_color_primary, 0, 0, 0);
        } else {
            // The text uses getCurrentStudentsCount rather than the size of the student list. For
            // example, 12 gives "12 Students".
            holder.tv_students_count.setText(String.format(Locale.ENGLISH, "%d Students", batch.getCurrentStudentsCount()));
            holder.tv_students_count.setVisibility(View.VISIBLE);
            holder.tv_add_student.setVisibility(View.GONE);

        }

        // The count is boxed, so it is checked for null before it is unboxed in the comparison.
        // For example, 3 gives "3 Asked to join".
        if (batch.getRequestedStudentsCount() != null && batch.getRequestedStudentsCount() > 0) {
            holder.tv_asked_to_join.setText(String.format(Locale.ENGLISH, "%d Asked to join", batch.getRequestedStudentsCount()));
            holder.tv_asked_to_join.setVisibility(View.VISIBLE);
        } else {
            holder.tv_asked_to_join.setVisibility(View.GONE);
        }

        // Only the last row shows the footer. The else branch is needed because a recycled holder
        // may come from a former last row.
        if (position == batches.size() - 1) {
            holder.common_layout_footer.setVisibility(View.VISIBLE);
        } else {
            holder.common_layout_footer.setVisibility(View.GONE);
        }

        // Highlight the part of the batch name that matches the search query
        if (searchQuery != null) {
            // Only the first match is highlighted. For example, the name "Physics Morning" with
            // the query "morn" gives startIndex 8 and endIndex 12, so "Morn" is styled.
            int startIndex = batch.getName().toLowerCase(Locale.US).indexOf(searchQuery.toLowerCase(Locale.US));
            int endIndex = startIndex + searchQuery.length();
            if (startIndex != -1) {
                Spannable spannable = new SpannableString(batch.getName());
                // A single empty state set matches every view state, so the list holds one colour.
                ColorStateList blueColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{context.getResources().getColor(R.color.colorPrimary)});
                // A null family keeps the typeface and -1 keeps the text size. Only bold style and
                // the colour change.
                TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, blueColor, null);
                spannable.setSpan(highlightSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_batch_name.setText(spannable);
            } else holder.tv_batch_name.setText(batch.getName());
        } else holder.tv_batch_name.setText(batch.getName());

    }

    /**
     * Shows up to three avatars, and hides every unused slot because holders are recycled. For
     * example, two students show slots 1 and 2 and hide slot 3. The first element is used without
     * a null check. A null second element hides slots 2 and 3 even when a third student exists.
     */
    public final void bindStudentAvatars(ArrayList<StudentBaseModel> studentList, BatchItemViewHolder holder) {
        if (studentList == null || studentList.size() <= 0) {
            holder.iv_student_1.setVisibility(View.GONE);
            holder.iv_student_2.setVisibility(View.GONE);
            holder.iv_student_3.setVisibility(View.GONE);
            return;
        }
        StudentBaseModel student1 = studentList.get(0);
        ImageLoader.loadImage(holder.iv_student_1, student1.getImageUrl(), student1.getName());
        holder.iv_student_1.setVisibility(View.VISIBLE);

        if (studentList.size() >= 2 && studentList.get(1) != null) {
            StudentBaseModel student2 = studentList.get(1);
            ImageLoader.loadImage(holder.iv_student_2, student2.getImageUrl(), student2.getName());
            holder.iv_student_2.setVisibility(View.VISIBLE);
        } else {
            holder.iv_student_2.setVisibility(View.GONE);
            holder.iv_student_3.setVisibility(View.GONE);
            return;
        }

        if (studentList.size() >= 3 && studentList.get(2) != null) {
            StudentBaseModel student3 = studentList.get(2);
            ImageLoader.loadImage(holder.iv_student_3, student3.getImageUrl(), student3.getName());
            holder.iv_student_3.setVisibility(View.VISIBLE);
        } else {
            holder.iv_student_3.setVisibility(View.GONE);
        }
    }

    /**
     * A null query restores the full list. Any other query filters allBatches, so a wider query
     * brings back batches that an earlier query dropped.
     */
    public void filterBatches(String query) {
        // The query is stored before the branch so that onBindViewHolder highlights rows with it.
        searchQuery = query;
        if (query == null) {
            // The displayed list becomes the full list object again, which restores its sharing
            // with allBatches for clear and sort.
            batches = allBatches;
            notifyDataSetChanged();
            return;
        }
        ArrayList<BatchList> filteredBatches = new ArrayList<>();
        for (BatchList batch : allBatches) {
            // The match ignores case and accepts any position in the name. An empty query keeps
            // every batch, because contains("") is true.
            if (batch.getName().toLowerCase().contains(query.toLowerCase()))
                filteredBatches.add(batch);
        }
        // The filtered result is a new list, so later edits to it do not reach allBatches except
        // through updateBatches.
        batches = filteredBatches;

        // Refresh the screen
        notifyDataSetChanged();
    }

    /**
     * The holder is an inner class so that its click handlers can read the adapter's current
     * batches and listener.
     */
    public class BatchItemViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView iv_student_1;
        public CircularImageView iv_student_2;
        public CircularImageView iv_student_3;
        public TextView tv_batch_name;
        public TextView tv_course_name;
        public TextView tv_subject_name;
        public TextView tv_students_count;
        public TextView tv_add_student;
        public TextView tv_asked_to_join;
        public View common_layout_footer;

        public BatchItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind builds the matching ViewBinding for this holder, which fills the
            // view fields and attaches the click listeners.
            ButterKnife.bind(this, itemView);
        }

        public void onAddStudentsClicked() {
            // NO_POSITION is returned while the holder has no adapter position, such as during a
            // data change, so the tap is dropped instead of indexing batches with -1.
            if (batchClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                BatchList batch = batches.get(getAdapterPosition());
                batchClickListener.onBatchClicked(batch, true);
            }
        }

        public void onMainClicked() {
            if (batchClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                BatchList batch = batches.get(getAdapterPosition());
                // Passing false tells the listener this was a tap on the card rather than on the
                // add-student path.
                batchClickListener.onBatchClicked(batch, false);
            }
        }
    }

    public interface BatchActionListener {
        /**
         * addStudents is true from onAddStudentsClicked and false from onMainClicked.
         */
        void onBatchClicked(BatchList batch, boolean addStudents);
    }

    /**
     * Static accessors let the filter in another package reach the lists and the listener.
     */
    public static ArrayList<BatchList> getMirrorList(BatchListAdapter adapter) {
        return adapter.mirrorList;
    }

    public static void setMirrorList(BatchListAdapter adapter, ArrayList<BatchList> mirrorList) {
        // A non-null value makes sorting, clearing and updating keep this list in step with
        // batches.
        adapter.mirrorList = mirrorList;
    }

    public static ArrayList<BatchList> getBatches(BatchListAdapter adapter) {
        return adapter.batches;
    }

    public static void setBatches(BatchListAdapter adapter, ArrayList<BatchList> batches) {
        // Only the reference changes; nothing here calls notifyDataSetChanged.
        adapter.batches = batches;
    }

    public static ActionDoneListener getItemListener(BatchListAdapter adapter) {
        return adapter.itemListener;
    }
}
