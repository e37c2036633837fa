/*
 * Error handler for the retry OTP request started by generateOtpWithRetry. It hides the progress
 * display and passes the failure, cast to RetrofitException, to the presenter's handleError.
 */
package app.otp;

import co.valmera.app.data.network.retrofit.RetrofitException;

import io.reactivex.functions.Consumer;

public class OtpCallErrorConsumer implements Consumer<Throwable> {
    public final OtpPresenterImpl presenter;

    public OtpCallErrorConsumer(OtpPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        // Errors that arrive after the view detaches are dropped, so no view method runs without
        // an attached view.
        if (!presenter.isViewAttached()) {
            return;
        }
        ((OtpView) presenter.getMvpView()).hideProgress();
        presenter.handleError((RetrofitException) throwable, null, null);
    }
}
