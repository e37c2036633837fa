/*
 * Orders folders alphabetically by name, ignoring case. So "biology" and "Biology" compare equal,
 * and "art" sorts before "Biology". The adapter field is not read.
 */
package app.freeresources.studymaterial;

import co.valmera.app.data.model.freeresources.FolderModel;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialAdapter;

import java.util.Comparator;

public class FolderNameComparator implements Comparator<FolderModel> {
    public final StudyMaterialAdapter adapter;

    public FolderNameComparator(StudyMaterialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(FolderModel o1, FolderModel o2) {
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}
