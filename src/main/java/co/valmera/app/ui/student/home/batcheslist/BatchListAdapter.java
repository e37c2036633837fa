package co.valmera.app.ui.student.home.batcheslist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.student.StudentBatchList;

import java.util.ArrayList;

/**
 * The classroom batches a student is in, narrowed by a search on their names; a batch opens its
 * details.
 */
public class BatchListAdapter extends RecyclerView.Adapter<BatchListAdapter.BatchItemViewHolder> {

    private static final String STUDENT_BATCH_DETAILS_ACTIVITY = "co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity";

    private final Context context;
    private final ArrayList<StudentBatchList> allBatches;
    private ArrayList<StudentBatchList> batches;

    public BatchListAdapter(Context context, ArrayList<StudentBatchList> batches) {
        this.context = context;
        this.batches = batches;
        this.allBatches = batches;
    }

    /**
     * Keeps the batches whose names hold the query; null shows them all.
     */
    public void filterBatches(String query) {
        if (query == null) {
            batches = allBatches;
        } else {
            batches = new ArrayList<>();
            for (StudentBatchList batch : allBatches) {
                if (batch.getName().toLowerCase().contains(query.toLowerCase())) {
                    batches.add(batch);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return batches.size();
    }

    @Override
    public BatchItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BatchItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_store_online_batch, parent, false));
    }

    @Override
    public void onBindViewHolder(BatchItemViewHolder holder, int position) {
        StudentBatchList batch = batches.get(position);
        holder.tv_title.setText(batch.getName());
        holder.tv_course_name.setText(batch.getCourseName());
        holder.tv_subject_name.setText(batch.getSubjectName());
        holder.itemView.setOnClickListener(view -> context.startActivity(new Intent()
                .setClassName(context, STUDENT_BATCH_DETAILS_ACTIVITY).putExtra("param_batch_details", new BatchBaseModel(batch))));
    }

    public class BatchItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_course_name;
        public TextView tv_subject_name;

        public BatchItemViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_course_name = itemView.findViewById(R.id.tv_course_name);
            tv_subject_name = itemView.findViewById(R.id.tv_subject_name);
        }
    }
}
