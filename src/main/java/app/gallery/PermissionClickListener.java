/*
 * Turns the data source's permission status into an action on click. Statuses 1 and 3 start a new
 * permission request, status 2 shows the permanently-denied dialog, and any other status does
 * nothing.
 */
package app.gallery;

import android.view.View;

public class PermissionClickListener implements View.OnClickListener {

    public final GalleryInputFragment fragment;

    public PermissionClickListener(GalleryInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (fragment.dataSource.getPermissionStatus()) {
            case 1:
            case 3:
                fragment.dataSource.requestPermission();
                break;
            case 2:
                fragment.showPermissionPermanentlyDeniedDialog();
                break;
            default:
                break;
        }
    }
}
