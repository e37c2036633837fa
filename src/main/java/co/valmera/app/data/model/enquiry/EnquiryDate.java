/*
 * Holds one follow-up date option and whether it is selected; nothing here sets either field.
 */
package co.valmera.app.data.model.enquiry;

/**
 * A choice of the enquiries' follow-up dates (e.g. "today", "overdue"), sent as activitystatus.
 */
public class EnquiryDate {

    private String value;
    private boolean isSelected;

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
