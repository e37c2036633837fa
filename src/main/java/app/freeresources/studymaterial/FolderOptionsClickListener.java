/*
 * Opens the options for one folder row by passing the adapter, the folder and the holder's
 * iv_options view to the adapter's static showFolderOptions. The folder and holder are fixed at
 * construction, so each listener serves one bound row.
 */
package app.freeresources.studymaterial;

import android.view.View;

import co.valmera.app.data.model.freeresources.FolderModel;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialAdapter;

public class FolderOptionsClickListener implements View.OnClickListener {

    public final StudyMaterialAdapter adapter;
    public final FolderModel folder;
    public final StudyMaterialAdapter.ViewHolder holder;

    public FolderOptionsClickListener(StudyMaterialAdapter adapter, FolderModel folder, StudyMaterialAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.folder = folder;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        StudyMaterialAdapter.showFolderOptions(adapter, folder, holder.iv_options);
    }
}
