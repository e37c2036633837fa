/*
 * Success handler for the enquiry-caretaker request. After confirming the view is attached it
 * stops the progress view and reads the response's faculty-error block: with none it reports
 * success, otherwise it counts duplicate and invalid entries and reports that count. Every branch
 * clears the invalid-contact list and calls onAddComplete then onEnquiryCaretakersAdded.
 */
package app.addstudents.contacts;

import co.valmera.app.data.model.tutordashboard.AddFacultyContactsModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class EnquiryCaretakerSuccessConsumer implements Consumer<AddFacultyContactsModel> {
    public final AddContactsPresenter<?> presenter;

    public EnquiryCaretakerSuccessConsumer(AddContactsPresenter<?> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(AddFacultyContactsModel response) {
        if(!this.presenter.isViewAttached()) {
            return;
        }

        this.presenter.getMvpView().onStopView();
        if(response.getAddFacultyError() == null) {
            this.presenter.getMvpView().showMessage("Caretakers added successfully!");
            this.presenter.getMvpView().showInvalidContacts(null);
            this.presenter.getMvpView().onAddComplete();
            this.presenter.getMvpView().onEnquiryCaretakersAdded();
        } else {
            // The duplicate and invalid lists are merged only to be counted; e.g. 2 duplicates and
            // 1 invalid give "3 caretakers could not be added!", and null or empty lists add
            // nothing.
            ArrayList invalidContacts = new ArrayList();
            if(response.getAddFacultyError().getDuplicateFaculty() != null && response.getAddFacultyError().getDuplicateFaculty().size() > 0) {
                invalidContacts.addAll(response.getAddFacultyError().getDuplicateFaculty());
            }

            if(response.getAddFacultyError().getInvalidContacts() != null && response.getAddFacultyError().getInvalidContacts().size() > 0) {
                invalidContacts.addAll(response.getAddFacultyError().getInvalidContacts());
            }

            // An error block with no entries shows no message but runs the same completion
            // callbacks.
            if(invalidContacts.size() > 0) {
                this.presenter.getMvpView().showMessage(invalidContacts.size() + " caretakers could not be added!");
                this.presenter.getMvpView().showInvalidContacts(null);
                this.presenter.getMvpView().onAddComplete();
                this.presenter.getMvpView().onEnquiryCaretakersAdded();
            } else {
                this.presenter.getMvpView().showInvalidContacts(null);
                this.presenter.getMvpView().onAddComplete();
                this.presenter.getMvpView().onEnquiryCaretakersAdded();
            }
        }

    }
}
