/*
 * Shows the chosen follow-up's item name in the fragment's follow-up text, then reports the
 * selection change to the fragment.
 */
package enquiry.enterdetails.listeners;

import android.view.View;
import android.widget.AdapterView;

import co.valmera.app.data.model.enquiry.EnquiryFollowup;
import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;

import java.util.ArrayList;

public class FollowupSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final EnquiryDetailsFragment fragment;
    public final ArrayList followups;

    public FollowupSpinnerListener(EnquiryDetailsFragment fragment, ArrayList followups){
        this.fragment = fragment;
        this.followups= followups;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // Picking position 0 leaves the current text as it is, yet onSelectionChanged still runs
        // below.
        if(pos!=0){
            fragment.tv_select_follow_up.setText(((EnquiryFollowup)followups.get(pos)).getItemName());
        }
        EnquiryDetailsFragment.onSelectionChanged(this.fragment);
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
