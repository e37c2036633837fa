/*
 * A RecyclerView view holder that keeps the Context it was built with. It passes message and
 * keyboard requests on to that context only when it is a BaseActivity; with any other context both
 * calls do nothing.
 */
package app.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.ui.base.BaseActivity;

/**
 * A list row that tells its screen's user something (a message, or that the keyboard goes).
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final Context context;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public void showMessage(String message) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showMessage(message);
        }
    }

    public void hideKeyboard() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideKeyboard();
        }
    }
}
