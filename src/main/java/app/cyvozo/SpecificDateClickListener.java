/*
 * Click handler that checks the fragment's rb_specific_date radio button, so tapping the view it
 * is attached to selects the specific-date option.
 */
package app.cyvozo;

import android.view.View;

import co.valmera.app.ui.tutor.createtest.cyvozo.CyvoZoFragment;

public class SpecificDateClickListener implements View.OnClickListener {

    private final CyvoZoFragment fragment;

    public SpecificDateClickListener(CyvoZoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.rb_specific_date.setChecked(true);
    }
}
