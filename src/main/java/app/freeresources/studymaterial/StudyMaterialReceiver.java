/*
 * Refreshes the fragment's folder list on any broadcast it receives. Neither the context nor the
 * intent is read, so what triggers a refresh depends only on the filter the receiver is registered
 * with.
 */
package app.freeresources.studymaterial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;

public class StudyMaterialReceiver extends BroadcastReceiver {

    public final StudyMaterialFragment fragment;
    public StudyMaterialReceiver(StudyMaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StudyMaterialFragment.refreshFolders(fragment, true);
    }
}
