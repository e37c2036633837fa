/*
 * Dialog button handler that opens the system app-details settings screen for the host app, using
 * a package URI built from the activity's package name. It does this whichever button was pressed.
 */
package app.gallery;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SettingsClickListener implements DialogInterface.OnClickListener {

    public final GalleryInputFragment fragment;

    public SettingsClickListener(GalleryInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.fromParts("package", fragment.getActivity().getPackageName(), null);
        fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
    }
}
