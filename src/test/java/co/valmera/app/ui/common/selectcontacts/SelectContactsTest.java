/*
 * Feeds the contact picker fragment a fixed two-entry phone book through a fake contacts provider.
 * It hosts the fragment in a bare activity that collects whatever the picker hands on. The
 * permission grant and provider registration come before the host is built, because the list must
 * already hold both contacts right after setup. The test then checks three things. Done with
 * nothing picked only shows a toast. A search narrows the list. A pick made while filtered
 * survives clearing the query and is the only contact passed to the listener.
 */
package co.valmera.app.ui.common.selectcontacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Picking contacts of the phone, searched, for the screen that shows the picker (the batches' add
 * from contacts, which comes with its area).
 */
@RunWith(RobolectricTestRunner.class)
public class SelectContactsTest extends AppTestBase {

    /**
     * The phone's contacts.
     */
    public static class Phone extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Divya Nair", "9800000001"});
            cursor.addRow(new Object[]{"Kiran Rao", "9800000002"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not supported: insert returns no URI, and delete and update report zero rows
         * changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * A screen that shows the picker and takes the contacts picked.
     */
    public static class Host extends BaseActivity implements SelectContactsFragment.OnContactsSelectedListener {
        /**
         * Every contact list the fragment hands on is appended here, so the test can count what
         * actually arrived.
         */
        final ArrayList<ContactModel> picked = new ArrayList<>();
        SelectContactsFragment fragment = new SelectContactsFragment();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setTheme(R.style.AppTheme);
            // commitNow attaches the fragment synchronously, so host.fragment and its views can be
            // read as soon as setup() returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }

        @Override
        public void onContactsSelected(ArrayList<ContactModel> contacts) {
            picked.addAll(contacts);
        }
    }

    @Test
    public void contactsArePickedAfterASearchAndNoneAreNotHandedOn() {
        // Sets up a logged-in session, even though no screen here is opened through the login.
        logIn("9876543210");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registering Phone under the contacts authority routes the fragment's contact queries to
        // the two fixed rows.
        Robolectric.setupContentProvider(Phone.class, ContactsContract.AUTHORITY);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SelectContactsFragment picker = host.fragment;
        assertEquals(2, picker.rvContacts.getAdapter().getItemCount());

        // Done with nothing selected shows the select-contacts toast and hands on no list.
        click(picker.getView().findViewById(R.id.btn_done));
        assertEquals(host.getString(R.string.select_contacts), ShadowToast.getTextOfLatestToast());
        assertEquals(0, host.picked.size());

        // The lowercase query kiran still matches one contact. Idling the main looper lets the
        // filtered result reach the adapter before its count is read.
        picker.searchView.setQuery("kiran", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, picker.rvContacts.getAdapter().getItemCount());
        click(row(picker.rvContacts, 0));
        // Clearing the query brings back both rows while keeping the pick made under the filter.
        // So Done hands on just the second number.
        picker.searchView.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, picker.rvContacts.getAdapter().getItemCount());
        click(picker.getView().findViewById(R.id.btn_done));
        assertEquals(1, host.picked.size());
        assertEquals("9800000002", host.picked.get(0).getMobile());
        assertEquals(View.GONE, picker.tvNoContacts.getVisibility());
    }
}
