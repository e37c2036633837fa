package app.survey.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * A basic implementation of {@link MessagePresenter} that wraps {@link Toast#show()}.
 */
public class ToastMessagePresenter implements MessagePresenter {

    @Override
    public void showMessage(Context context, String message) {
        // The context is passed on each call, not kept, and the message shows for the short
        // duration.
        Toast.makeText(context, message, Toast.LENGTH_SHORT)
                .show();
    }
}
