/*
 * Orders resource items by their creation value, earliest first, so a resource list can be sorted
 * by date.
 */
package app.tutor.batch.resources;

import co.valmera.app.data.model.resources.ResourceItem;
import co.valmera.app.ui.tutor.batchdetails.resources.VideoResourceAdapter;

import java.util.Comparator;

public class ResourceDateComparator implements Comparator<ResourceItem> {

    public final VideoResourceAdapter adapter;

    public ResourceDateComparator(VideoResourceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(ResourceItem o1, ResourceItem o2) {
        // Uses the creation value's own compareTo, so o1's value must be non-null; equal values
        // return 0.
        return o1.getCreatedAt().compareTo(o2.getCreatedAt());
    }
}
