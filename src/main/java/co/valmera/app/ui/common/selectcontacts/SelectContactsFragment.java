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

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.contact.ContactModel;

import app.base.BaseFragment;
import app.base.MvpPresenter;
import app.base.MvpView;
import app.contacts.select.SearchQueryListener;

import java.util.ArrayList;

import javax.inject.Inject;

import rebus.permissionutils.PermissionEnum;

/**
 * The phone's contacts (from its contacts provider, once the user lets the app read them),
 * searched by name or number; the ones picked go to the screen that shows this.
 */
public class SelectContactsFragment extends BaseFragment {

    private static final String PARAM_SINGLE = "param_single";
    private static final int REQUEST_CONTACTS = 21;

    @Inject
    public MvpPresenter<MvpView> presenter;

    public SearchView search_view;
    public TextView tv_search;
    public TextView tv_no_contacts;
    public RecyclerView rv_contacts;

    private AddFromContactsAdapter adapter;

    /**
     * The screen that shows the contacts and adds the ones picked.
     */
    public interface ContactsListener {
        void onContactsSelected(ArrayList<ContactModel> contacts);
    }

    /**
     * single: one contact may be picked at a time.
     */
    public static SelectContactsFragment newInstance(boolean single) {
        Bundle args = new Bundle();
        args.putBoolean(PARAM_SINGLE, single);
        SelectContactsFragment fragment = new SelectContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AddFromContactsAdapter getAdapter(SelectContactsFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_contacts, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        getComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        adapter = new AddFromContactsAdapter(requireContext(), new ArrayList<>(), requireArguments().getBoolean(PARAM_SINGLE));
        rv_contacts.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv_contacts.setAdapter(adapter);
        search_view.setOnQueryTextListener(new SearchQueryListener(this));
        setDataLoaded(true);
        if (hasPermission(Manifest.permission.READ_CONTACTS)) {
            loadContacts();
        } else {
            requestPermissions(REQUEST_CONTACTS, PermissionEnum.fromManifestPermission(Manifest.permission.READ_CONTACTS));
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void handlePermissionResult(int requestCode, ArrayList<PermissionEnum> grantedList, ArrayList<PermissionEnum> deniedList, ArrayList<PermissionEnum> rationaleList, ArrayList<PermissionEnum> permanentDeniedList) {
        if (!grantedList.isEmpty()) {
            loadContacts();
        } else {
            tv_no_contacts.setText(R.string.contacts_permission_needed);
            tv_no_contacts.setVisibility(View.VISIBLE);
        }
    }

    private void loadContacts() {
        ArrayList<ContactModel> contacts = new ArrayList<>();
        try (Cursor cursor = requireContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                contacts.add(new ContactModel(cursor.getString(0), cursor.getString(1)));
            }
        }
        adapter.showContacts(contacts);
        tv_no_contacts.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onSearchClicked() {
        tv_search.setVisibility(View.GONE);
        search_view.setVisibility(View.VISIBLE);
        search_view.setIconified(false);
    }

    public void onDoneClicked() {
        ArrayList<ContactModel> picked = adapter.getPickedContacts();
        if (picked.isEmpty()) {
            showMessage(getString(R.string.pick_contacts));
        } else {
            ((ContactsListener) requireActivity()).onContactsSelected(picked);
        }
    }
}
