/*
 * Binds the refer button into the activity and gives it its click listener; unbind clears both and
 * can run only once.
 */
package co.valmera.app.ui.tutor.referearn;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.ui.referearn.di.ReferEarnClickListener;

/**
 * Connects the refer-and-earn screen's button to the activity and routes its click to it.
 */
public class ReferEarnActivity_ViewBinding implements Unbinder {
    public ReferEarnActivity target;
    public View referEarnView;

    public ReferEarnActivity_ViewBinding(ReferEarnActivity target, View source) {
        this.target = target;
        // The view is looked up once without a type and kept for the listener, then cast for the
        // field; castView fails if it is not a Button.
        View view = Utils.findRequiredView(source, R.id.btn_refer_earn, "field 'btn_refer_earn' and method 'onReferEarnClicked'");
        target.btn_refer_earn = Utils.castView(view, R.id.btn_refer_earn, "field 'btn_refer_earn'", Button.class);
        referEarnView = view;
        view.setOnClickListener(new ReferEarnClickListener(this, target));
    }

    @Override
    public void unbind() {
        ReferEarnActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btn_refer_earn = null;
        // referEarnView still holds the view after the field is nulled, so the listener can be
        // removed.
        referEarnView.setOnClickListener(null);
        referEarnView = null;
    }
}
