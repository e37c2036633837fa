/*
 * Forwards live search text from the home SearchView to the activity's search listener, tagged
 * with the title of the tab currently shown in the pager.
 */
package app.base;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.base.BaseHomeActivity;

public class HomeSearchQueryListener implements SearchView.OnQueryTextListener {

    public final BaseHomeActivity activity;

    public HomeSearchQueryListener(BaseHomeActivity baseHomeActivity) {
        this.activity = baseHomeActivity;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String str) {
        // Returns false, meaning the change is not handled, when no listener or adapter is set up
        // yet.
        if (activity.searchQueryListener == null || activity.tabPagerAdapter == null) {
            return false;
        }
        // The title is looked up by the pager's current index; a null title becomes the string
        // "null".
        String pageTitleFragment = String.valueOf(activity.tabPagerAdapter.getPageTitle(activity.viewPager.getCurrentItem()));
        activity.searchQueryListener.onSearchQuery(pageTitleFragment, str);
        return true;
    }
}
