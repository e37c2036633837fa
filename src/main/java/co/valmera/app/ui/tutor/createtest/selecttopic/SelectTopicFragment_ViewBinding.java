/*
 * Puts the topic picker's tab strip and pager into the fragment's fields and sets a click listener
 * on the Done button. unbind undoes both, and it can run only once.
 */
package co.valmera.app.ui.tutor.createtest.selecttopic;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.tutor.selecttopic.injection.SelectTopicDoneClickListener;

import com.google.android.material.tabs.TabLayout;

/**
 * Connects the topic picker's views to the fragment and routes its Done to it.
 */
public class SelectTopicFragment_ViewBinding implements Unbinder {
    public SelectTopicFragment target;
    /**
     * Kept so unbind can take the listener off the Done button, which has no field in the
     * fragment.
     */
    public View doneView;

    public SelectTopicFragment_ViewBinding(SelectTopicFragment target, View source) {
        this.target = target;
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        doneView = Utils.findRequiredView(source, R.id.b_done, "method 'onDoneClicked'");
        doneView.setOnClickListener(new SelectTopicDoneClickListener(this, target));
    }

    @Override
    public void unbind() {
        SelectTopicFragment target = this.target;
        // A second unbind throws here because the first one set target to null. The listener comes
        // off before the fragment's fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        doneView.setOnClickListener(null);
        doneView = null;
        target.tab_layout = null;
        target.view_pager = null;
    }
}
