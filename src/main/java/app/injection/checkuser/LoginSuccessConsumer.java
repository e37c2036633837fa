/*
 * Routes a successful verification response to the right screen. It parses a base user model and a
 * country list, and a missing model shows an error toast. A user who exists and has signed up is
 * parsed in detail, saved in general and role-specific form, and sent home. A user who exists but
 * has not signed up opens existing-user signup. Any other user opens new-user signup with the
 * parsed countries.
 */
package app.injection.checkuser;

import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails;
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails;
import co.valmera.app.data.model.signups.CountryResponse;

import app.deeplink2.AppConstants;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class LoginSuccessConsumer implements Consumer<JsonObject> {

  public final CheckUserPresenter presenter;
  public final String identifier;
  public final String otp;
  public final long sessionId;

  public LoginSuccessConsumer(CheckUserPresenter presenter, String identifier, String otp, long sessionId) {
    this.presenter = presenter;
    this.identifier = identifier;
    this.otp = otp;
    this.sessionId = sessionId;
  }

  @Override
  public void accept(JsonObject response) {
    // With no view there is nothing to update, so the response is ignored.
    if (presenter.getMvpView() == null) return;

    ((CheckUserMvpView) presenter.getMvpView()).onStopView();
    UserBaseModel baseModel = UserLoginDetails.parseUser(response);
    ArrayList<CountryResponse> countryList = UserLoginDetails.parseCountryList(response);

    if (baseModel == null) {
      ((CheckUserMvpView) presenter.getMvpView()).showToast("Error while logging in!");
      return;
    }

    //Check user exists with base details
    if (baseModel.getExists() == AppConstants.YesNo.YES.getValue()) {
      //Check user has signed up on app or not
      if (baseModel.getSignedUp() == AppConstants.YesNo.YES.getValue()) {
        // Signed-up users need the fuller V2 parse; if it returns null, the same toast is shown
        // and no screen opens.
        UserLoginDetails userDetails = UserLoginDetails.parseUserDetailsV2(response);

        if (userDetails == null) {
          ((CheckUserMvpView) presenter.getMvpView()).showToast("Error while logging in!");
          return;
        }
        presenter.saveLoginDetails(userDetails);
        presenter.saveUserDetails(userDetails);

        // Each cast assumes parseUserDetailsV2 returned the subclass matching the user type. A
        // type outside the three roles saves only the general details and still opens the home
        // screen.
        if (userDetails.getUser().getType() == AppConstants.UserRole.TUTOR.getValue()) {
          presenter.saveTutorDetails((TutorLoginDetails) userDetails);
        } else if (userDetails.getUser().getType() == AppConstants.UserRole.STUDENT.getValue()) {
          presenter.saveStudentDetails((StudentLoginDetails) userDetails);
        } else if (userDetails.getUser().getType() == AppConstants.UserRole.PARENT.getValue()) {
          presenter.saveParentDetails((ParentLoginDetails) userDetails);
        }
        ((CheckUserMvpView) presenter.getMvpView()).openHomeScreen();
      } else if (baseModel.getSignedUp() == AppConstants.YesNo.NO.getValue()) {
        //Existing user signing up for the app
        ((CheckUserMvpView) presenter.getMvpView()).openExistingUserSignUp(identifier, baseModel, otp, countryList, sessionId);
      }
    } else {
      //New user signing up for the app
      ((CheckUserMvpView) presenter.getMvpView()).openNewUserSignUp(identifier, otp, countryList, sessionId);
    }
  }
}
