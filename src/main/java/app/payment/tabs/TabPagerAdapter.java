/*
 * FragmentPagerAdapter fed by two parallel lists, fragments and titles. addFragment appends to
 * both, so they always have the same length and page n pairs fragment n with title n. getCount,
 * getItem and getPageTitle all index these lists by position, and every page reports the single
 * width set by setPageWidth.
 */
package app.payment.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments, each with its title in the order they were added, each page as wide as
 * the share of the pager that setPageWidth gives.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private float pageWidth = 1f;
    private final ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the page in view is resumed; the other pages stop at the
        // started state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment) {
        // A page added without a title gets null as its title, which keeps the two lists aligned.
        addFragment(fragment, null);
    }

    public void setPageWidth(float pageWidth) {
        this.pageWidth = pageWidth;
    }

    /**
     * The fragment the manager kept for the page at index of the pager with this id (a pager's
     * pages are tagged by its id and their index), or null.
     */
    public static Fragment findFragment(FragmentManager fragmentManager, int viewPagerId, int index) {
        return fragmentManager.findFragmentByTag("android:switcher:" + viewPagerId + ":" + index);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * The index the page with this title will have (its index among those added so far, or the
     * next one).
     */
    public int indexOfTitle(String title) {
        int index = titles.indexOf(title);
        // For example, with titles [Notes, Videos], "Videos" gives 1 and "Quiz" gives 2, the index
        // a page added next would take. For a repeated title the first match wins.
        return index >= 0 ? index : titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public float getPageWidth(int position) {
        // Every page gets the same fraction of the pager's width; 0.5 would show two pages side by
        // side.
        return pageWidth;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
