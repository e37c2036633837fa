/*
 * Sends a tap on the source selector to the fragment's onSelectSourceClicked. The debouncing base
 * class passes on only accepted clicks, so quick repeat taps lead to one call.
 */
package enquiry.enterdetails.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;
import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment_ViewBinding;

public class SelectSourceClickListener extends DebouncingOnClickListener {
    public final EnquiryDetailsFragment_ViewBinding binding;
    public final EnquiryDetailsFragment fragment;

    public SelectSourceClickListener(EnquiryDetailsFragment_ViewBinding binding, EnquiryDetailsFragment fragment){
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View p0) {
        fragment.onSelectSourceClicked();
    }
}
