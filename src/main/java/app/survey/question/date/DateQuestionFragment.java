/*
 * Date question content: a card that opens a DatePickerDialog, a label showing the chosen date,
 * and an answer in yyyy-MM-dd form. onActivityCreated wires the card click, builds the date-set
 * listener, then rebuilds the dialog and the label from any saved state. onSaveInstanceState
 * writes the chosen date and the dialog's own state back under two keys. A picked date passes
 * through applyDate to showDate, the only method that assigns selectedDate. isDismissible blocks
 * leaving the step until a date is set.
 */
package app.survey.question.date;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.survicate.surveys.entities.SurveyQuestionSurveyPoint;

import app.survey.sdk.Ids;
import app.survey.sdk.Layouts;
import app.survey.sdk.Strings;
import app.survey.sdk.Styles;
import survey.model.SurveyAnswer;
import survey.model.ColorScheme;
import app.survey.ui.BaseSurveyFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DateQuestionFragment extends BaseSurveyFragment {

    /**
     * Stays null until a date is picked or restored. getQuestions formats it and isDismissible
     * checks it.
     */
    public Date selectedDate = null;

    public CardView dateCard;
    public TextView dateText;

    public DatePickerDialog.OnDateSetListener dateListener = null;
    public DatePickerDialog pickerDialog;

    public static DateQuestionFragment newInstance(SurveyQuestionSurveyPoint point) {
        Bundle args = new Bundle();
        args.putParcelable("SURVEY_POINT", point);
        DateQuestionFragment fragment = new DateQuestionFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View rootView = inflater.inflate(Layouts.fragment_content_date, container, false);
        dateCard = rootView.findViewById(Ids.survicate_pick_date);
        dateText = rootView.findViewById(Ids.survicate_date);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dateCard.setOnClickListener(new DatePickerClickListener(this));

        // Must be assigned before createDialog, because the dialog receives the value dateListener
        // holds at that moment. If the order were reversed, the dialog would hold null and picked
        // dates would never reach the label.
        this.dateListener = (datePicker, year, month, day)
            -> DateQuestionFragment.applyDate(this, createDate(year, month, day));

        Date restoredDate = null;
        Bundle restoredInternalState = null;
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState.
            restoredDate = (Date) savedInstanceState.getSerializable("SELECTED_DATE");
            restoredInternalState = savedInstanceState.getBundle(
                "QuestionDateFragment.internal_state");
        }

        // The dialog is built first, opening on the restored date or today. The label is then
        // filled, and finally the dialog's saved internal state is applied over its initial date.
        createDialog(restoredDate);
        showDate(restoredDate);
        restoreDialog(restoredInternalState);
    }

    @Override
    public void applyStyle(ColorScheme style) {
        dateCard.setCardBackgroundColor(style.bgSecondary);
        dateText.setBackgroundColor(style.bgSecondary);
        dateText.setTextColor(style.textSecondary);
    }

    public static DatePickerDialog pickerOf(DateQuestionFragment fragment) {
        return fragment.pickerDialog;
    }

    public static void applyDate(DateQuestionFragment fragment, Date date) {
        fragment.showDate(date);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("SELECTED_DATE", selectedDate);
        // pickerDialog is created in onActivityCreated, so this relies on that having run.
        outState.putBundle("QuestionDateFragment.internal_state",
            pickerDialog.onSaveInstanceState());

        super.onSaveInstanceState(outState);
    }

    public final void createDialog(@Nullable Date selectedDate) {
        Calendar calendar = Calendar.getInstance();

        // With no date, the picker opens on the current day taken from Calendar.getInstance().
        if (selectedDate != null) {
            calendar.setTime(selectedDate);
        }

        pickerDialog = new DatePickerDialog(getContext(), Styles.Widget_Survicate_CalendarDialog,
            dateListener,
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH));
    }

    public final void restoreDialog(@Nullable Bundle internalState) {
        if (internalState != null) {
            pickerDialog.onRestoreInstanceState(internalState);
        }
    }

    public final void showDate(Date date) {
        // A null date leaves both the field and the label unchanged, which covers a first start
        // with no saved state.
        if (date == null) return;
        this.selectedDate = date;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH counts from 0, so 1 is added: month index 2 (March) is passed to the
        // format string as 3, after the day and before the year.
        String text = getString(Strings.survicate_question_date_full_format,
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.YEAR));
        dateText.setText(text);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public List<SurveyAnswer> getQuestions() {
        // Four-digit year, two-digit month and two-digit day joined by dashes, formatted in the
        // default time zone.
        String dateFormat = "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        SurveyAnswer answer = new SurveyAnswer();
        answer.content = format.format(selectedDate);
        return Collections.singletonList(answer);
    }

    private Date createDate(int year, int month, int dayOfMonth) {
        // Starts from the current instant, so the time-of-day fields stay those of now. Only the
        // year, the 0-based month delivered by the dialog, and the day are replaced.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, month);
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return selectedDate.getTime();
    }

    @Override
    public boolean isDismissible() {
        // Without a date, it shows an error message through messagePresenter and returns false.
        // Otherwise it defers to the base class's rule.
        if (selectedDate == null) {
            messagePresenter.showMessage(requireContext(),
                getString(Strings.survicate_error_select_date_option));
            return false;
        }
        return super.isDismissible();
    }
}
