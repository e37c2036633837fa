/*
 * Runs one survey from start to end. setSurvey opens the survey activity, shows the first point
 * and records the survey as seen, and each shown point's presenter is published through
 * presenterHolder. Answers come back through answerQuestion, which saves them and moves on, with
 * findNextQuestion choosing the target point or the next one by position. If no next point exists
 * or a presenter can't be built, the survey ends as over; close() instead ends it as closed by the
 * user and saves a closed status naming the last shown point. closeSurvey clears survey, so a new
 * setSurvey is needed before more points can be shown.
 */
package app.survey.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.survey.SurveyStatusSaver;
import survey.model.ColorScheme;
import survey.model.Survey;
import survey.model.SurveyPoint;
import surveys.sdk.core.utils.ErrorLogger;
import surveys.sdk.core.utils.ObservableValue;
import surveys.sdk.core.utils.ValueStore;

import java.util.List;

public class SurveyController {

    public final SurveyLauncher launcher;
    public final SurveyStatusSaver surveyCallback;
    public final ErrorLogger errorReporter;
    public Survey survey;
    public SurveyCloseListener closeListener;
    public ValueStore<SurveyPresenter> presenterHolder = new ValueStore<>();

    public SurveyController(SurveyLauncher launcher, SurveyStatusSaver surveyCallback, ErrorLogger errorReporter) {
        this.launcher = launcher;
        this.surveyCallback = surveyCallback;
        this.errorReporter = errorReporter;
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
        launcher.launch();
        showQuestion(null);
        // Uses the parameter, not the field, so the seen status is still saved if showQuestion has
        // already closed the survey and cleared the field.
        surveyCallback.saveSeenStatus(survey);
    }

    public final void showQuestion(QuestionSelection selection) {
        SurveyPoint newPoint = findNextQuestion(selection);
        if (newPoint != null) {
            try {
                presenterHolder.set(newPoint.createView(this));
            } catch (IllegalArgumentException e) {
                errorReporter.logException(e);
                closeSurvey(true);
            }
        } else {
            closeSurvey(true);
        }
    }

    public ColorScheme getStyle() {
        return survey == null ? null : survey.colorScheme;
    }

    public String getSurveyName() {
        // Returns the survey's submitText, which SurveyPresenter uses as the submit label, or null
        // when no survey is set.
        return survey == null || survey.submitText == null ? null : survey.submitText;
    }

    public Boolean hasSurvey() {
        return survey != null;
    }

    public ObservableValue<SurveyPresenter> getPresenterHolder() {
        return presenterHolder;
    }

    public void close() {
        closeSurvey(false);
    }

    public void answerQuestion(QuestionSelection questionSelection, SurveyPoint question) {
        if (!questionSelection.questions.isEmpty()) {
            // Only the last answer gets the flag, and it is true only when this point is the final
            // one, for example when answering the third of three points.
            questionSelection.questions.get(questionSelection.questions.size() - 1).finished = isLastQuestion(question);
            surveyCallback.saveAnswer(questionSelection.questions, question.getId(), survey);
        }
        // Runs even when the answer list is empty, so nothing is saved but the survey still moves
        // on.
        showQuestion(questionSelection);
    }

    public void clearCloseListener() {
        this.closeListener = null;
    }

    public void setCloseListener(@Nullable SurveyCloseListener listener) {
        this.closeListener = listener;
    }

    public boolean isLastQuestion(@NonNull SurveyPoint point) {
        return (survey != null && survey.points.indexOf(point) == survey.points.size() - 1);
    }

    public final void closeSurvey(boolean surveyOver) {
        if (closeListener != null) {
            closeListener.onSurveyClosed();
        }

        Long lastCheckpointId = null;

        // presenterHolder is never cleared here, so it still holds the presenter of the point
        // shown last.
        if (presenterHolder.get() != null) {
            SurveyPresenter lastCheckpoint = presenterHolder.get();
            lastCheckpointId = lastCheckpoint.survey.getId();
        }

        if (survey == null) {
            errorReporter.logException(new Exception("Error occurred during survey closing, the survey was null. It's an internal error."));
        } else if (!surveyOver) {
            // Example: closing with the close button on a point with id 42 saves the survey id
            // together with 42, while ending as over saves nothing here.
            surveyCallback.saveClosedStatus(survey.id, lastCheckpointId);
        }
        survey = null;
    }

    @Nullable
    public final SurveyPoint findNextQuestion(QuestionSelection selection) {
        if (survey == null) {
            errorReporter.logException(new IllegalStateException("Current survey is null. It's an internal error."));
            return null;
        }
        if (!hasQuestions()) {
            return null;
        }
        Integer targetIndex;
        if (selection == null) {
            // No selection means the survey is just starting, so the first point is shown.
            return survey.points.get(0);
        } else if (selection.targetId != null) {
            targetIndex = indexOfQuestion(selection.targetId);
        } else {
            Integer previousIndex = indexOfQuestion(selection.previousId);
            // Example: with ids 10, 20 and 30 and previousId 30, index 2 + 1 gives 3, which is
            // past the end, so null is returned and the survey ends as over.
            targetIndex = previousIndex == null ? null : previousIndex + 1;
            if (targetIndex != null && targetIndex >= survey.points.size()) {
                targetIndex = null;
            }
        }
        if (targetIndex == null) {
            return null;
        }

        return survey.points.get(targetIndex);
    }

    public final boolean hasQuestions() {
        if (survey.points.isEmpty()) {
            errorReporter.log("Survey " + survey.name + "(" + survey.id + ") has no questions to show.");
            return false;
        }
        return true;
    }

    public final Integer indexOfQuestion(Long id) {
        for (int i = 0; i < survey.points.size(); i++) {
            if (survey.points.get(i).getId() == id) {
                return i;
            }
        }
        return null;
    }
}
