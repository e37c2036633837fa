/*
 * Shows a text message to the user in the given context; ToastMessagePresenter does this with a
 * short toast.
 */
package app.survey.ui;

import android.content.Context;

public interface MessagePresenter {
    void showMessage(Context context, String message);
}
