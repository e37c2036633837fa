/*
 * Orders folders by their getCreatedAt values, using that value's own compareTo, so the order
 * follows whatever ordering its type defines. The adapter field is not read.
 */
package app.freeresources.studymaterial;

import co.valmera.app.data.model.freeresources.FolderModel;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialAdapter;

import java.util.Comparator;

public class FolderDateComparator implements Comparator<FolderModel> {
    public final StudyMaterialAdapter adapter;

    public FolderDateComparator(StudyMaterialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(FolderModel o1, FolderModel o2) {
        // A negative result places o1 before o2.
        return o1.getCreatedAt().compareTo(o2.getCreatedAt());
    }
}
