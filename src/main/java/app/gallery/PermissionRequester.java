/*
 * Issues a system permission request; GalleryLoader passes READ_EXTERNAL_STORAGE with request code
 * 1.
 */
package app.gallery;

public interface PermissionRequester {
    void requestPermissions(String[] permissions, int requestCode);
}
