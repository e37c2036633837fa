/*
 * Holds an id and a name. equals and hashCode look only at id, so two values with the same id but
 * different names count as one entry in a set or as a match in list lookups.
 */
package co.valmera.app.data.model.chatV2.filters;

import java.io.Serializable;
import java.util.Objects;

/**
 * One value of a filter over the chat's users: a kind of user, a batch or a course.
 */
public class UserType implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UserType && ((UserType) other).id == id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
