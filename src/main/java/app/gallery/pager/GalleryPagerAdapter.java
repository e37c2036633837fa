package app.gallery.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import b.l.a.l_2;
import b.l.a.v;

import app.gallery.composer.factory.BaseFragmentFactory;

import java.util.List;

public class GalleryPagerAdapter extends v {

    public final List<? extends BaseFragmentFactory> items;

    public GalleryPagerAdapter(l_2 fragmentManager, List<? extends BaseFragmentFactory> items) {
        super(fragmentManager);
        this.items = items;
    }

    @Override
    public int a() {
        // One page per factory; the list is read live, not copied.
        return items.size();
    }

    @Override
    public Fragment c(int position) {
        return items.get(position).createFragment();
    }

    @Override
    public Object a(ViewGroup container, int position) {
        final Fragment fragment = (Fragment) super.a(container, position);
        // Stores the tag the fragment manager gave this page, so the factory can look its fragment
        // up again later.
        items.get(position).setFragmentTag(fragment.getTag());
        return fragment;
    }
}
