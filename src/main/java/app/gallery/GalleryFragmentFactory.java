/*
 * Builds gallery input fragments for a composer. Each call to createFragment gets a fresh instance
 * from the injected FragmentCreator, then gives it arguments plus the output and expand listeners
 * held by the factory. The name and FragmentFactoryListener go to BaseFragmentFactory unchanged.
 */
package app.gallery;

import app.gallery.composer.FragmentCreator;
import app.gallery.composer.factory.BaseFragmentFactory;
import app.gallery.composer.factory.FragmentFactoryListener;

public class GalleryFragmentFactory extends BaseFragmentFactory<GalleryInputFragment>{

    public final GalleryOutputListener listener;
    public final InputExpandedListener galleryInputExpandedListener;
    public final FragmentCreator<GalleryInputFragment> fragmentCreator;

    public GalleryFragmentFactory(String name,
                                  FragmentFactoryListener fragmentFactoryListener,
                                  GalleryOutputListener listener,
                                  InputExpandedListener galleryInputExpandedListener,
                                  FragmentCreator<GalleryInputFragment> fragmentCreator) {

        super(name, fragmentFactoryListener);
        this.listener = listener;
        this.galleryInputExpandedListener = galleryInputExpandedListener;
        this.fragmentCreator = fragmentCreator;
    }

    @Override
    public GalleryInputFragment createFragment() {
        final GalleryInputFragment fragment = fragmentCreator.create();
        // Every fragment from this factory gets createArguments(false), and all of them share the
        // same two listener instances.
        fragment.setArguments(GalleryInputFragment.createArguments(false));
        fragment.setGalleryListener(listener);
        fragment.setGalleryExpandedListener(galleryInputExpandedListener);
        return fragment;
    }

}
