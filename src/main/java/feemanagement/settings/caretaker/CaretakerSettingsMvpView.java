/*
 * View callbacks that receive each fetched caretaker list, with enquiry caretakers and fee
 * caretakers arriving through separate methods.
 */
package feemanagement.settings.caretaker;

import co.valmera.app.data.model.caretaker.GetCaretakersModel;

import app.base.MvpView;

public interface CaretakerSettingsMvpView extends MvpView {
    void showEnquiryCaretakers(GetCaretakersModel enquiryCaretakers);
    void showCaretakers(GetCaretakersModel caretakers);
}
