/*
 * Base class for a survey point's content fragment. Once the host activity exists, the fragment
 * takes the message presenter and the current color scheme from it and passes the scheme to
 * applyStyle, so it works only inside SurveyActivity. Subclasses may override isDismissible to
 * block answering and getQuestions to supply the answers that SurveyPresenter collects.
 */
package app.survey.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.survicate.surveys.SurveyActivity;

import survey.model.ColorScheme;
import survey.model.SurveyAnswer;

import java.util.List;

public abstract class BaseSurveyFragment extends Fragment {

    public MessagePresenter messagePresenter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        messagePresenter = ((SurveyActivity) requireActivity()).getMessagePresenter();
        // getStyle returns null when the controller holds no survey, and applyStyle then receives
        // that null.
        applyStyle(((SurveyActivity) requireActivity()).getSurveyController().getStyle());
    }

    public abstract void applyStyle(ColorScheme style);

    public boolean isDismissible() {
        return true;
    }

    public List<SurveyAnswer> getQuestions() {
        return null;
    }
}
