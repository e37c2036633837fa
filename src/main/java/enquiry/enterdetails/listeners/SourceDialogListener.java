/*
 * Handles the result of the custom-source dialog. A non-empty entry hides the keyboard, becomes
 * the fragment's source text and resets the dialog presenter, while cancelling only resets the
 * presenter.
 */
package enquiry.enterdetails.listeners;

import android.text.TextUtils;

import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;

import app.payment.dialog.SourcePresenter;
import app.payment.listeners.AddStudyMaterialListener;

public class SourceDialogListener implements AddStudyMaterialListener {
    public final EnquiryDetailsFragment fragment;
    public final SourcePresenter presenter;

    public SourceDialogListener(EnquiryDetailsFragment fragment, SourcePresenter presenter){
        this.fragment = fragment;
        this.presenter = presenter;
    }
    @Override
    public void onAdd(String s) {
        // TextUtils.isEmpty is true for null or zero-length input, which shows an error and skips
        // the presenter reset.
        if(TextUtils.isEmpty(s)){
            this.fragment.showError("Empty source entered !!");
        }else {
            fragment.hideKeyboard();
            this.fragment.tv_select_source.setText(s);
            this.presenter.reset();
        }
    }

    @Override
    public void onCancel(String s) {
        this.presenter.reset();
    }
}
