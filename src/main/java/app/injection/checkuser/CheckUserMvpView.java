/*
 * Navigation callbacks driven by the login check. They open existing-user signup with the parsed
 * base model, new-user signup without one, or the home screen.
 */
package app.injection.checkuser;

import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.signups.CountryResponse;

import app.base.MvpView;

import java.util.ArrayList;

public interface CheckUserMvpView extends MvpView {

  void openExistingUserSignUp(String identifier, UserBaseModel baseModel, String otp, ArrayList<CountryResponse> countryList, long sessionId);

  void openNewUserSignUp(String identifier, String otp, ArrayList<CountryResponse> countryList, long sessionId);

  void openHomeScreen();
}
