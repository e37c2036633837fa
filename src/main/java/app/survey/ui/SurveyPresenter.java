/*
 * Base class for the presenter of one survey point, built by the point's createView and stored in
 * the controller's presenterHolder. attachTo puts a SurveyPointFragment for the point into the
 * activity and gives it this presenter. That fragment later calls attachContent and attachSubmit,
 * which add child fragments under tags unique to the point. When an answer is chosen,
 * onQuestionSelected collects the content fragment's answers, lets the subclass build a
 * QuestionSelection and hands it to the controller.
 */
package app.survey.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.survicate.surveys.SurveyActivity;

import app.survey.sdk.Anims;
import app.survey.sdk.Ids;
import app.survey.sdk.Strings;
import survey.model.SurveyAnswer;
import survey.model.SurveyPoint;

import java.util.List;

public abstract class SurveyPresenter<T extends SurveyPoint> implements QuestionListener {

    public final T survey;
    public final SurveyController controller;
    public BaseSurveyFragment contentFragment;

    public SurveyPresenter(T survey, SurveyController controller) {
        this.survey = survey;
        this.controller = controller;
    }

    public abstract ViewConfig getStyle();

    @Override
    public void onQuestionSelected(SurveyAnswer question) {
        // If the content fragment is not dismissible, selecting does nothing; contentFragment must
        // already be attached when this runs.
        if (!contentFragment.isDismissible()) {
            return;
        }

        // getQuestions returns null unless the content fragment overrides it.
        List<SurveyAnswer> previousQuestions = contentFragment.getQuestions();
        QuestionSelection questionSelection = buildQuestionSelection(question, previousQuestions);
        controller.answerQuestion(questionSelection, survey);
    }

    public abstract QuestionSelection buildQuestionSelection(SurveyAnswer question, List<SurveyAnswer> previousQuestions);

    public BaseSurveyFragment createContentFragment() {
        return new NoOpSurveyFragment();
    }

    public SurveyPartFragment createSubmitFragment(Context context) {
        return SubmitFragment.newInstance(getSubmitText(context));
    }

    public void attachSubmit(SurveyPointFragment pointFragment) {
        SurveyPartFragment submitFragment = attachFragment(
                pointFragment,
                createSubmitFragment(pointFragment.getContext()),
                Ids.survicate_submit_container,
                "submit" + survey.getId());

        // Makes submit clicks reach onQuestionSelected with a null answer.
        submitFragment.setListener(this);
    }

    public void attachTo(SurveyActivity surveyActivity) {
        // The point id serves as the tag, so each point gets its own fragment and a recreated
        // activity finds the one already there.
        String fragmentTag = survey.getId() + "";

        SurveyPointFragment fragment = (SurveyPointFragment) surveyActivity.getSupportFragmentManager().findFragmentByTag(fragmentTag);

        if (fragment == null) {
            fragment = new SurveyPointFragment();
            surveyActivity.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(Anims.slide_in_left,
                            Anims.slide_out_right,
                            Anims.slide_in_left,
                            Anims.slide_out_right)
                    .replace(Ids.survey_point_container, fragment, fragmentTag)
                    .commit();
        }
        // commit only schedules the transaction, so the presenter is set before the new fragment's
        // onActivityCreated reads it; a reused fragment gets this presenter too.
        fragment.setPresenter(this);
    }

    public void attachContent(SurveyPointFragment pointFragment) {
        contentFragment = attachFragment(pointFragment,
                createContentFragment(),
                Ids.survicate_content_container,
                "content" + survey.getId());
    }

    public final <F extends Fragment> F attachFragment(SurveyPointFragment pointFragment,
                                                       F fragment, final int containerId, final String tag) {
        // If a fragment with this tag is already attached, that one is returned and the newly
        // created one is dropped, for example after the parent is recreated.
        Fragment oldFragment = pointFragment.getChildFragmentManager().findFragmentByTag(tag);

        if (oldFragment == null) {
            pointFragment.getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(Anims.hack_anim, Anims.hack_anim)
                    .replace(containerId, fragment, tag)
                    .commit();
        } else {
            fragment = (F) oldFragment;
        }
        return fragment;
    }

    public final String getSubmitText(Context context) {
        String surveyTitle = controller.getSurveyName();
        // A null or empty submitText falls back to the default submit string resource.
        return surveyTitle == null || surveyTitle.isEmpty() ? context.getString(Strings.survicate_button_submit) : surveyTitle;
    }
}
