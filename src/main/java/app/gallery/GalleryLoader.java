/*
 * Reads images from the device's external media store for the gallery. A caller sets a Callback
 * and then calls getImages with an offset. The loader queries one page of up to 50 images, newest
 * first, turns each usable row into a GalleryImage and reports the list or an error through the
 * callback, all on the calling thread. Permission state comes from PermissionChecker and gates
 * getCount, while PermissionRequester issues the system request.
 */
package app.gallery;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.intercom.input.gallery.GalleryImage;

import java.util.ArrayList;
import java.util.List;

public class GalleryLoader implements GalleryDataSource{
    public Context context;
    public PermissionRequester permissionRequester;
    public PermissionChecker permissionChecker;
    /**
     * Must be set through setListener before getImages, which calls it on both the success path
     * and the error path.
     */
    public GalleryDataSource.Callback callback;
    /**
     * True only between the start of getImages and the return of its query; it is already false by
     * the time the callback runs.
     */
    public boolean loading;

    /**
     * The fragment's activity serves as the context and as the source of the PermissionChecker,
     * and the fragment itself acts as the PermissionRequester; the callback is not set here.
     */
    public static GalleryDataSource create(GalleryInputFragment fragment) {
        final FragmentActivity activity = fragment.getActivity();
        PermissionChecker permissionChecker = PermissionChecker.create(activity);

        return new GalleryLoader(activity, permissionChecker, fragment);
    }

    public GalleryLoader(Context context, PermissionChecker permissionChecker, PermissionRequester permissionRequester) {
        this.context = context;
        this.permissionRequester = permissionRequester;
        this.permissionChecker = permissionChecker;
    }

    public int getCount() {
        // Any status other than 0 skips the query and reports 0 images.
        if (getPermissionStatus() != 0) {
            return 0;
        }

        // Counts every row of the external images table and closes the cursor before returning; a
        // null cursor also gives 0.
        Cursor imagesCursor = context.getContentResolver().query(MediaStore
                .Images
                .Media
                .EXTERNAL_CONTENT_URI, null, null, null, null);
        if (imagesCursor != null) {
            int count = imagesCursor.getCount();
            imagesCursor.close();

            return count;
        }

        return 0;
    }

    public void getImages(int indexStartingPoint, String parentTag) {
        loading = true;
        // Width and height columns are requested only from Jelly Bean on, and getImageSize reads
        // them under the same version check, falling back to decoding the file on older versions,
        // so the two checks must stay in step.
        String[] projection = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images
                .Media.MIME_TYPE, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.HEIGHT, MediaStore.Images
                .Media.WIDTH, MediaStore.Images
                .Media.SIZE}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images
                .Media.MIME_TYPE, MediaStore.Images.Media.TITLE, MediaStore.Images
                .Media.SIZE};
        // The query is paged: 50 images from the given offset (Android 8 on takes the page as query
        // arguments; a LIMIT in the sort order fails there from Android 11)
        String sorting = MediaStore.Images.Media.DATE_ADDED + " DESC";
        Cursor cursor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.os.Bundle paging = new android.os.Bundle();
            paging.putString(android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sorting);
            paging.putInt(android.content.ContentResolver.QUERY_ARG_LIMIT, 50);
            // Example: an indexStartingPoint of 100 returns rows 100 to 149 in DATE_ADDED
            // descending order.
            paging.putInt(android.content.ContentResolver.QUERY_ARG_OFFSET, indexStartingPoint);
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, paging, null);
        } else {
            // Before Android 8 the page is appended to the sort clause, which reads "date_added
            // DESC LIMIT 50 OFFSET 100" for offset 100.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    sorting + " LIMIT " + 50 + " OFFSET " + indexStartingPoint);
        }
        // The flag is cleared before the callback runs, so a callback that checks isLoading or
        // asks for the next page sees false.
        loading = false;
        // A null cursor is reported through onError and no images are delivered.
        if (cursor == null) {
            callback.onError();
        } else {
            List<GalleryImage> images = readImages(cursor);
            callback.onImagesLoaded(images);
        }

    }

    /**
     * Below Android 6 no runtime check is made and 0 is returned; from Android 6 on, the result is
     * whatever PermissionChecker reports for READ_EXTERNAL_STORAGE.
     */
    public int getPermissionStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return permissionChecker.getPermissionStatus(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        return 0;
    }

    public boolean isLoading() {
        return loading;
    }

    public void requestPermission() {
        // The requested flag is set on every call, even below Android 6, where no system request
        // is made.
        permissionChecker.setPermissionRequested(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionRequester.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
        }
    }

    public void setListener(GalleryDataSource.Callback callback) {
        this.callback = callback;
    }

    public List<GalleryImage> readImages(Cursor imagesCursor) {
        List<GalleryImage> images = new ArrayList<>(imagesCursor.getCount());
        // Rows without a path, title or MIME type are skipped, so the list can be shorter than the
        // cursor's row count used as its capacity.
        if (imagesCursor.moveToFirst()) {
            do {
                final String data;
                final String mimeType;
                final String title;
                final int size;
                data = imagesCursor.getString(imagesCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                mimeType = imagesCursor.getString(imagesCursor.getColumnIndexOrThrow(MediaStore.Images.Media
                        .MIME_TYPE));
                title = imagesCursor.getString(imagesCursor.getColumnIndexOrThrow(MediaStore.Images.Media
                        .TITLE));
                size = imagesCursor.getInt(imagesCursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));

                if (data != null && title != null && mimeType != null) {
                    Point imageSize = getImageSize(imagesCursor, data);

                    GalleryImage image = new GalleryImage.Builder()
                            .withFileName(title)
                            .withPath(data)
                            .withMimeType(mimeType)
                            .withImageWidth(imageSize.x)
                            .withImageHeight(imageSize.y)
                            .withFileSize(size)
                            .build();
                    images.add(image);
                }
            } while (imagesCursor.moveToNext());
        }
        // The cursor is closed here, so getImages hands it over and must not use it afterwards.
        imagesCursor.close();
        return images;
    }

    /**
     * From Jelly Bean on, the dimensions come from the cursor's HEIGHT and WIDTH columns. Older
     * versions decode only the file's bounds with inJustDecodeBounds, which reads the header
     * without building a bitmap; if decoding fails, outWidth and outHeight are left at -1.
     */
    public final Point getImageSize(Cursor imagesCursor, String data) {
        int height = 0;
        int width = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            height = imagesCursor.getInt(imagesCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT));
            width = imagesCursor.getInt(imagesCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH));
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(data, options);
            width = options.outWidth;
            height = options.outHeight;
        }

        return new Point(width, height);
    }
}
