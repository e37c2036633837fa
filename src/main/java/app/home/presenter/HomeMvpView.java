/*
 * View contract for the home screen: it extends the drawer view with the hooks the presenter calls
 * for user details, forced updates, data readiness and surveys.
 */
package app.home.presenter;

import co.valmera.app.data.model.base.ForceUpdateModel;
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails;

import app.ui.drawer.DrawerMvpView;

public interface HomeMvpView extends DrawerMvpView {

    void showUserDetails(UserLoginDetails userLoginDetails);

    void showForceUpdate(ForceUpdateModel.ForceUpdate forceUpdate);

    void onUserDataReady();

    void openSurvey(String surveyHash);

}
