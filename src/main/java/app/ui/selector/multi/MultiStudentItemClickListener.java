/*
 * Click handler bound to one student row that asks the adapter to toggle that student through
 * toggleItem; the adapter and the student are fixed when the listener is created.
 */
package app.ui.selector.multi;

import android.view.View;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemAdapter;

public class MultiStudentItemClickListener implements View.OnClickListener {
    public final SelectMultiItemAdapter adapter;
    public final StudentBaseModel model;

    public MultiStudentItemClickListener(SelectMultiItemAdapter selectMultiItemAdapter, StudentBaseModel studentBaseModel) {
        this.adapter = selectMultiItemAdapter;
        this.model = studentBaseModel;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The toggle logic itself lives in the adapter.
        this.adapter.toggleItem(this.model);
    }
}
