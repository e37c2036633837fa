/*
 * Returns a question's answers either as the original list or shuffled into a new list, optionally
 * keeping the final answer in last place.
 */
package app.survey.question;

import com.survicate.surveys.entities.QuestionPointAnswer;
import com.survicate.surveys.entities.SurveyQuestionSurveyPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Optional answer shuffle; the last answer can be kept in place. */
public class AnswerOrder {
    public static List<QuestionPointAnswer> orderAnswers(SurveyQuestionSurveyPoint question) {
        // When question.i is false, the list k itself is returned rather than a copy.
        if (!question.i) {
            return question.k;
        }
        List<QuestionPointAnswer> shuffled = new ArrayList<>(question.k);
        boolean hasLastItem = question.j;
        // With j true and answers [A, B, C, D], D is taken off, [A, B, C] is shuffled, and D is
        // appended again, giving for example [C, A, B, D].
        if (hasLastItem) {
            shuffled.remove(shuffled.size() - 1);
        }
        Collections.shuffle(shuffled);
        if (hasLastItem) {
            shuffled.add(question.k.get(question.k.size() - 1));
        }
        return shuffled;
    }
}
