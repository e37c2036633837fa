/*
 * View contract that the sign-ups presenter calls back into. It shows sign-up pages and batch
 * lists, switches search mode, reports completed adds or an invalid mobile, and supplies the
 * activity for context.
 */
package app.ui.signups.di;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.signups.SignUpsModel;
import co.valmera.app.ui.base.BaseActivity;

import app.base.MvpView;

import java.util.ArrayList;

public interface SignUpsMvpView extends MvpView {

    void showSignUps(boolean clearList, SignUpsModel signUpsModel);

    void showBatches(ArrayList<BatchBaseModel> data);

    void setSearchMode(boolean searchMode);

    BaseActivity getActivity();

    void onStudentsAdded();

    void onContactsAdded();

    void showInvalidMobileError();
}
