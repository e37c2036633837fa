/*
 * Holds a batch's co-owner rules and answers permission checks. isPermissionRequired turns the 1/0
 * flag into a boolean, and hasPermission looks the enum's key up among the permission strings. It
 * is Serializable so BatchList can put it in a parcel.
 */
package co.valmera.app.data.model.batch.list;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What a co-owner of a batch may do in it; the batch list hands it on to the batch's screens.
 */
public class BatchCoownerSettings implements Serializable {

    /**
     * The co-owners' permissions by the key the batch's settings send them under.
     */
    public enum PERMISSIONS {
        ANNOUNCEMENT("announcement"), TEST("test"), STUDENT_MANAGEMENT("studentManagement"), BATCH_EDIT("batchEdit"),
        RESOURCE_MANAGEMENT("resourceManagement"), HOMEWORK_MANAGEMENT("homeworkManagement"), ATTENDANCE("attendance");

        private final String value;

        PERMISSIONS(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private int isPermissionRequired;
    /**
     * Starts empty, so hasPermission answers false rather than failing when no list was sent; keys
     * match case-sensitively, e.g. ["test"] allows TEST but not ATTENDANCE.
     */
    private ArrayList<String> permissions = new ArrayList<>();

    /**
     * Whether the batch's owner decides what its other tutors may do in it.
     */
    public boolean isPermissionRequired() {
        return isPermissionRequired == 1;
    }

    public boolean hasPermission(PERMISSIONS permission) {
        return permissions.contains(permission.getValue());
    }
}
