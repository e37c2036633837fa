/*
 * Base for composer page factories. Subclasses build the fragment in createFragment(); the name
 * and the listener are fixed at construction, and the fragment tag is filled in later.
 */
package app.gallery.composer.factory;

import androidx.fragment.app.Fragment;

/**
 * A page of the chat input's composer: its name, how its fragment is made, and the tag the
 * fragment manager gave that fragment.
 */
public abstract class BaseFragmentFactory<T extends Fragment> {

    private final String name;
    private final FragmentFactoryListener fragmentFactoryListener;
    /**
     * Null until setFragmentTag is called; this is the only mutable field.
     */
    private String fragmentTag;

    public BaseFragmentFactory(String name, FragmentFactoryListener fragmentFactoryListener) {
        this.name = name;
        this.fragmentFactoryListener = fragmentFactoryListener;
    }

    public abstract T createFragment();

    public String getName() {
        return name;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }
}
