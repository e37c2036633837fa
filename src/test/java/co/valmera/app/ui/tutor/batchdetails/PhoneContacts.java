/*
 * A content provider registered under the contacts authority that answers every query with the
 * names and numbers given to put. Rows come back in the order given, and the URI, selection and
 * sort order are ignored.
 */
package co.valmera.app.ui.tutor.batchdetails;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/**
 * The phone's contacts for a test: a contacts provider with the given names and numbers.
 */
public class PhoneContacts extends ContentProvider {

    /**
     * Static, so every instance shares it, and the contacts put by one call stay until put is
     * called again.
     */
    private static String[][] contacts = {};

    /**
     * Puts the contacts, each {name, number}, on the phone.
     */
    public static void put(String[]... contacts) {
        // Stored before the provider is registered, so its first query already sees them.
        PhoneContacts.contacts = contacts;
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The cursor's columns are the caller's projection, so each contact array must hold one
        // value per projected column or addRow throws.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String[] contact : contacts) {
            cursor.addRow(contact);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
