package co.valmera.app.ui.tutor.composemessage.selectstudents;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import tutor.selectstudents.SelectBatchClickListener;

/**
 * Connects the student picker's views to the activity fields and routes the batch button's clicks
 * to it.
 */
public class SelectStudentFromBatchesActivity_ViewBinding implements Unbinder {
    public SelectStudentFromBatchesActivity target;
    public View selectBatchView;

    public SelectStudentFromBatchesActivity_ViewBinding(SelectStudentFromBatchesActivity target, View source) {
        this.target = target;
        target.ll_recipients = Utils.findRequiredView(source, R.id.ll_recipients, "field 'll_recipients'");
        target.rv_students = Utils.findRequiredViewAsType(source, R.id.rv_students, "field 'rv_students'", RecyclerView.class);
        target.rv_selected_items = Utils.findRequiredViewAsType(source, R.id.rv_selected_items, "field 'rv_selected_items'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_batch_name, "field 'tv_batch_name' and method 'onSelectBatchClicked'");
        target.tv_batch_name = Utils.castView(view, R.id.tv_batch_name, "field 'tv_batch_name'", TextView.class);
        selectBatchView = view;
        view.setOnClickListener(new SelectBatchClickListener(this, target));
    }

    @Override
    public void unbind() {
        SelectStudentFromBatchesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ll_recipients = null;
        target.rv_students = null;
        target.rv_selected_items = null;
        target.tv_batch_name = null;
        selectBatchView.setOnClickListener(null);
        selectBatchView = null;
    }
}
