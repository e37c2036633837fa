package co.valmera.app.data.model.base;


/**
 * An id and its name: a filter, a category, a choice.
 */
public class NameId {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
