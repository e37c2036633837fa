/*
 * A single-method factory: create() returns a fragment of type T for the composer.
 */
package app.gallery.composer;

import androidx.fragment.app.Fragment;

/**
 * Makes a page of the chat input's composer.
 */
public interface FragmentCreator<T extends Fragment> {
    T create();
}
