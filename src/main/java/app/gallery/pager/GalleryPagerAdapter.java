/*
 * ViewPager adapter with one page per fragment factory. getItem asks the factory at that position
 * for a new fragment. instantiateItem records, on that same factory, the tag of the fragment the
 * FragmentManager returns, whether it was newly made or restored.
 */
package app.gallery.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.gallery.composer.factory.BaseFragmentFactory;

import java.util.List;

public class GalleryPagerAdapter extends FragmentPagerAdapter {

    public final List<? extends BaseFragmentFactory> items;

    public GalleryPagerAdapter(FragmentManager fragmentManager, List<? extends BaseFragmentFactory> items) {
        super(fragmentManager);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is yet stored under this
        // position's tag.
        return items.get(position).createFragment();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        items.get(position).setFragmentTag(fragment.getTag());
        return fragment;
    }
}
