/*
 * Maps a source spinner choice onto the fragment's source text: position 0 clears it, the last
 * position opens the add-source dialog, and any other position copies that entry's text.
 */
package enquiry.enterdetails.listeners;

import android.view.View;
import android.widget.AdapterView;

import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;

import java.util.ArrayList;

public class SourceSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final EnquiryDetailsFragment fragment;
    public final ArrayList sources;

    public SourceSpinnerListener(EnquiryDetailsFragment fragment, ArrayList sources){
        this.fragment = fragment;
        this.sources=sources;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // This runs before the text is changed, so onSelectionChanged sees the source text as it
        // was before this choice.
        EnquiryDetailsFragment.onSelectionChanged(this.fragment);
        if(pos==0){
            fragment.tv_select_source.setText("");
        }else if(pos==(sources.size()-1)){
            // the last entry lets the user type a custom source
            EnquiryDetailsFragment.showAddSourceDialog(this.fragment);
        }else {
            // Entries are cast to CharSequence, so sources must hold text; with a single entry,
            // position 0 takes the first branch and the dialog branch cannot be reached.
            fragment.tv_select_source.setText((CharSequence)sources.get(pos));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
