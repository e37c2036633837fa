/*
 * Click handler for a student's mobile number that hands the number from the student model to the
 * adapter's dialNumber helper; the number is read at click time, so changes made to the model
 * before the click are picked up.
 */
package app.ui.selector.multi;

import android.view.View;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemAdapter;

public class MultiStudentMobileClickListener implements View.OnClickListener {
    public final SelectMultiItemAdapter adapter;
    public final StudentBaseModel model;

    public MultiStudentMobileClickListener(SelectMultiItemAdapter selectMultiItemAdapter, StudentBaseModel studentBaseModel) {
        this.adapter = selectMultiItemAdapter;
        this.model = studentBaseModel;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        SelectMultiItemAdapter.dialNumber(this.adapter, this.model.getMobile());
    }
}
