/*
 * Presenter contract for caretaker settings, adding two argument-free fetch calls to MvpPresenter.
 */
package feemanagement.settings.caretaker;

import app.base.MvpPresenter;

public interface CaretakerSettingsMvpPresenter<V extends CaretakerSettingsMvpView> extends MvpPresenter<V> {
    void fetchEnquiryCaretakers();
    void fetchCaretakers();
}
