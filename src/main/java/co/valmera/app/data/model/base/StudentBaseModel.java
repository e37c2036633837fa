package co.valmera.app.data.model.base;

/**
 * A student, e.g. one of a parent's children.
 */
public class StudentBaseModel {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
