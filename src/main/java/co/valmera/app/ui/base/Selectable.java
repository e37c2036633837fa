package co.valmera.app.ui.base;

/**
 * An item of a list that the user can select.
 */
public interface Selectable {

    String getItemId();

    String getItemName();

    boolean isSelected();

    void setIsSelected(boolean selected);
}
