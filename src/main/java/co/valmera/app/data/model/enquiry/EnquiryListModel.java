/*
 * Maps the reply's data object onto EnquiryModel, which holds one page of enquiries and count, the
 * total across all pages rather than this page's size.
 */
package co.valmera.app.data.model.enquiry;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of enquiries (GET v2/enquiries) and how many match the query in all.
 */
public class EnquiryListModel {

    /**
     * Gson reads the JSON key data into this field despite its Java name.
     */
    @SerializedName("data")
    private EnquiryModel enquiryModel;

    public EnquiryModel getEnquiryModel() {
        return enquiryModel;
    }

    public static class EnquiryModel {

        private ArrayList<Enquiry> enquiries;
        private int count;

        public ArrayList<Enquiry> getEnquiries() {
            return enquiries;
        }

        public int getCount() {
            return count;
        }
    }
}
