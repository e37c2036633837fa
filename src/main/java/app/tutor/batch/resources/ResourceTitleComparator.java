/*
 * Orders resource items alphabetically by title, ignoring letter case.
 */
package app.tutor.batch.resources;

import co.valmera.app.data.model.resources.ResourceItem;
import co.valmera.app.ui.tutor.batchdetails.resources.VideoResourceAdapter;

import java.util.Comparator;

public class ResourceTitleComparator implements Comparator<ResourceItem> {

    public final VideoResourceAdapter adapter;

    public ResourceTitleComparator(VideoResourceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(ResourceItem o1, ResourceItem o2) {
        // compareToIgnoreCase treats "apple" and "Apple" as equal (0) and puts "Apple" before
        // "banana"; o1's title must be non-null.
        return o1.getTitle().compareToIgnoreCase(o2.getTitle());
    }
}
