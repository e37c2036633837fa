/*
 * Builds the follow-up kinds from two string resource arrays and a fixed icon array, matching them
 * by index.
 */
package co.valmera.app.data.model.enquiry;

import android.content.Context;

import co.nedstark.icsa.R;

import java.util.ArrayList;

/**
 * A kind of follow-up (a call, a demo): its name, the value the backend keeps and its icon. The
 * first of the list is the "choose one" entry, with no value and no icon.
 */
public class EnquiryFollowup {

    private final String name;
    private final String value;
    private final int icon;
    private boolean isSelected;

    public EnquiryFollowup(String name, String value, int icon) {
        this.name = name;
        this.value = value;
        this.icon = icon;
    }

    /**
     * Pairs the i-th name, value and icon. The values array must be at least as long as the names
     * array, and the names array no longer than three entries, or the indexing throws
     * ArrayIndexOutOfBoundsException. Entry 0 gets icon 0, the entry with no icon.
     */
    public static ArrayList<EnquiryFollowup> getFollowups(Context context) {
        String[] names = context.getResources().getStringArray(R.array.enquiry_followup_names);
        String[] values = context.getResources().getStringArray(R.array.enquiry_followup_values);
        int[] icons = {0, R.drawable.ic_followup_call, R.drawable.ic_followup_demo};
        ArrayList<EnquiryFollowup> followups = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            followups.add(new EnquiryFollowup(names[i], values[i], icons[i]));
        }
        return followups;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same name as getName.
     */
    public String getItemName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
