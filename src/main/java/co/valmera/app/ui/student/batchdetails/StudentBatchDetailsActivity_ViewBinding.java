/*
 * Finds the batch title, course line, tab strip and pager in the activity's layout and stores them
 * in its fields, and sends taps on the back icon through BackClickListener; unbind clears them and
 * the listener, once only.
 */
package co.valmera.app.ui.student.batchdetails;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.batch.presenter.BackClickListener;

import com.google.android.material.tabs.TabLayout;

/**
 * Connects the batch details layout to the activity's fields; the back control goes back.
 */
public class StudentBatchDetailsActivity_ViewBinding implements Unbinder {
    public StudentBatchDetailsActivity target;
    /**
     * The back icon has no field in the activity, so it is kept here for unbind.
     */
    public View backView;

    public StudentBatchDetailsActivity_ViewBinding(StudentBatchDetailsActivity target) {
        // With no view given, lookups start from the window's decor view, which holds all the
        // content the activity set.
        this(target, target.getWindow().getDecorView());
    }

    public StudentBatchDetailsActivity_ViewBinding(StudentBatchDetailsActivity target, View source) {
        this.target = target;
        target.tv_batch_name = Utils.findRequiredViewAsType(source, R.id.tv_batch_name, "field 'tv_batch_name'", TextView.class);
        target.tv_batch_course = Utils.findRequiredViewAsType(source, R.id.tv_batch_course, "field 'tv_batch_course'", TextView.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        // A missing iv_back makes this throw when binding, and the error names onBackPressed.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressed'");
        backView.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    public void unbind() {
        StudentBatchDetailsActivity target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_batch_name = null;
        target.tv_batch_course = null;
        target.tab_layout = null;
        target.view_pager = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
