/*
 * View that the payments presenter fills with the caretaker tutors it fetches.
 */
package feemanagement;

import co.valmera.app.data.model.caretaker.GetTutorsModel;

import app.base.MvpView;

public interface UnpaidView extends MvpView {
    void showTutors(GetTutorsModel caretakerModel);
}
