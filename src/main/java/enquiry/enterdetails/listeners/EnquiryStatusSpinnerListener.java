/*
 * Reacts to a choice in the enquiry status spinner by showing the chosen status's item name in the
 * fragment's select-enquiry text. It then tells the fragment the selection changed.
 */
package enquiry.enterdetails.listeners;

import android.view.View;
import android.widget.AdapterView;

import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;

import java.util.ArrayList;

public class EnquiryStatusSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final EnquiryDetailsFragment fragment;
    public final ArrayList statuses;

    public EnquiryStatusSpinnerListener(EnquiryDetailsFragment fragment, ArrayList statuses){
        this.fragment = fragment;
        this.statuses= statuses;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // The raw list is cast per item, so each entry must be an EnquiryStatus and pos must index
        // into it; position 0 is shown like any other.
        fragment.tv_select_enquiry.setText(((EnquiryStatus)statuses.get(pos)).getItemName());
        EnquiryDetailsFragment.onSelectionChanged(this.fragment);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
