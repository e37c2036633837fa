/*
 * Shows the tutor's fee caretakers and enquiry caretakers as two blocks of text, one "name,
 * mobile" row per caretaker, and opens the contacts screen to add one. onCreate binds the views,
 * gets the presenter injected and attached, and then asks it for both lists. The presenter answers
 * through showCaretakers and showEnquiryCaretakers, which share names to build the text. onDestroy
 * detaches the presenter before the bound views are cleared.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.caretaker;

import android.os.Bundle;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.caretaker.GetCaretakersModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import feemanagement.settings.caretaker.CaretakerSettingsMvpPresenter;
import feemanagement.settings.caretaker.CaretakerSettingsMvpView;

/**
 * Who looks after the tutor's fees, and who their enquiries.
 */
public class CaretakerSettingsActivity extends BaseActivity implements CaretakerSettingsMvpView {

    public CaretakerSettingsMvpPresenter<CaretakerSettingsMvpView> presenter;
    public TextView tv_fee_caretakers;
    public TextView tv_enquiry_caretakers;
    public TextView tv_add_caretaker;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caretaker_settings);
        // Binding must come first, because the show methods write to these TextViews and the
        // fetches below can answer with them.
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        presenter.fetchCaretakers();
        presenter.fetchEnquiryCaretakers();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before unbind nulls the TextViews that its callbacks write to.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Caretakers are added from the phone's contacts, with the batches area's contacts screen.
     */
    public void addCaretaker() {
        // The screen is opened without asking for a result, and the lists are fetched only in
        // onCreate, so a caretaker added there shows here only after this screen is created again.
        startActivity(AddStudentFromContactsActivity.getIntent(this, null, AddStudentFromContactsActivity.TYPE_CARETAKER));
    }

    @Override
    public void showEnquiryCaretakers(GetCaretakersModel enquiryCaretakers) {
        tv_enquiry_caretakers.setText(names(enquiryCaretakers));
    }

    @Override
    public void showCaretakers(GetCaretakersModel caretakers) {
        tv_fee_caretakers.setText(names(caretakers));
    }

    /**
     * A newline goes only between rows: two caretakers give "row1\nrow2", and none gives the
     * no_caretakers string instead of empty text.
     */
    private String names(GetCaretakersModel model) {
        StringBuilder names = new StringBuilder();
        for (GetCaretakersModel.Caretaker caretaker : model.getCaretakers()) {
            names.append(names.length() == 0 ? "" : "\n").append(getString(R.string.caretaker_row, caretaker.getName(), caretaker.getMobile()));
        }
        return names.length() == 0 ? getString(R.string.no_caretakers) : names.toString();
    }
}
