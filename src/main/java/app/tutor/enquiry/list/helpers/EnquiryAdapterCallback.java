/*
 * Handles list adapter events for the enquiries screen: opening an enquiry's details, forwarding
 * search results, and keeping the activity's selected and unselected enquiry lists in step with
 * each checkbox. Clicks open the details screen with the enquiry, the current tutor and the
 * editable flag. Analytics are sent for item clicks and selection changes, and any failure there
 * is caught so that navigation and selection still go ahead.
 */
package app.tutor.enquiry.list.helpers;

import android.content.Intent;

import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesAdapter;

import app.analytics.ScreenAnalytics;

import java.util.HashMap;

public class EnquiryAdapterCallback implements EnquiriesAdapter.EnquiryAdapterListener {

    public final EnquiriesActivity activity;

    public EnquiryAdapterCallback(EnquiriesActivity activity) {
        this.activity = activity;
    }


    /**
     * Unlike onEnquiryItemClicked, this path sends no analytics event.
     */
    @Override
    public void onEnquiryClicked(Enquiry enquiry) {
        Intent i = new Intent(activity, EnquiryDetailsActivity.class);
        // Both click paths pass the same extras and request code REQUEST_DETAILS, so the result
        // handling does not need to know which path was taken.
        i.putExtra("param_enquiry", enquiry);
        i.putExtra("PARAM_CURRENT_TUTOR", EnquiriesActivity.getCurrentTutor(activity));
        i.putExtra("PARAM_IS_EDITABLE", EnquiriesActivity.isEditable(activity));
        activity.startActivityForResult(i, EnquiriesActivity.REQUEST_DETAILS);
    }

    @Override
    public void onEnquiryItemClicked(Enquiry enquiry) {
        // Wrapped so that an exception while building or sending the event never blocks opening
        // the details screen.
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("enquiryId", enquiry.getId());
            properties.put("enquiryName", enquiry.getName());
            properties.put("enquiryStatus", enquiry.getStatus());
            ScreenAnalytics.INSTANCE.enquiryItemClick(activity, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent i = new Intent(activity, EnquiryDetailsActivity.class);
        i.putExtra("param_enquiry", enquiry);
        i.putExtra("PARAM_CURRENT_TUTOR", EnquiriesActivity.getCurrentTutor(activity));
        i.putExtra("PARAM_IS_EDITABLE", EnquiriesActivity.isEditable(activity));
        activity.startActivityForResult(i, EnquiriesActivity.REQUEST_DETAILS);
    }

    @Override
    public void onSearchResult(String searchText) {
        EnquiriesActivity.onSearchResult(activity, searchText);
    }

    @Override
    public void onEnquirySelectionChanged(Enquiry enquiry, boolean isSelected) {
        //Check whether current enquiry is in selected list or unselected list
        if (isSelected) {
            // The enquiry is moved only if it is not already in the selected list, so a repeated
            // event adds no duplicate.
            if (!EnquiriesActivity.containsEnquiry(activity, enquiry, EnquiriesActivity.getSelectedEnquiries(activity))) {
                EnquiriesActivity.getSelectedEnquiries(activity).add(enquiry);
                EnquiriesActivity.getUnselectedEnquiries(activity).remove(enquiry);
            }

            // Select-all is turned on only when the adapter reports that every item is selected.
            // This check runs even when the enquiry was already in the list.
            if (EnquiriesActivity.getAdapter(activity).areAllSelected())
                EnquiriesActivity.setSelectAllChecked(activity, true);
        } else {
            if (!EnquiriesActivity.containsEnquiry(activity, enquiry, EnquiriesActivity.getUnselectedEnquiries(activity))) {
                EnquiriesActivity.getUnselectedEnquiries(activity).add(enquiry);
                EnquiriesActivity.getSelectedEnquiries(activity).remove(enquiry);
                // Select-all is turned off inside this check, so it changes only when this enquiry
                // was newly moved to the unselected list.
                EnquiriesActivity.setSelectAllChecked(activity, false);
            }
        }


        // The selection lists are already updated above, so a failure in this analytics call
        // cannot leave them half-changed.
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("enquiryId", enquiry.getId());
            properties.put("enquiryName", enquiry.getName());
            properties.put("enquiryStatus", enquiry.getStatus());
            properties.put("enquirySelected", isSelected);
            ScreenAnalytics.INSTANCE.enquiryItemSelect(activity, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
