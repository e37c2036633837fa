/*
 * Click handler that dismisses the bottom-sheet dialog it was built with, holding the selector
 * adapter that created it alongside.
 */
package app.ui.selector.multi;

import android.view.View;

import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DismissDialogClickListener implements View.OnClickListener {
    public final SelectMultiItemAdapter adapter;
    public final BottomSheetDialog dialog;

    public DismissDialogClickListener(SelectMultiItemAdapter selectMultiItemAdapter, BottomSheetDialog dialog) {
        this.adapter = selectMultiItemAdapter;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Dismissing only hides the sheet; no selection state is changed here.
        this.dialog.dismiss();
    }
}
