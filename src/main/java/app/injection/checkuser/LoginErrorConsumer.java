/*
 * Handles a failed verification request. A 404 status is treated as an unknown user and opens
 * new-user signup with an empty country list. Any other error goes to the presenter's handleError.
 * In both cases the view is then told to stop.
 */
package app.injection.checkuser;

import co.valmera.app.data.network.retrofit.RetrofitException;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

public class LoginErrorConsumer implements Consumer<Throwable> {

  public final CheckUserPresenter presenter;
  public final String identifier;
  public final String otp;
  public final long sessionId;

  public LoginErrorConsumer(CheckUserPresenter presenter, String identifier, String otp, long sessionId) {
    this.presenter = presenter;
    this.identifier = identifier;
    this.otp = otp;
    this.sessionId = sessionId;
  }

  @Override
  public void accept(Throwable throwable) {
    // When no view is attached the error is dropped, since every later step talks to the view.
    if (!presenter.isViewAttached()) return;

    RetrofitException error = (RetrofitException) throwable;
    if (error != null && error.getStatusCode() == HttpsURLConnection.HTTP_NOT_FOUND) {
      //New user signing up for the app
      ((CheckUserMvpView) presenter.getMvpView()).openNewUserSignUp(identifier, otp, new ArrayList<>(), sessionId);
    } else {
      presenter.handleError(error, null, null);
    }
    ((CheckUserMvpView) presenter.getMvpView()).onStopView();
  }
}
