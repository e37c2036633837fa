/*
 * The view contract the bank-details presenter calls back into: the host activity for strings, the
 * fetched details, and update success.
 */
package app.profile.edit;

import co.valmera.app.data.model.payments.TutorBankDetailsModel;
import co.valmera.app.ui.base.BaseActivity;

import app.base.MvpView;

public interface TutorBankDetailsMvpView extends MvpView {
    BaseActivity getBaseActivity();

    void onProfileUpdateSuccess();

    void showBankDetails(TutorBankDetailsModel.TutorBankDetails details);
}
