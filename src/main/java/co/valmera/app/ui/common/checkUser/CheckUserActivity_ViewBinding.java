/*
 * Finds the login's identifier field and submit button in the given view, stores them on the
 * activity, and routes submit clicks through CheckUserSubmitListener. unbind undoes all of it and
 * may run only once.
 */
package co.valmera.app.ui.common.checkUser;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.injection.checkuser.CheckUserSubmitListener;

/**
 * Connects the login's views to the activity fields and routes the submit click to it.
 */
public class CheckUserActivity_ViewBinding implements Unbinder {
    public CheckUserActivity target;
    public View submitView;

    public CheckUserActivity_ViewBinding(CheckUserActivity target, View source) {
        this.target = target;
        // A required lookup throws, quoting the field name, when the view is missing or has
        // another type.
        target.et_identifier = Utils.findRequiredViewAsType(source, R.id.et_identifier, "field 'et_identifier'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        // Kept so unbind can remove the click listener.
        submitView = view;
        view.setOnClickListener(new CheckUserSubmitListener(this, target));
    }

    @Override
    public void unbind() {
        CheckUserActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.et_identifier = null;
        target.btn_submit = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
