/*
 * Holds the activities list; nothing here sets it, so it stays null until it is filled from
 * outside.
 */
package co.valmera.app.data.model.enquiry;

import java.util.ArrayList;

/**
 * An enquiry's calls and demos still to be done (GET v2/enquiries/{id}/activities).
 */
public class EnquiryListActivityModel {

    private ArrayList<EnquiryActivity> data;

    public ArrayList<EnquiryActivity> getData() {
        return data;
    }
}
