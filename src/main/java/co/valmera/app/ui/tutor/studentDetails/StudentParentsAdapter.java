/*
 * Lists a student's parents in a RecyclerView, keeping its own copy of the list. setParents
 * replaces the contents and redraws them. Each row is inflated from item_student_parent, and its
 * holder binding fills the text views and wires the buttons. The call button opens the dialer
 * directly, while edit and message go to the ParentActionListener given at construction. Each
 * button handler reads the parent at the holder's current adapter position, so it uses the list as
 * it stands when tapped.
 */
package co.valmera.app.ui.tutor.studentDetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.UserBaseModel;

import java.util.ArrayList;

/**
 * A student's parents, each with call, message and edit buttons.
 */
public class StudentParentsAdapter extends RecyclerView.Adapter<StudentParentsAdapter.StudentParentsViewHolder> {

    private final Context context;
    /**
     * The adapter keeps its own list, so later changes to the caller's list do not show until
     * setParents is called again.
     */
    private final ArrayList<UserBaseModel> parents = new ArrayList<>();
    private final ParentActionListener listener;

    /**
     * Receives the parent of the tapped row for the actions the adapter does not handle itself.
     */
    public interface ParentActionListener {
        void onParentEdit(UserBaseModel user);

        void onParentMessage(UserBaseModel user);
    }

    public StudentParentsAdapter(Context context, ParentActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setParents(ArrayList<UserBaseModel> parents) {
        // Clear then addAll keeps the order and any duplicates as given. A null list would throw
        // in addAll.
        this.parents.clear();
        this.parents.addAll(parents);
        notifyDataSetChanged();
    }

    @Override
    public StudentParentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new StudentParentsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_student_parent, parent, false));
    }

    @Override
    public void onBindViewHolder(StudentParentsViewHolder holder, int position) {
        holder.tv_parent_name.setText(parents.get(position).getName());
        holder.tv_parent_mobile.setText(parents.get(position).getMobile());
    }

    @Override
    public int getItemCount() {
        return parents.size();
    }

    public class StudentParentsViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_parent_name;
        public TextView tv_parent_mobile;

        StudentParentsViewHolder(View itemView) {
            super(itemView);
            // Binding fills the two text fields and points the row's buttons at the three click
            // methods below.
            ButterKnife.bind(this, itemView);
        }

        public void onParentCallClicked() {
            // The parent is looked up by this holder's adapter position at the moment of the tap.
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + parents.get(getAdapterPosition()).getMobile())));
        }

        public void onParentEditClicked() {
            listener.onParentEdit(parents.get(getAdapterPosition()));
        }

        public void onParentMsgClick() {
            listener.onParentMessage(parents.get(getAdapterPosition()));
        }
    }
}
