/*
 * Holds one entry's text, fixed at construction, and a picked flag that starts false and changes
 * only through setSelected.
 */
package co.valmera.app.data.model.calendarview;

/**
 * An item of a vertical list of months or days ("yyyy-MM" for a month), and whether it is the one
 * picked.
 */
public class VerticalDayModel {

    private final String day;
    private boolean selected;

    public VerticalDayModel(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
