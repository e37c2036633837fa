package co.valmera.app.ui.base;

import android.os.Parcelable;

/**
 * An item of a list that the user can select; pickers hand the items on in intents.
 */
public interface Selectable extends Parcelable {

    String getItemId();

    String getItemName();

    boolean isSelected();

    void setIsSelected(boolean selected);
}
