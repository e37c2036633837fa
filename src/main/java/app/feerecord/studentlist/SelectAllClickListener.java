/*
 * Toggles between selecting every batch in the selection dialog and clearing them all, using the
 * button's own label as the state.
 */
package app.feerecord.studentlist;

import android.view.View;
import android.widget.TextView;

import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;

import feemanagement.SelectionDialog;

public class SelectAllClickListener implements View.OnClickListener {

    public final TextView selectAllText;
    public final SelectionDialog batchAdapter;
    public final StudentListActivity activity;

    public SelectAllClickListener(StudentListActivity activity, TextView selectAllText,
                                  SelectionDialog batchAdapter) {
        this.activity = activity;
        this.selectAllText = selectAllText;
        this.batchAdapter = batchAdapter;
    }

    @Override
    public void onClick(View view) {
        // While the label reads "SELECT ALL", a tap selects everything and switches the label to
        // "UNSELECT ALL". Any other label clears the selection and restores "SELECT ALL", so the
        // text must match exactly for the select branch to run.
        if (selectAllText.getText().equals("SELECT ALL")) {
            selectAllText.setText("UNSELECT ALL");
            batchAdapter.selectAll();
        } else {
            selectAllText.setText("SELECT ALL");
            batchAdapter.clearSelection();
        }
    }
}
