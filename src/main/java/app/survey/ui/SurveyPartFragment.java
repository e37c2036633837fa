/*
 * Base class for fragments placed under a survey point, such as the submit button. SurveyPresenter
 * sets questionListener through setListener, and once the host SurveyActivity exists, the
 * controller's color scheme is passed to applyStyle; that scheme is null when the controller holds
 * no survey.
 */
package app.survey.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.survicate.surveys.SurveyActivity;

import survey.model.ColorScheme;

public abstract class SurveyPartFragment extends Fragment {

    public QuestionListener questionListener;

    public void setListener(QuestionListener listener) {
        this.questionListener = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        applyStyle(((SurveyActivity) requireActivity()).getSurveyController().getStyle());
    }

    public abstract void applyStyle(ColorScheme style);
}
