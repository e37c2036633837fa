/*
 * Finds each view the test screen uses by its id in the source view and stores it in the
 * activity's public fields. A missing view fails at bind time, not later at first use. The attempt
 * button gets an InstructionsAttemptTestListener that holds both this binding and the activity.
 * unbind undoes all of it, so the activity's view fields are null afterwards.
 */
package co.valmera.app.ui.student.cms.instructions;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.instructions.di.InstructionsAttemptTestListener;

/**
 * Connects the test's instructions and questions to the screen and routes the attempt to it.
 */
public class InstructionsActivity_ViewBinding implements Unbinder {
    public InstructionsActivity target;
    /**
     * Kept so that unbind can remove the listener; the activity has no field for this button.
     */
    public View attemptView;

    public InstructionsActivity_ViewBinding(InstructionsActivity target, View source) {
        this.target = target;
        target.ll_instructions = Utils.findRequiredView(source, R.id.ll_instructions, "field 'll_instructions'");
        target.tv_test_name = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'tv_test_name'", TextView.class);
        target.tv_test_info = Utils.findRequiredViewAsType(source, R.id.tv_test_info, "field 'tv_test_info'", TextView.class);
        target.tv_instructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tv_instructions'", TextView.class);
        target.ll_questions = Utils.findRequiredView(source, R.id.ll_questions, "field 'll_questions'");
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
        // The attempt button is looked up only as a click target.
        attemptView = Utils.findRequiredView(source, R.id.btn_attempt_test, "method 'onAttemptTestClicked'");
        attemptView.setOnClickListener(new InstructionsAttemptTestListener(this, target));
    }

    @Override
    public void unbind() {
        InstructionsActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any repeat call fails at the check above.
        this.target = null;
        attemptView.setOnClickListener(null);
        attemptView = null;
        target.ll_instructions = null;
        target.tv_test_name = null;
        target.tv_test_info = null;
        target.tv_instructions = null;
        target.ll_questions = null;
        target.view_pager = null;
        target.btn_next = null;
    }
}
