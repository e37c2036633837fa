/*
 * Holds one co-owner permission row of a batch's settings; setValue is the only setter, so on a
 * parsed row only the allowed flag can change.
 */
package co.valmera.app.data.model.batch.list;

/**
 * One thing the co-owners of a batch may do: its label, its type (ANNOUNCEMENT, TEST, STUDENT,
 * BATCH, VIDEO, ASSIGNMENT, ATTENDANCE) and whether they may (value 1) or not (0).
 */
public class BatchCoownerSettingsModel {

    private String name;
    private String type;
    private int value;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
