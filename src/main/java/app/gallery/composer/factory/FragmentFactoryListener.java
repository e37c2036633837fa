package app.gallery.composer.factory;

/**
 * Hears the pages of the chat input's composer (none of its members is called yet).
 */
public interface FragmentFactoryListener {
}
