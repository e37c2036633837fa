/*
 * Hides the keyboard whenever an AdapterView's selection changes or clears; which item was chosen,
 * and its position and id, are ignored.
 */
package app.feerecord;

import android.view.View;
import android.widget.AdapterView;

import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;

public class FeeRecordItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final FeeRecordActivity activity;

    public FeeRecordItemSelectedListener(FeeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.hideKeyboard();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Android calls this when the selection disappears, for example when the adapter becomes
        // empty; the keyboard is hidden then as well.
        this.activity.hideKeyboard();
    }
}
