/*
 * Click handler that checks the fragment's rb_deadline radio button, so tapping the view it is
 * attached to selects that option.
 */
package app.cyvozo;

import android.view.View;

import co.valmera.app.ui.tutor.createtest.cyvozo.CyvoZoFragment;

public class DeadlineClickListener implements View.OnClickListener {
    private final CyvoZoFragment fragment;

    public DeadlineClickListener(CyvoZoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.rb_deadline.setChecked(true);
    }
}
