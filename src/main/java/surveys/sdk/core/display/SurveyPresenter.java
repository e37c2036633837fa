/*
 * onEvent skips a survey found in SurveyManager's seen ids. Otherwise it takes the first event
 * condition that lists the event and rolls the percentage. It keeps AnswerSender's task so that a
 * later match or unbind can cancel it.
 */
package surveys.sdk.core.display;

import app.survey.SurveyManager;
import app.survey.answers.SurveyListener;
import survey.model.Survey;
import survey.model.SurveyCondition;
import surveys.sdk.core.utils.ErrorLogger;

import java.util.Random;
import java.util.Set;
import java.util.TimerTask;

/**
 * Waits for the events that show one survey: a condition of type "event" whose values name the
 * event shows it after the condition's delay (in seconds), to the survey's display percentage of
 * the visitors, unless it was seen.
 */
public class SurveyPresenter implements SurveyListener {

    private static final Random RANDOM = new Random();

    private final SurveyManager surveyManager;
    private final Survey survey;
    private final AnswerSender answerSender;
    private final ErrorLogger logger;
    private TimerTask pendingShow;

    public SurveyPresenter(SurveyManager surveyManager, Survey survey, AnswerSender answerSender, ErrorLogger logger) {
        this.surveyManager = surveyManager;
        this.survey = survey;
        this.answerSender = answerSender;
        this.logger = logger;
    }

    @Override
    public void onEvent(String event) {
        Set<String> seenIds = surveyManager.getSeenIds().get();
        if (seenIds != null && seenIds.contains(survey.id)) {
            return;
        }
        for (SurveyCondition condition : survey.conditions) {
            if ("event".equals(condition.getType()) && condition.values.contains(event)) {
                // nextInt(100) yields 0 to 99, so a displayPercentage of 30 passes on 30 of the
                // 100 values, 0 never passes and 100 always does.
                if (RANDOM.nextInt(100) < survey.displayPercentage) {
                    logger.log("Event " + event + " shows survey " + survey.id);
                    // A newer match cancels a show still waiting, so repeated events restart the
                    // delay; with zero delay schedule returns null, leaving nothing to cancel.
                    if (pendingShow != null) {
                        pendingShow.cancel();
                    }
                    pendingShow = answerSender.schedule(() -> surveyManager.showSurvey(survey), condition.getDelay());
                }
                // Only the first matching condition is tried, and a failed roll ends the search
                // too.
                return;
            }
        }
    }

    @Override
    public void unbind() {
        if (pendingShow != null) {
            pendingShow.cancel();
        }
    }
}
