/*
 * Shows a rating scale of eleven buttons, scored 0 to 10, and submits the tapped score at once as
 * this step's answer. newInstance stores the survey point in the arguments. onCreateView inflates
 * the layout and collects the score views in order. onActivityCreated reads the point back, fills
 * the two end labels and attaches one click listener per button. Each listener calls selectScore,
 * which wraps the score as text in a SurveyAnswer and passes it to questionListener. applyStyle
 * uses scoreViews and both labels, so it must run after onCreateView.
 */
package app.survey.nps;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.survicate.surveys.entities.SurveyNpsSurveyPoint;

import app.survey.sdk.Ids;
import app.survey.sdk.Layouts;
import survey.model.PointAnswerData;
import survey.model.SurveyAnswer;
import survey.model.ColorScheme;
import app.survey.ui.SurveyPartFragment;

import java.util.Arrays;
import java.util.List;

/** Rating step – tap 0–10 to submit. */
public class NpsFragment extends SurveyPartFragment {

    public TextView leftText;
    public TextView rightText;
    /**
     * The list position is the score, so the view at position 7 sends "7". The order of the
     * Arrays.asList arguments in onCreateView is what ties each button to its number.
     */
    public List<View> scoreViews;

    public SurveyNpsSurveyPoint point;

    public static NpsFragment newInstance(SurveyNpsSurveyPoint surveyPoint) {
        Bundle args = new Bundle();
        // The same key is read back in onActivityCreated, so both must stay equal.
        args.putParcelable("SURVEY_POINT", surveyPoint);
        NpsFragment fragment = new NpsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(Layouts.fragment_submit_nps, container, false);
        leftText = rootView.findViewById(Ids.survicate_nps_left_text);
        rightText = rootView.findViewById(Ids.survicate_nps_right_text);
        scoreViews = Arrays.asList(
                rootView.findViewById(Ids.survicate_score_0),
                rootView.findViewById(Ids.survicate_score_1),
                rootView.findViewById(Ids.survicate_score_2),
                rootView.findViewById(Ids.survicate_score_3),
                rootView.findViewById(Ids.survicate_score_4),
                rootView.findViewById(Ids.survicate_score_5),
                rootView.findViewById(Ids.survicate_score_6),
                rootView.findViewById(Ids.survicate_score_7),
                rootView.findViewById(Ids.survicate_score_8),
                rootView.findViewById(Ids.survicate_score_9),
                rootView.findViewById(Ids.survicate_score_10));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            point = getArguments().getParcelable("SURVEY_POINT");
        }

        if (point != null) {
            // Only the first entry of point.h supplies both end labels.
            PointAnswerData answerData = point.h.get(0);
            leftText.setText(answerData.leftText);
            rightText.setText(answerData.rightText);
        }
        // Runs even when point is null, so the buttons still submit scores when the labels are
        // left unset.
        bindScoreClicks();
    }

    @Override
    public void applyStyle(ColorScheme style) {
        // A single GradientDrawable instance is set as the background of every score button.
        GradientDrawable scoreDrawable = new GradientDrawable();
        scoreDrawable.setShape(GradientDrawable.OVAL);
        scoreDrawable.setColor(style.accent);

        for (View scoreView : scoreViews) {
            scoreView.setBackground(scoreDrawable);
        }
        // getView() returns the root only after onCreateView has returned it, which is why styling
        // has to wait for the view.
        getView().setBackgroundColor(style.bgSecondary);
        leftText.setTextColor(style.textPrimary);
        rightText.setTextColor(style.textPrimary);
    }

    public final void bindScoreClicks() {
        // Listener i gets score i, so the submitted values run from 0 to size - 1, which is 0 to
        // 10 for the eleven views.
        for (int i = 0; i < scoreViews.size(); i++) {
            scoreViews.get(i).setOnClickListener(new NpsScoreClickListener(this, i));
        }
    }

    public static void selectScore(NpsFragment fragment, int score) {
        fragment.submitScore(score);
    }

    /**
     * The score is sent as decimal text, so 10 becomes "10". questionListener is inherited from
     * SurveyPartFragment.
     */
    public final void submitScore(int score) {
        SurveyAnswer answer = new SurveyAnswer();
        answer.content = Integer.toString(score);
        questionListener.onQuestionSelected(answer);
    }
}
