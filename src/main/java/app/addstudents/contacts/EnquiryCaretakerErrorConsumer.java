/*
 * Failure handler for the enquiry-caretaker request: if the view is still attached it stops the
 * progress view and passes the error to handleError with the original contacts, under the tag
 * onRetry uses to call addEnquiryCaretakers again.
 */
package app.addstudents.contacts;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class EnquiryCaretakerErrorConsumer implements Consumer<Throwable> {
    public final AddContactsPresenter<?> presenter;
    public final ArrayList contacts;

    public EnquiryCaretakerErrorConsumer(AddContactsPresenter<?> presenter, ArrayList contacts) {
        this.presenter = presenter;
        this.contacts = contacts;
    }

    @Override
    public void accept(Throwable throwable) {
        if(!this.presenter.isViewAttached()) {
            return;
        }

        this.presenter.getMvpView().onStopView();
        Bundle args = new Bundle();
        args.putParcelableArrayList("param_contact", this.contacts);
        this.presenter.handleError((RetrofitException) throwable, args, "ADD_ENQUIRY_CARETAKER_FROM_CONTACTS_API");
    }
}
