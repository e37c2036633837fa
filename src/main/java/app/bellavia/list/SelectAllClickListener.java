/*
 * Select-all toggle for a selection dialog, using the button's own text as its state. A click
 * while it reads "SELECT ALL" selects every item and changes the label to "UNSELECT ALL". Any
 * other text clears the selection and restores the label.
 */
package app.bellavia.list;

import android.view.View;
import android.widget.TextView;

import co.valmera.app.ui.tutor.feemanagement.students.list.BellaViaFragment;

import feemanagement.SelectionDialog;

public class SelectAllClickListener implements View.OnClickListener {

    public final BellaViaFragment fragment;
    public final TextView selectAllView;
    public final SelectionDialog adapter;

    public SelectAllClickListener(BellaViaFragment fragment, TextView selectAllView,SelectionDialog adapter) {
        this.fragment = fragment;
        this.selectAllView = selectAllView;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The check compares against the exact displayed label, so changing either label string
        // changes which branch runs.
        if(selectAllView.getText().equals("SELECT ALL")) {
            selectAllView.setText("UNSELECT ALL");
            adapter.selectAll();
        }
        else {
            selectAllView.setText("SELECT ALL");
            adapter.clearSelection();
        }
    }
}
