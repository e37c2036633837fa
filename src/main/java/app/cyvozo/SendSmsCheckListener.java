/*
 * Passes each checked change of its CompoundButton, with the button and new state, to the
 * fragment's onSendSmsCheck. Being an OnCheckedChangeListener, it also runs when code calls
 * setChecked and the state changes, not only on user taps.
 */
package app.cyvozo;

import android.widget.CompoundButton;

import co.valmera.app.ui.tutor.createtest.cyvozo.CyvoZoFragment;
import co.valmera.app.ui.tutor.createtest.cyvozo.CyvoZoFragment_ViewBinding;

public class SendSmsCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final CyvoZoFragment fragment;
    private final CyvoZoFragment_ViewBinding binding;

    public SendSmsCheckListener(CyvoZoFragment_ViewBinding binding, CyvoZoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.onSendSmsCheck(buttonView, isChecked);
    }
}
