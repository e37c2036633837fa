/*
 * ExpandClickListener notifies this just before it opens the full-screen gallery.
 */
package app.gallery;

public interface InputExpandedListener {
    void onInputExpanded();
}
