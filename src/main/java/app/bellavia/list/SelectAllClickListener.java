package app.bellavia.list;

import android.view.View;
import android.widget.TextView;

import co.valmera.app.ui.tutor.feemanagement.students.list.BellaViaFragment;

import app.bellavia.list.adapter.BatchSelectionAdapter;

/**
 * Toggles between selecting and clearing every batch, using the label text as the current state.
 */
public class SelectAllClickListener implements View.OnClickListener {

    public final BellaViaFragment fragment;
    public final TextView selectAllView;
    public final BatchSelectionAdapter adapter;

    public SelectAllClickListener(BellaViaFragment fragment, TextView selectAllView,BatchSelectionAdapter adapter) {
        this.fragment = fragment;
        this.selectAllView = selectAllView;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The literal must match the label text exactly; any other text, including a localised
        // one, is treated as the select-all state.
        if(selectAllView.getText().equals("SELECT ALL")) {
            selectAllView.setText("UNSELECT ALL");
            adapter.selectAll(true);
        }
        else {
            selectAllView.setText("SELECT ALL");
            adapter.selectAll(false);
        }
    }
}
