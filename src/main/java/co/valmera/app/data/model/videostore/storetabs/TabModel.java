/*
 * One tab of the course store, read by Gson from keys named as the fields. Its Parcelable form is
 * a single JSON string: writeToParcel turns the whole object into JSON with Gson and CREATOR
 * parses that string back, so fields added later are carried without touching the parcel code.
 * Gson leaves out static fields by default, so CREATOR itself is not written.
 */
package co.valmera.app.data.model.videostore.storetabs;

import android.os.Parcel;
import android.os.Parcelable;
import co.valmera.app.data.model.base.NameId;
import com.google.gson.Gson;
import java.util.ArrayList;

/**
 * A tab of the course store: its courses' category, and the sorts, filters and categories it offers.
 */
public class TabModel implements Parcelable {

    private String tabName;
    private String tabCategory;
    private ArrayList<SortData> sortData;
    private ArrayList<NameId> filters;
    private ArrayList<NameId> categories;

    public String getTabName() {
        return tabName;
    }

    public String getTabCategory() {
        return tabCategory;
    }

    public ArrayList<SortData> getSortData() {
        return sortData;
    }

    public ArrayList<NameId> getFilters() {
        return filters;
    }

    public ArrayList<NameId> getCategories() {
        return categories;
    }

    public static final Creator<TabModel> CREATOR = new Creator<TabModel>() {
        @Override
        public TabModel createFromParcel(Parcel source) {
            // Expects exactly the one string that writeToParcel wrote; the result is a new object
            // built from the JSON, not the sender's instance.
            return new Gson().fromJson(source.readString(), TabModel.class);
        }

        @Override
        public TabModel[] newArray(int size) {
            return new TabModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field, the SortData and NameId lists included, goes into the JSON, so a field Gson
        // cannot write breaks parcelling as well.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * A sort order the tab offers.
     */
    public static class SortData {

        /**
         * Boxed, so null when the reply omits an id.
         */
        private Integer id;
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
