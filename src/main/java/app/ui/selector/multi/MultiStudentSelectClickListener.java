/*
 * Click handler that passes its row's item to the adapter's onSelectStudent. The item is stored as
 * a Selectable but cast to StudentBaseModel on click, so it must be a student model or the click
 * throws ClassCastException.
 */
package app.ui.selector.multi;

import android.view.View;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemAdapter;

public class MultiStudentSelectClickListener implements View.OnClickListener {
    public final SelectMultiItemAdapter adapter;
    public final Selectable selectable;

    public MultiStudentSelectClickListener(SelectMultiItemAdapter selectMultiItemAdapter, Selectable selectable) {
        this.adapter = selectMultiItemAdapter;
        this.selectable = selectable;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        SelectMultiItemAdapter.onSelectStudent(this.adapter, (StudentBaseModel) this.selectable);
    }
}
