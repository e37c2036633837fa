/*
 * Opens the date picker dialog held by the given DateQuestionFragment each time onSingleClick
 * fires.
 */
package app.survey.question.date;

import android.view.View;

import app.survey.ui.DebouncedClickListener;

public class DatePickerClickListener extends DebouncedClickListener {

    public final DateQuestionFragment fragment;

    public DatePickerClickListener(DateQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View view) {
        DateQuestionFragment.pickerOf(fragment).show();
    }
}
