/*
 * Carries the answers given on one survey point and where to go next.
 * SurveyController.findNextQuestion jumps to the point with targetId when that is set, and
 * otherwise to the point after previousId. The single-answer constructor wraps the answer in an
 * immutable one-item list.
 */
package app.survey.ui;

import survey.model.SurveyAnswer;

import java.util.Collections;
import java.util.List;

public class QuestionSelection {

    public final List<SurveyAnswer> questions;
    public final Long targetId;
    public final Long previousId;

    public QuestionSelection(SurveyAnswer question, Long targetId, Long previousId) {
        this.questions = Collections.singletonList(question);
        this.targetId = targetId;
        this.previousId = previousId;
    }

    public QuestionSelection(List<SurveyAnswer> questions, Long targetId, Long previousId) {
        this.questions = questions;
        this.targetId = targetId;
        this.previousId = previousId;
    }
}
