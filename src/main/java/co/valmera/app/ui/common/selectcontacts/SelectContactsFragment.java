/*
 * Binds its views and attaches the presenter. initViews then sets up the list and search, and
 * either reads the contacts or asks for permission to read them. Once read, the phone numbers fill
 * a new AddFromContactsAdapter that replaces the empty one set at first; the search listener is
 * handed this fragment. On done, a copy of the checked contacts goes to the activity if it
 * implements OnContactsSelectedListener.
 */
package co.valmera.app.ui.common.selectcontacts;

import android.Manifest;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.contact.ContactModel;

import app.base.BaseFragment;
import app.base.MvpPresenter;
import app.base.MvpView;
import app.contacts.select.SearchQueryListener;

import java.util.ArrayList;

import rebus.permissionutils.PermissionEnum;

/**
 * Picks contacts of the phone (with the permission to read them), searched by name or number; done
 * hands the checked ones to the screen that shows this.
 */
public class SelectContactsFragment extends BaseFragment {

    /**
     * Request code that onPermissionChanged matches before reading contacts.
     */
    private static final int REQUEST_CONTACTS = 31;

    /**
     * The screen that shows the picker hears the contacts picked.
     */
    public interface OnContactsSelectedListener {
        void onContactsSelected(ArrayList<ContactModel> contacts);
    }

    public MvpPresenter<MvpView> presenter;
    public RecyclerView rvContacts;
    public SearchView searchView;
    public TextView tvNoContacts;
    /**
     * Starts empty so the list has an adapter before the contacts are read; showContacts replaces
     * it, and getAdapter returns whichever is current.
     */
    private AddFromContactsAdapter adapter = new AddFromContactsAdapter(new ArrayList<>());

    public static AddFromContactsAdapter getAdapter(SelectContactsFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_contacts, container, false);
        // The binding is handed to the base fragment as its unbinder.
        setUnbinder(new SelectContactsFragment_ViewBinding(this, view));
        getComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        rvContacts.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContacts.setAdapter(adapter);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        if (hasPermission(Manifest.permission.READ_CONTACTS)) {
            showContacts();
        } else {
            requestPermissions(REQUEST_CONTACTS, PermissionEnum.fromManifestPermission(Manifest.permission.READ_CONTACTS));
        }
    }

    @Override
    public void onPermissionChanged(int requestCode, boolean granted) {
        // The permission is checked again rather than trusting granted; if it was refused, nothing
        // is loaded.
        if (requestCode == REQUEST_CONTACTS && hasPermission(Manifest.permission.READ_CONTACTS)) {
            showContacts();
        }
    }

    /**
     * The phone's contacts that have a number, by name.
     */
    private void showContacts() {
        ArrayList<ContactModel> contacts = new ArrayList<>();
        // Each row of the Phone table is one number, so a contact with two numbers gives two
        // entries. The projection puts the name at column 0 and the number at column 1.
        try (Cursor cursor = requireContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            // query may return null; try-with-resources skips closing a null resource, and the
            // loop then adds nothing.
            while (cursor != null && cursor.moveToNext()) {
                contacts.add(new ContactModel(cursor.getString(0), cursor.getString(1)));
            }
        }
        // A new adapter starts with nothing checked, so any earlier checks are dropped.
        adapter = new AddFromContactsAdapter(contacts);
        rvContacts.setAdapter(adapter);
        // The empty-list label shows only when the query gave no numbers.
        tvNoContacts.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    public void onSearchClicked() {
        searchView.setIconified(false);
    }

    /**
     * Nothing checked: nothing to hand on.
     */
    public void onDoneClicked() {
        if (adapter.getSelectedContacts().isEmpty()) {
            showToast(getString(R.string.select_contacts));
        } else if (getActivity() instanceof OnContactsSelectedListener) {
            ((OnContactsSelectedListener) getActivity()).onContactsSelected(new ArrayList<>(adapter.getSelectedContacts()));
        }
    }
}
