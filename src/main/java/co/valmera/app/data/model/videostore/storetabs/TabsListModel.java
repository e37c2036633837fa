/*
 * Wraps the store's tab list: the reply's "data" object becomes TabsData, whose tabs list keeps
 * the reply's order and is null when absent.
 */
package co.valmera.app.data.model.videostore.storetabs;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The store's tabs.
 */
public class TabsListModel {

    @SerializedName("data")
    private TabsData tabsData;

    public TabsData getTabsData() {
        return tabsData;
    }

    /**
     * The tabs, in the order they show.
     */
    public static class TabsData {

        private ArrayList<TabModel> tabs;

        public ArrayList<TabModel> getTabs() {
            return tabs;
        }
    }
}
